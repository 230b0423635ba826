/*
 * Plain container for three related byte arrays, with no behaviour of its own.
 */
package unnamed;

public final class ByteArrayHolder {

  public byte[] keyBytes;
  public byte[] dataBytes;
  public byte[] checksum;
}

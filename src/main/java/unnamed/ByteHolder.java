package unnamed;

public final class ByteHolder {

    public ByteHolder(byte abyte0[])
    {
        data = abyte0;
    }

    public byte data[];
}

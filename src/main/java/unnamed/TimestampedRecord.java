/*
 * Plain record whose timestamp starts at creation time, in whole seconds since the Unix epoch.
 */
package unnamed;

public final class TimestampedRecord {
    public int timestamp;
    public short slotIndex;
    public byte type;
    public byte subtype;
    public String label;
 

    public TimestampedRecord() {
        this.timestamp = (int)(System.currentTimeMillis() / 1000L);
        // seconds format
    }
}

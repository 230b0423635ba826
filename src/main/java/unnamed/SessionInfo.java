package unnamed;

/**
 * Plain public-field record of a range, timestamp, size, flag and two strings.
 */
public final class SessionInfo {
    public int start;
    public int end;
    public long timestamp;
    public short width;
    public short height;
    public boolean enabled;
    public String title;
    public String label;
}

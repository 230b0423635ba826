package unnamed;

public final class RecordInfo {

    public short slot;
    public String header;
    public String body;
    public String footer;
    public String note;
    public String extra;
    public byte kind;
    public short rank;
    public long startedAt;
    public long endedAt;
    public boolean done = false;
    public long createdAt;
    public byte priority = -1;
}

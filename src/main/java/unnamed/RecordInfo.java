/*
 * Holds one record's data in public fields with no behaviour of its own: slot, text pieces, kind,
 * rank, timestamps and display lines. Fields that are not set keep Java defaults, except done,
 * which starts false, and priority, which starts at -1.
 */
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
    // What the info panel (ScrollingTextItem.applySpec) shows.
    public String title;
    public String label;
    public String line1;
    public String line2;
    public long value;
    public String line3;
    public String line4;
    public String line5;
    public String line6;
    public int row;
    public boolean hasExtra;
    public String extraText;
}

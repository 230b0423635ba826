/*
 * Holds a text line with two byte tags, kind and level, filled by the constructor.
 */
package unnamed;

public final class RecordEntry {
    public byte kind = 0;
    public byte level = 0;
    public String text = StringDecoder.decryptString("");

    public RecordEntry(short id, String text, byte level, byte rank) {
        this.text = text;
        this.level = rank;
        this.kind = level;
    }
}

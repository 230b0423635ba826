/*
 * A plain data row whose fields callers set directly. The canvas argument is not kept.
 */
package unnamed;

// A row of LevelSelectCanvas: its name, label, detail lines, kind and place.
public final class LevelEntry
{
    public String lines[];
    public String text;
    public short kind;
    public int row;
    public int column;
    public String label;

    public String name;
    public int x;
    public int y;

    public LevelEntry(LevelSelectCanvas levelselectcanvas)
    {
    	label = StringDecoder.decryptString("");
        // lines starts with one decoded element, so reading lines[0] finds a string before any
        // detail line is assigned.
        lines = (new String[] {
            StringDecoder.decryptString("")
        });
        text = StringDecoder.decryptString("");
    }
}

/*
 * Mutable parse record whose kind starts at -1 and cursor at 0.
 */
package unnamed;

public final class ParseState
{

    public ParseState()
    {
    }

    public String text = StringDecoder.text("");
    public String title = StringDecoder.text("");
    public byte kind = -1;
    public int cursor = 60 ^ 60;
}

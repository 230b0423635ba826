package unnamed;

public final class MenuItem
{
    public String lines[];
    public String text;
    public short kind;
    public int row;
    public int column;
    public String label;

    public MenuItem(LevelSelectCanvas levelselectcanvas)
    {
    	label = StringDecoder.decryptString("");
        lines = (new String[] {
            StringDecoder.decryptString("")
        });
        text = StringDecoder.decryptString("");
    }
}

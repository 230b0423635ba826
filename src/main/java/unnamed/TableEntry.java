package unnamed;

// One kind of the player's stackable things (PlayerSprite.table, indexed by kind; the lists that show them
// hold these beside Item2): how many the player holds and may hold, its texts, its icon and its cooldown.
public final class TableEntry {
    public int tag;
    public String name;
    public String description;
    public String suffixText;
    public int count;
    public int capacity;
    public int min;
    public int max;
    // The value sent for it in place of an item's bonus.
    public int width;
    public int iconIndex;
    public int iconFrame;
    public int frames;
    public short image;
    // Cooldown in milliseconds after a use (PlayerSprite.bitWords holds the time of the last use).
    public long flagBytes;
}

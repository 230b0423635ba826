package unnamed;

public class GameConfig2 {

    public static String label;
    public static String text;
    // Set while a list or board bot runs; the bot stops when it is cleared.
    public static volatile boolean running;
    public static String name;

    public static Constants constants;

    public static byte[] data;

    public static int counter;
    public static int paused;
    public static int drawn;

    public static int boardLabel;
    public static int pendingList;

    public static boolean blink;
    public static boolean speedX;

    public static byte active;
    public static byte level;
    public static byte[][] tables;
    public static byte spare;
    public static byte mark;

    public static short originY;
    public static short offset;

    public static short effects;

    public static short labels;
    public static short labels2;

    public static Item2 queue2;

    public static SkillInfo skill;
    public static SkillInfo nextSkill;
    public static SkillInfo offsetX;

    public static byte getDataByte(int i) {
        return data[i];
    }

    // The list bots (Options, TaskRunner4, WorkerThread, ItemListOption and the copies under Config and
    // GameData) step by step: mark stacks (EntryMarker.markRange), refresh this item and send the count of
    // its entries with the board region and the byte below, then read the newest item of the bag.
    // Each copy calls the item by its own name; all of them are this one object.
    public static Item2 itemList = new Item2();
    public static final Item2 itemGroup = itemList;
    public static final Item2 table = itemList;
    public static final Item2 tile = itemList;
    public static final Item2 catalog = itemList;
    // The byte sent after the count; each copy calls it by its own name. Nothing in the code sets any of them.
    public static byte writeMode;
    public static byte conditionData;
    public static byte limit;
    public static byte activeEffects;
    public static byte viewport;

    // What EntryMarker marks: the player's stacks (SkillInfo, CharacterSprite.pageItems, which PlusRunner
    // also calls slots) and the stacks marked, each with the amount to use in its cooldown.
    public static final Marks current = new Marks();

    public static final class Marks {
        public final java.util.Vector slots = CharacterSprite.pageItems;
        public final java.util.Vector markedSlots = new java.util.Vector();
    }

    // The item and the mode (MenuCanvas2 mode) that the upgrade poller (Poller) works on; the item is
    // the one last chosen in the item and skill panel (QueueStepper).
    public static Item2 item;
    public static byte kind;
    // The item's count when the last request went out, and the result text that stopped the poller.
    public static int count;
    public static String matched;
}

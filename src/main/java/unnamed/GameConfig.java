package unnamed;

public final class GameConfig {
    public static byte defaultSound = (byte)(197 ^ 197);
    public static byte defaultMusic = (byte)(172 ^ 170);
    public static byte defaultEffect = (byte)(29 ^ 26);
    public static byte defaultVibrate = (byte)(22 ^ 30);
    public static byte defaultLanguage = (byte)(113 ^ 120);
    public static byte defaultSpeed = (byte)(22 ^ 28);
    public byte mode;
    public byte stage;
    public byte level;
    public String name;
    public String label;
    public short slot;
    public short row;
    public short col;
    public short size;
    public byte kind;
    public boolean enabled;
    public int score;
    public byte choice;
    public int version;
    // The template's id (ImageBank.getConfig) and its kind, by which the skill lists are split.
    public short index;
    // As an order queued for PacketWriter.sendItems: the id sent, and how many times.
    public short point;
    public int pointCount;
    public byte phase;
    // The group of the template, by which AutoSeller leaves some stacks out of a sale (values above 255 occur).
    public short category;
    public static int[] lookupTable;

    public GameConfig() {
        this.name = StringDecoder.decryptString("");
        this.label = StringDecoder.decryptString("");
        this.slot = 145 ^ 145;
        this.score = 183 ^ 183;
        this.choice = -1;
        this.version = Lookup.get(31 ^ 91);
    }

    static {
        int[] nArray = new int[88 ^ 91];
        nArray[27 ^ 27] = 7667443;
        nArray[143 ^ 142] = 3334656;
        nArray[138 ^ 136] = 16705024;
        lookupTable = nArray;
    }

    // The template kinds (phase) by which MenuCanvas2 splits the skill list per mode: mode 0 lists
    // phaseLoad, mode 2 phaseMenu, mode 3 phaseGame, mode 4 phaseOver and phaseAlt, mode 1 kind 0.
    // Their values come with the skill templates.
    public static byte phaseLoad;
    public static byte phaseMenu;
    public static byte phaseGame;
    public static byte phaseOver;
    public static byte phaseAlt;

    // The setting's value as MessageAction shows it, and the byte RepeatTask sends for it. Nothing in the tree
    // sets them yet.
    public int value;
    public byte byteValue;


    // The value RefreshTask5 sends for the chosen entry, and the price of one that ScoreSubmitter multiplies the
    // amount typed by. Nothing in the tree sets them yet.
    public byte handlers;
    public int scale;

    // As a unit queued on the board by UnitSpawnTask: how many of its kind are queued.
    public short used;
}

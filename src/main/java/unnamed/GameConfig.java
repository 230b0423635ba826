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
}

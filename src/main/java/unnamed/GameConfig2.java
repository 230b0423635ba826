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


}

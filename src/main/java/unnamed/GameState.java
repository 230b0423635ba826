package unnamed;

// The one static hub: the screen, the input and the scenes that every part of the client reads.
public class GameState {
    public static GameCanvas canvas;
    public static int width;
    public static int height;
    public static int offsetX;
    public static int offsetY;
    // Keys by index (digits, 10 *, 11 #, 12/13 soft keys, 2/4/6/8 arrows, 5 fire): pressed this tick, and held.
    public static boolean[] flagArray = new boolean[14];
    public static boolean[] keyHeld = new boolean[14];
    public static int pointerX;
    public static int pointerY;
    public static boolean pointerPressed;
    public static boolean pointerReleased;
    public static int tick;
    public static int frameCounter;
}

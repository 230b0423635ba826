/*
 * Holds the whole program's shared state as static fields and offers static helpers over it: input
 * queries, random numbers, clip resets, painting of the soft-key bar and the dim overlay, dialogs
 * and the server connection. Every dialog helper ends in notify, showConfirm or setMessage, which
 * load the one MessageDialog skillList and make it activeTask. Closing a dialog only clears
 * activeTask. skillList, menu and sharedState must be assigned before the helpers that use them
 * run, or those calls fail on null.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import game.GameMidlet;

// The one static hub: the screen, the input, the scenes, the dialogs and the popup menu that every part reads.
public class GameState {
    // Scenes: the one made current, the world scene (made once at the start), the dialog over them.
    public static GameScreen4 current;
    /**
     * The world scene; FloatingTexts.add forwards to it.
     */
    public static GameScreen3 sharedState;
    /**
     * The dialog drawn over the scene: the dialog helpers set it to skillList, and closeDialog,
     * refresh and clearMessage set it back to null.
     */
    public static GameScreen activeTask;
    public static GameScreen pendingTask;
    public static GameScreen2 loginScreen;

    public static GameCanvas canvas;
    /**
     * Screen size in pixels; currentTab, resetClip, draw and drawBackground all measure against
     * it.
     */
    public static int width;
    public static int height;
    public static int offsetX;
    public static int offsetY;
    public static Image logoImage;
    public static boolean introEnabled;
    public static boolean introDone;
    public static boolean compact;
    public static boolean touchMode;
    public static boolean flipped;
    public static boolean numericMode;
    public static boolean sizeSet;
    public static boolean loading;

    // Keys by index (digits, 10 *, 11 #, 12/13 soft keys, 2/4/6/8 arrows, 5 fire): pressed this tick, and held.
    public static boolean[] flagArray = new boolean[14];
    public static boolean[] keyHeld = new boolean[14];
    // The pointer: where it is, where it went down, where it came up; a tap on the soft-key bar is pending.
    public static int pointerX;
    public static int pointerY;
    public static int cursorX;
    public static int cursorY;
    public static int targetX;
    public static int targetY;
    /**
     * pointerPressed, pointerReleased and dirty are cleared together by activate.
     */
    public static boolean pointerPressed;
    public static boolean pointerReleased;
    public static boolean dirty;
    public static boolean selecting;
    // The layout flip that a scene other than the world asked for, to be undone on the way back.
    public static boolean pending;

    public static int tick;
    public static int frameCounter;
    /**
     * One generator shared by randomBetween and randomInt.
     */
    public static Random random = new Random();

    // The popup menu, the input box and the message dialog.
    // Made by the start once the fonts are loaded.
    public static ScrollList menu;
    public static TextPopup accel;
    public static MessageDialog skillList;

    /**
     * Reads only the pressed-this-tick flag and never keyHeld; a key outside 0..13 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static boolean isKeyPressed(int key) {
        return flagArray[key];
    }

    // The pointer is down.
    public static boolean isPressed() {
        return pointerPressed;
    }

    public static boolean isPointerInRect(int x, int y, int w, int h) {
        // Half-open on the right and bottom: for x 10 and w 20, pointerX 10..29 counts as inside
        // and 30 does not.
        return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }

    // Which third of the soft-key bar the last tap fell in: 0 left, 1 middle, 2 right; -1 above the bar.
    public static int currentTab() {
        // The bar is the bottom bannerY pixels, so a tap above it counts for no tab.
        if (targetY < height - GameScreen4.bannerY) {
            return -1;
        }
        // Scales the tap's x into thirds: with width 240, targetX 100 gives 300 / 240 = 1, the
        // middle; any x below width gives 0..2.
        return targetX * 3 / width;
    }

    // Clears the pointer state, so that the tap which opened a menu does not also choose in it.
    public static void activate() {
        pointerPressed = false;
        pointerReleased = false;
        dirty = false;
    }

    public static int randomBetween(int min, int max) {
        // The remainder of a signed int lies in -(n-1)..n-1, so abs gives 0..n-1. With min 2 and
        // max 5, n is 4 and the result falls in 2..5. If max equals min - 1, n is 0 and the
        // remainder throws ArithmeticException.
        return min + Math.abs(random.nextInt() % (max - min + 1));
    }

    public static int randomInt(int n) {
        // Returns 0..n-1 by the same remainder-and-abs step; an n of 0 throws ArithmeticException.
        return Math.abs(random.nextInt() % n);
    }

    public static void resetClip(Graphics g) {
        // Translating by the negative of the current translation brings the origin back to the
        // screen corner, so the clip that follows is set in screen coordinates.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, width, height);
    }

    public static void paint(Graphics g) {
        resetClip(g);
    }

    // The soft-key bar under the labels.
    public static void draw(Graphics g) {
        resetClip(g);
        g.setColor(0);
        // A black band the height of the labels plus 4 px: with height 320 and animDelay 20 it
        // fills y 296..319.
        g.fillRect(0, height - GameScreen4.animDelay - 4, width, GameScreen4.animDelay + 4);
    }

    // Shades what lies behind a dialog.
    public static void drawBackground(Graphics g) {
        resetClip(g);
        // One row of black at alpha 0x80, about half opacity, reused for every screen row.
        int[] shade = new int[width];
        for (int i = 0; i < width; i++) {
            shade[i] = 0x80000000;
        }
        for (int y = 0; y < height; y++) {
            // A scanlength of width with a height of 1 draws a single row, and processAlpha true
            // blends it over what is already painted.
            g.drawRGB(shade, 0, width, 0, y, width, 1, true);
        }
    }

    // A message with one soft key that closes it.
    public static void showMessage(String text) {
        notify(text, null);
    }

    // A message with one soft key that closes it and runs the action.
    public static void notify(String text, Action action) {
        // The close key goes in the middle of the three soft-key slots; DialogCloser wraps the
        // action, which here may be null.
        skillList.parseCommand(text, null, new MenuItem(StringDecoder.text(""), new DialogCloser(action)), null);
        // Making skillList the active task is what shows it; an already open dialog is replaced,
        // not stacked.
        activeTask = skillList;
    }

    // A question with a yes and a no soft key; each closes the dialog and runs its action.
    public static void showConfirm(String text, Action yes, Action no) {
        // Yes fills the first slot and no the third, leaving the middle slot empty.
        skillList.parseCommand(text, new MenuItem(StringDecoder.text(""), new DialogCloser(yes)), null,
                new MenuItem(StringDecoder.text(""), new DialogCloser(no)));
        activeTask = skillList;
    }

    // A message that stays while something runs (waiting), or that the user closes.
    public static void setMessage(String text, boolean waiting) {
        if (waiting) {
            // With no soft key at all, the user cannot close it; clearMessage or closeDialog must
            // do so.
            skillList.parseCommand(text, null, null, null);
            activeTask = skillList;
        } else {
            showMessage(text);
        }
    }

    public static void clearMessage() {
        // Clears only while the dialog is still the active task, so a different task set since
        // then is left alone.
        if (activeTask == skillList) {
            activeTask = null;
        }
    }

    public static void closeDialog() {
        activeTask = null;
    }

    public static void closeMenu() {
        // Only marks the menu inactive; this call leaves its items as they were set.
        menu.active = false;
    }

    // Back to the scene: closes the dialog and the popup menu.
    public static void refresh() {
        closeDialog();
        closeMenu();
    }

    public static String formatValue(long value) {
        // Plain decimal with no grouping: 1500 gives 1500 and -3 gives -3.
        return String.valueOf(value);
    }

    // The "no" of a two-answer question (the server's question, the register question, the icon menu's confirm):
    // closes the question and the popup menu, and the program goes on.
    public static void exit() {
        refresh();
    }

    // Connects to the server: the host and port saved in the connection settings (RMS), each one that
    // is not saved from the JAD settings serverHost and serverPort. The message handler is set first.
    public static void resetScreen() {
        SocketClient client = SocketClient.getInstance();
        // The handler and the writer's connection are both in place before connect is called.
        client.setHandler(new MessageHandler());
        PacketWriter.getInstance().connection = client;
        String host = ConnectionSettingsForm.savedHost;
        String port = ConnectionSettingsForm.savedPort;
        // A null or empty saved value falls back: if savedHost is empty and serverHost is set in
        // the JAD, the JAD host is used, together with the saved port if there is one.
        if (host == null || host.length() == 0) {
            host = GameMidlet.instance.getAppProperty("serverHost");
        }
        if (port == null || port.length() == 0) {
            port = GameMidlet.instance.getAppProperty("serverPort");
        }
        client.connect("socket://" + host + ":" + port);
    }

    // A message of several lines (a prize's detail in PuzzleScreen), one line each.
    public static void showMessage(String[] lines) {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < lines.length; i++) {
            // A newline goes before every line but the first: {"a", "b"} gives a, a newline, then
            // b; an empty array gives an empty message.
            text.append(i > 0 ? "\n" : "").append(lines[i]);
        }
        showMessage(text.toString());
    }

    // notify with a flag instead of an action (GenderLevelUpdater, ResultAssembler) is setMessage.
    public static void notify(String text, boolean waiting) {
        setMessage(text, waiting);
    }

    // A question followed by lines (the icon menu's keys), one line each, with a yes and a no soft key.
    public static void showConfirm(String text, String[] lines, Action yes, Action no) {
        StringBuffer all = new StringBuffer(text);
        // A null or empty lines array leaves the question alone; otherwise each line follows on a
        // new line.
        for (int i = 0; lines != null && i < lines.length; i++) {
            all.append("\n").append(lines[i]);
        }
        showConfirm(all.toString(), yes, no);
    }

    // The bots' flags object (GameState.flags.X in AutoSeller and Launcher2); the key array is flagArray.
    public static final BotState flags = new BotState();

    public static final class BotState {
        // Cleared by AutoSeller's loop; nothing in the code sets it.
        public boolean dirty;
        // Cleared when Launcher2 stops.
        public boolean active;
    }

    // A layout flag of the item board (Board.initialize: the fifth slot sits 40 rather than 50 px below the
    // first); nothing in the code sets it.
    public static boolean frame;

    // resetClip under the names Board uses.
    public static void resetGraphics(Graphics g) {
        resetClip(g);
    }

    public static void prepareClip(Graphics g) {
        resetClip(g);
    }

    // showMessage with a flag is setMessage (StateRefresher, QueueAction, ClearTask3, SellInputValidator ...).
    public static void showMessage(String text, boolean waiting) {
        setMessage(text, waiting);
    }

    // showMessage with two actions is the yes/no question (StatusNotifier2, VersionCheckTask).
    public static void showMessage(String text, Action yes, Action no) {
        showConfirm(text, yes, no);
    }

    // A message on its own (TaskStep).
    public static void sendSignal(String text) {
        showMessage(text);
    }

    // notify without an action (ShowScreenAction), and showAlert (SelectTask), are the plain message.
    public static void notify(String text) {
        showMessage(text);
    }

    public static void showAlert(String text) {
        showMessage(text);
    }

    // A question with only the yes action (SelectTask); no just closes the dialog.
    public static void showConfirm(String text, Action yes) {
        showConfirm(text, yes, null);
    }

    // setMessage without a flag (ItemSender) is the plain message.
    public static void setMessage(String text) {
        showMessage(text);
    }

    // announce is the plain message (CacheSweeper).
    public static void announce(String text) {
        showMessage(text);
    }

    // Bootstrap calls it after its request and before it shows the world scene; the code shows no behaviour for it.
    public static void prepare() {
    }

    // The world scene's floating texts under the name BounceItem uses (GameContext.floatingTexts.add).
    public static final FloatingTexts floatingTexts = new FloatingTexts();

    public static final class FloatingTexts {
        // A text at (x, y) that moves dx, dy pixels an update: the world scene's sendSignal of that shape.
        public void add(String text, int dx, int x, int y, int style, int dy) {
            // Needs sharedState to be set; the arguments pass through in the same order.
            sharedState.sendSignal(text, dx, x, y, style, dy);
        }
    }

    // CacheWorkerThread's input flags (GameState.input.mode = 3); nothing in the code reads them.
    public static final InputState input = new InputState();

    public static final class InputState {
        public int mode;
    }

    // PageCycleThread's transport flags (GameState.transport.mode = 3), of the same kind as input; nothing in the
    // code reads them.
    public static final InputState transport = new InputState();

    // QueuedSkillTask hands a queue to GameContext.dispatcher.runQueue(queue, 0); the code shows no behaviour for it.
    public static final QueueRunner dispatcher = new QueueRunner();

    public static final class QueueRunner {
        public void runQueue(java.util.Vector queue, int start) {
        }
    }

    // announce with two actions is the yes/no question (ValueCheckTask).
    public static void announce(String text, Action yes, Action no) {
        showConfirm(text, yes, no);
    }
}

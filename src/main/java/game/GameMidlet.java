package game;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.BitmapFont;
import unnamed.GameCanvas;
import unnamed.GameScreen2;
import unnamed.GameScreen3;
import unnamed.GameScreen4;
import unnamed.GameState;
import unnamed.MessageDialog;
import unnamed.ScrollList;
import unnamed.TextPopup;
import unnamed.SocketClient;

// The MIDlet: the host starts the program here.
public class GameMidlet extends MIDlet {
    public static GameMidlet instance;
    public static String debugLabelB;
    public static String debugLabelC;
    public static String resourceTextD;
    public static String resourceTextE;
    public static String exu;
    public static String exv;
    public static String exw;
    public static String initialCode;
    private boolean started;

    protected void startApp() {
        if (started) {
            Display.getDisplay(this).setCurrent(GameState.canvas);
            return;
        }
        started = true;
        instance = this;
        debugLabelB = setting("debugLabelB");
        debugLabelC = setting("debugLabelC");
        resourceTextD = setting("resourceTextD");
        resourceTextE = setting("resourceTextE");
        exu = setting("exu");
        exv = setting("exv");
        exw = setting("exw");
        initialCode = setting("initialCode");
        BitmapFont.loadFonts();
        GameCanvas canvas = new GameCanvas();
        GameState.menu = new ScrollList();
        GameState.accel = new TextPopup();
        GameState.skillList = new MessageDialog();
        GameState.sharedState = new GameScreen3();
        GameState.loginScreen = new GameScreen2();
        GameState.loginScreen.start2();
        Display.getDisplay(this).setCurrent(canvas);
        canvas.start();
    }

    // A JAD setting, "" where it is unset.
    private String setting(String key) {
        String value = getAppProperty(key);
        return value == null ? "" : value;
    }

    protected void pauseApp() {
        GameScreen4.paused = true;
    }

    protected void destroyApp(boolean unconditional) {
        if (GameState.canvas != null) {
            GameState.canvas.stop();
        }
        SocketClient.getInstance().disconnect();
    }

    public static void launchUrl(String url) {
        try {
            instance.platformRequest(url);
        } catch (ConnectionNotFoundException e) {
            e.printStackTrace();
        }
    }
}

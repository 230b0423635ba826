package game;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameCanvas;
import unnamed.GameState;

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
        GameCanvas canvas = new GameCanvas();
        Display.getDisplay(this).setCurrent(canvas);
        canvas.start();
    }

    // A JAD setting, "" where it is unset.
    private String setting(String key) {
        String value = getAppProperty(key);
        return value == null ? "" : value;
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        if (GameState.canvas != null) {
            GameState.canvas.stop();
        }
    }

    public static void launchUrl(String url) {
        try {
            instance.platformRequest(url);
        } catch (ConnectionNotFoundException e) {
            e.printStackTrace();
        }
    }
}

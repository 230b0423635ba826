package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import game.GameMidlet;

// Starts the program once per test run the way the headless start does, and waits on it.
final class Host {
    private static boolean started;

    static synchronized void start() throws InterruptedException {
        if (!started) {
            started = true;
            new Thread(() -> org.microemu.app.Headless.main(new String[] {"--rms", "memory",
                    "--appclassloader", "system", "--propertiesjad", "program.jad", "game.GameMidlet"})).start();
        }
        waitFor(() -> GameState.canvas != null && current() == GameState.canvas);
    }

    static Displayable current() {
        return GameMidlet.instance == null ? null : Display.getDisplay(GameMidlet.instance).getCurrent();
    }

    interface Condition {
        boolean holds();
    }

    // Waits up to ten seconds for the condition; false if it never held.
    static boolean waitFor(Condition c) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            if (c.holds()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}

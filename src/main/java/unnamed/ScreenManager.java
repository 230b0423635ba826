/*
 * Eagerly created singleton that wraps the MIDP Display of GameMidlet.instance.
 */
package unnamed;

import game.GameMidlet;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

// Puts a screen on the phone's display, as StartupThread does with the game Canvas after
// a step of its run; the code shows no use of the two numbers.
final class ScreenManager {
    private static final ScreenManager instance = new ScreenManager();

    static ScreenManager getInstance() {
        return instance;
    }

    void show(Object screen, int x, int y) {
        // The cast throws ClassCastException if screen is not a Displayable, and
        // GameMidlet.instance must already be set.
        Display.getDisplay(GameMidlet.instance).setCurrent((Displayable) screen);
    }
}

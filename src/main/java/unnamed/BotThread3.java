/*
 * perform cycles the static state through the label indices and starts this thread when state
 * reaches 1. run loops while state stays 1, stepping one tile per stepDelay towards MenuTable's
 * spot; the next perform, which wraps state back to 0, ends the loop on its next check.
 */
package unnamed;

// The bot of the last tab (mode 5): it walks to the spot chosen in that tab (MenuThread picks the material,
// MenuItemsLoader the spot of MenuTable) and keeps the character there while it is on. Choosing its row again
// stops it; the relogin watcher and the trade bot stop and restart it through perform().
public final class BotThread3 extends Thread implements Action {
    public static int state = 0;
    public static int exitCode = 0;
    public static String[] labels = {StringDecoder.text(""), StringDecoder.text("")};
    public static long stepDelay = 290L;

    public static String label() {
        return StringDecoder.text("") + labels[state];
    }

    @Override
    public final void perform() {
        // start() belongs to this object, and a Thread can be started only once, so turning the
        // bot on again needs a new instance; the new one shares the static state.
        if (++state >= labels.length) {
            state = 0;
        }
        if (state == 1) {
            start();
        }
    }

    private static boolean inScene() {
        return GameState.sharedState != null && GameState.sharedState.channel != null
                && GameState.sharedState == GameState.current;
    }

    // One tile at a time towards the chosen spot, as the map walkers go.
    @Override
    public final void run() {
        while (state == 1) {
            if (inScene() && !AutoRunner.pauseAfterReLogin) {
                // Positions are in sixteenths of a tile: >>4 gives the tile and <<4 turns it back.
                int x = GameState.sharedState.channel.idX >> 4;
                int y = GameState.sharedState.channel.idY >> 4;
                int tx = MenuTable.getX();
                int ty = MenuTable.getY();
                if (x != tx || y != ty) {
                    // x is closed first, then y; e.g. from (3,5) to (5,2) the steps are (4,5),
                    // (5,5), (5,4), (5,3), (5,2).
                    if (x < tx) {
                        x++;
                    } else if (x > tx) {
                        x--;
                    } else if (y < ty) {
                        y++;
                    } else {
                        y--;
                    }
                    GameState.sharedState.moveTo(x << 4, y << 4);
                }
            }
            ThreadUtil.sleep(stepDelay);
        }
    }
}

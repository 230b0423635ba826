/*
 * Each perform flips state between 0 and 1. The copy runs only on the turn to 1, and it is skipped
 * while the world scene or its player character is null, which leaves the previous place in the
 * fields.
 */
package unnamed;

// The place the shop trips go back to (AutomationThread2, BackgroundWorker4, ShopBotThread). It is one of the
// auto-start set: when the set starts (the go-back bot stands on its spot) it takes the current map and tile;
// when the set stops it is switched off and keeps the last place.
public final class Destination implements Action {
    public static int state = 0;
    public static int toMap;
    public static int toX;
    public static int toY;

    @Override
    public final void perform() {
        if (++state >= 2) {
            state = 0;
        }
        if (state == 1 && GameState.sharedState != null && GameState.sharedState.channel != null) {
            toMap = GameState.sharedState.mapId;
            // Map pixels become tiles here, since >> 4 divides by 16, so a character at x 200
            // gives toX 12.
            toX = GameState.sharedState.channel.idX >> 4;
            toY = GameState.sharedState.channel.idY >> 4;
        }
    }
}

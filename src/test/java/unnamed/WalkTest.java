/*
 * Reads the player's position and checks that left leaves it unchanged while right adds 16, one
 * tile in pixels. It then waits for the server log to show the move request with the new position.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

// Walking in the world scene: an arrow moves the player a tile and the move goes to the server; a blocked tile
// stops it.
public class WalkTest {
    @Test
    public void anArrowMovesThePlayerATileAndSendsTheMove() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            int x = GameState.sharedState.channel.idX;
            int y = GameState.sharedState.channel.idY;
            // The stand-in puts the player in the map's first tile: to the left lies the edge, which is blocked.
            Phone.press(GameState.canvas.getKeyCode(Canvas.LEFT));
            // No wait here: a blocked step must leave idX as it was right after the press.
            assertEquals(x, GameState.sharedState.channel.idX);
            Phone.press(GameState.canvas.getKeyCode(Canvas.RIGHT));
            assertTrue(Phone.waitFor(() -> GameState.sharedState.channel.idX == x + 16));
            // The move request (4) carries the new position as two shorts.
            String move = String.format("<- 4 %04x%04x", x + 16, y);
            // With the player at (160, 160), the expected line is "<- 4 00b000a0".
            assertTrue(Phone.waitFor(() -> Phone.serverSaid(move)));
        } finally {
            Phone.stopServer(server);
        }
    }
}

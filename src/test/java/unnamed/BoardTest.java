/*
 * Drives the board-fill puzzle from start to finish against the local server. The test talks to
 * NPC 53 and waits until the board scene holds two rows and three stacks. It then places five
 * units with the centre and right keys, sends the grid, and checks both the bytes the server got
 * and its answer text.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

// The board-fill puzzle: its NPC's request brings the rows and the stacks, the centre key places a stack's units, the
// left soft key sends the grid and the server tells whether it fills the rows.
public class BoardTest {
    @Test
    public void theFilledBoardGoesOutAsAGrid() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            MiniGameTest.talkTo(53);
            Constants board = Constants.fetchState();
            // Rows (need 3 from columns 0..5) and (need 2 from 6..11); stacks at columns 1, 3, 8 of 2, 2, 3 units.
            assertTrue(Phone.waitFor(() -> GameState.current == board && Constants.flags[Constants.flagIndex] == 28
                    && board.requirements.size() == 2 && board.skills.size() == 3));
            // The centre key's code is read from the canvas, which maps the game action to this
            // device's key; it is pressed five times in all.
            int fire = GameState.canvas.getKeyCode(Canvas.FIRE);
            // Both units of column 1 (its stack goes), one of column 3, then two of column 8.
            Phone.press(fire);
            Phone.press(fire);
            // Waiting here proves the second press emptied column 1's stack before the cursor
            // moves on to column 3.
            assertTrue(Phone.waitFor(() -> board.skills.size() == 2));
            Phone.press(fire);
            Phone.press(GameState.canvas.getKeyCode(Canvas.RIGHT));
            Phone.press(fire);
            Phone.press(fire);
            Phone.press(-6);
            // B marker, S region, then the rows: column 1 holds 2 and column 3 one in row 0, column 8 two in row 1.
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- -52 0100dc000200010000000002000000")));
            assertTrue(Phone.waitFor(() -> "board filled".equals(GameConfig2.text)));
            // Once the answer shows, the world scene is current again.
            assertTrue(GameState.current == GameState.sharedState);
        } finally {
            Phone.stopServer(server);
        }
    }
}

/*
 * Starts the client, then checks that the game canvas is shown and that the frame counter climbs
 * by more than one, so painting repeats.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {
    @Test
    public void theCanvasIsCurrentAndItsLoopPaints() throws Exception {
        Phone.start();
        assertSame(GameState.canvas, Phone.current());
        int painted = GameState.frameCounter;
        assertTrue(Phone.waitFor(() -> GameState.frameCounter > painted + 1));
    }
}

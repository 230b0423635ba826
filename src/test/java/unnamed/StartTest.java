package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {
    @Test
    public void theCanvasIsCurrentAndItsLoopPaints() throws Exception {
        Host.start();
        assertSame(GameState.canvas, Host.current());
        int painted = GameState.frameCounter;
        assertTrue(Host.waitFor(() -> GameState.frameCounter > painted + 1));
    }
}

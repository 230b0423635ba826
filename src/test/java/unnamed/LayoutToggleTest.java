/*
 * Taps the top of the world scene at GameState.offsetX, y 5, and waits for the menu to open on a
 * later tick. It then chooses RedrawTask and waits for GameState.flipped to change. The finally
 * block puts flipped back to false so that later tests lay out as before.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The layout toggle: a tap on the banner at the top of the world scene opens its menu, and its redraw entry flips
// the layout flag and lays the Canvas out again.
public class LayoutToggleTest {
    @Test
    public void aTapOnTheBannerOpensTheMenuWhoseRedrawFlipsTheLayout() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            boolean flipped = GameState.flipped;
            // The tick is taken before the tap, so the wait below needs a tick after it and cannot
            // pass on a menu that was already open.
            int tick = GameState.tick;
            GameState.canvas.pointerPressed(GameState.offsetX, 5);
            GameState.canvas.pointerReleased(GameState.offsetX, 5);
            assertTrue(Phone.waitFor(() -> GameState.menu.active && GameState.tick > tick));
            Phone.choose(a -> a instanceof RedrawTask);
            assertTrue(Phone.waitFor(() -> GameState.flipped != flipped));
        } finally {
            GameState.flipped = false;
            Phone.stopServer(server);
        }
    }
}

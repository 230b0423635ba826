/*
 * open sets tool mode 0, chooses the main-menu entry (CommandDispatcher2 with command 1) and then
 * the tab's entry, and returns the MenuCanvas2 that becomes current. The test first waits until
 * the server has filled CharacterSprite's bag and page lists. It then opens the tab of mode 4 and
 * checks its mode, that it overlays the world scene, and the sizes of the static
 * MenuCanvas2.offsetY and items lists. It goes back with -7 and repeats this for mode 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The item and skill panel's tabs of mode 4 (ShowGameScreenAction) and mode 0 (StatusNotifier), opened from the
// world's main menu (the tool menu's main-menu entry) over the world scene, as its tabs of modes 3 and 2 are.
public class PanelTabTest {

    static MenuCanvas2 open(java.util.function.Predicate<Object> opener) throws InterruptedException {
        Phone.toolMode(0);
        Phone.choose(a -> a instanceof CommandDispatcher2 && ((CommandDispatcher2) a).command == 1);
        Phone.choose(opener);
        assertTrue(Phone.waitFor(() -> GameState.current instanceof MenuCanvas2));
        return (MenuCanvas2) GameState.current;
    }

    // Each tab lists the server's skills and the bag's items, and the right soft key goes back to the world.
    @Test
    public void theMainMenuOpensThePanelOnItsTabsOfModesFourAndZero() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            // The panel's counts come from these lists, so opening before the server has filled
            // them would check counts read too early.
            assertTrue(Phone.waitFor(() -> CharacterSprite.bagList.size() == 4 && CharacterSprite.pageItems.size() == 3));
            MenuCanvas2 panel = open(a -> a instanceof ShowGameScreenAction);
            assertEquals(4, panel.mode);
            assertSame(GameState.sharedState, panel.overlay);
            assertEquals(3, MenuCanvas2.offsetY.size());
            assertEquals(3, MenuCanvas2.items.size());
            // -7 is the right soft key; the wait makes sure the world scene is current again
            // before the tool menu is used for the second tab.
            Phone.press(-7);
            assertTrue(Phone.waitFor(() -> GameState.current == GameState.sharedState));

            panel = open(a -> a instanceof StatusNotifier);
            assertEquals(0, panel.mode);
            assertSame(GameState.sharedState, panel.overlay);
            assertEquals(3, MenuCanvas2.offsetY.size());
            assertEquals(3, MenuCanvas2.items.size());
        } finally {
            Phone.stopServer(server);
        }
    }
}

/*
 * Runs three tool-menu bots in turn in one world session. subMenuRow closes any open menu, sets
 * the tool mode, opens the numbered sub-menu and returns the matching row's action without
 * choosing it. This gives the test a handle on a bot's thread before it starts the bot by choosing
 * that same object. The page flipper and the travel bot are started, seen in the server log,
 * stopped by choosing their row again and joined. The combine bot is only started, and finally
 * ends it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The toggle bots of the tool menu's sub-menus: each starts from its row, sends its requests to the stand-in server,
// shows its state in its row's label, and stops when its row is chosen again.
public class ToggleBotTest {

    @Test
    public void toggleBotsRunFromTheirRowsAndStopWhenChosenAgain() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            // Menu 6 (mode 1): the page flipper asks every few seconds for its slot of the character's tier.
            Thread flipper = (Thread) subMenuRow(1, 6, a -> a instanceof PageFlipper);
            Phone.choose(a -> a == flipper);
            assertTrue(Phone.waitFor(() -> PageFlipper.index == 1 && flipper.isAlive()));
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- -64 00ffff01")));
            // Chosen again from its row, it stops.
            subMenuRow(1, 6, a -> a instanceof PageFlipper);
            // A fresh lookup is needed because the menu was closed by subMenuRow's earlier call;
            // the index must drop back to 0 at once, while the thread may take longer to end.
            Phone.choose(a -> a instanceof PageFlipper);
            assertEquals(0, PageFlipper.index);
            // join waits at most 5 s, and the assert after it fails if the thread outlived that.
            flipper.join(5000);
            assertTrue(!flipper.isAlive());

            // Menu 9 (mode 4): the travel bot goes to map 23 where the character stands, and again each second.
            Thread traveller = (Thread) subMenuRow(4, 9, a -> a instanceof AutoPlayThread3);
            Phone.choose(a -> a == traveller);
            assertTrue(Phone.waitFor(() -> AutoPlayThread3.index == 1 && traveller.isAlive()));
            // 0017 is 23 written as the request's hex short, the map that the next line waits for.
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- 12 0017")));
            assertTrue(Phone.waitFor(() -> TileMap.levelId == 23));
            subMenuRow(4, 9, a -> a instanceof AutoPlayThread3);
            Phone.choose(a -> a instanceof AutoPlayThread3);
            assertEquals(0, AutoPlayThread3.index);
            traveller.join(5000);
            assertTrue(!traveller.isAlive());

            // Menu 11 (mode 0): the loop type's row turns to the second type, shown again on menu 11, whose combine
            // bot then asks for that type's options and the board, and fills the board the server sends.
            subMenuRow(0, 11, a -> a instanceof MenuRotator);
            Phone.choose(a -> a instanceof MenuRotator);
            // One choice moves the loop type from 0 to 1, and menu 11 is still open, so the
            // combine row can be chosen next.
            assertEquals(1, MenuRotator.index);
            Phone.choose(a -> a instanceof AutomationThread4);
            assertTrue(AutomationThread4.running);
            assertTrue(longWait(() -> Phone.serverSaid("<- -30 fff80001") && Phone.serverSaid("<- -30 fff80b02")));
            assertTrue(longWait(() -> Phone.serverSaid("<- -52 ")));
        } finally {
            // The combine bot ends on the server's word, not on its row: the test ends it.
            AutomationThread4.running = false;
            // Each static index goes back to 0 so that the next test starts with every row off and
            // tool mode 0.
            MenuRotator.index = 0;
            // The page flipper keeps its page open (phase 1) after it stops.
            PageFlipper.index = 0;
            PageFlipper.phase = 0;
            AutoPlayThread3.index = 0;
            BackState.index = 0;
            Phone.stopServer(server);
        }
    }

    // Opens the tool menu in the given mode, its sub-menu of that number, and gives the action of the row the test
    // accepts (the menu stays open on that sub-menu).
    private static Object subMenuRow(int mode, int menu, java.util.function.Predicate<Object> row) throws Exception {
        // A menu left open by an earlier call is first closed with the right soft key, so toolMode
        // starts from the world scene.
        if (GameState.menu.active) {
            Phone.press(-7);
            Phone.waitFor(() -> !GameState.menu.active);
        }
        Phone.toolMode(mode);
        Phone.choose(a -> a instanceof MenuScreen2 && ((MenuScreen2) a).step == menu);
        // Rows are searched in menu order, and the first action the predicate accepts is returned.
        for (int i = 0; i < GameState.menu.items.size(); i++) {
            MenuItem item = (MenuItem) GameState.menu.items.elementAt(i);
            if (row.test(item.action)) {
                return item.action;
            }
        }
        // Fails the test when no row of the sub-menu matches.
        throw new AssertionError("no such row");
    }

    // A bot's route takes longer than one wait: up to a minute.
    private static boolean longWait(Phone.Condition c) throws InterruptedException {
        // Returns true at the first wait that succeeds, and false only after all six have timed
        // out.
        for (int i = 0; i < 6; i++) {
            if (Phone.waitFor(c)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Walks the tool menu from mode 0 down to one item kind and checks its eleven rows and the values
 * that its eight ItemListOption rows carry. It then chooses the TaskThread row and follows the
 * server's log. Each step waits on Phone.serverSaid or GameConfig2.text rather than on a fixed
 * time, because the client and the server run on their own threads. The one fixed sleep gives a
 * second roll time to reach the log if one were sent. BackState.index is reset so that the next
 * test starts from mode 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The item-list options of the tool menu against the stand-in server.
public class ItemSearchTest {

    // Mode 0's main menu (MenuBuilder5) -> the item lists (MenuBuilder4) -> a kind (ItemMenu) shows that kind's
    // eleven options, each built with the kind's values; an option chosen asks for the roll dialog of its kind
    // (-8 options 1, 2 and 11), sends the marked stacks (-23) and stops on the server's result.
    @Test
    public void aKindOfTheItemListsShowsItsOptionsAndAnOptionRollsUntilStopped() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            Phone.toolMode(0);
            Phone.choose(a -> a instanceof MenuBuilder5);
            Phone.choose(a -> a instanceof MenuBuilder4);
            Phone.choose(a -> a instanceof ItemMenu);
            // Eleven rows in all, of which eight are ItemListOption and three are other actions;
            // the TaskThread chosen below is looked up among these same rows.
            assertEquals(11, GameState.menu.items.size());
            int options = 0;
            for (Object row : GameState.menu.items) {
                Action action = ((MenuItem) row).action;
                if (action instanceof ItemListOption) {
                    ItemListOption option = (ItemListOption) action;
                    assertEquals(3, option.firstValue);
                    assertEquals(94, option.secondValue);
                    assertEquals(115, option.thirdValue);
                    assertEquals(1, option.mode);
                    options++;
                }
            }
            assertEquals(8, options);

            Phone.choose(a -> a instanceof TaskThread);
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- -30 fff80103")));
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- -30 fff80203")));
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- -30 fff80b02")));
            // The round: the marked stacks sent (-23) and the server's result read. The phrase that stops the option
            // is hidden (empty), so any result stops it after this round: no stack goes back for a second one.
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- -23 ")));
            assertTrue(Phone.waitFor(() -> "rolled 0".equals(GameConfig2.text)));
            // rolls() would count a second -23 too, so two seconds pass before it is asked; a
            // count of 1 then means that no later round went out.
            Thread.sleep(2000);
            assertEquals(1, rolls());
            assertTrue(!Phone.serverSaid("<- -25 0a"));
        } finally {
            BackState.index = 0;
            Phone.stopServer(server);
        }
    }

    // How many rolls (-23) the server got.
    private static int rolls() {
        // serverLog is a synchronized list, but its stream is not, and the reader thread in Phone
        // adds lines meanwhile; holding the list's lock keeps the count from meeting a change
        // part-way.
        synchronized (Phone.serverLog) {
            return (int) Phone.serverLog.stream().filter(line -> line.startsWith("<- -23 ")).count();
        }
    }
}

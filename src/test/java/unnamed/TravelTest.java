/*
 * Enters the world, sets the tool menu to mode 3 and picks MapNavigator's row. It checks that the
 * travel request reaches the server and that the client then stands on map 73 in the world scene.
 * It waits out the walk that follows and resets the bots' static state.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

// Travel from the tool menu: the auto-travel sends the travel request and the server's map becomes the scene's.
public class TravelTest {
    @Test
    public void theAutoTravelBringsTheNewMap() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            // The tool menu offers the auto-travel in its fourth mode, on the first map.
            Phone.toolMode(3);
            // toolMode(3) must leave BackState.index at 3 with the menu open, because the row is
            // looked up in that menu next.
            assertTrue(BackState.index == 3 && GameState.menu.active);
            Phone.choose(a -> a instanceof MapNavigator);
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- 12 0049")));
            // 0049 above is 73 written as the request's hex short, matching the level checked
            // here.
            assertTrue(Phone.waitFor(() -> TileMap.levelId == 73 && GameState.current == GameState.sharedState));
            // The walk goes on to the NPC: the test waits for it to end, and stops the bot it may start.
            for (int i = 0; i < 6 && MapNavigator.startWorker; i++) {
                Phone.waitFor(() -> !MapNavigator.startWorker);
            }
        } finally {
            BlinkThread.index = 0;
            BackState.index = 0;
            Phone.stopServer(server);
        }
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The event traveller that menu 5's row starts (CommandDispatcher(23) -> AutomationThread): from the town it takes
// the gates to map 3, 6 and 9 and ends there once the character stands near the event's place (27, 15).
public class WorkerThreadTest {

    @Test
    public void theEventTravellerTakesTheGatesToMapNineAndEndsNearItsPlace() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            // Once the world has reported the character's place, it walks to (27, 15) of the town; the gates keep
            // the place.
            assertTrue(Phone.waitFor(() -> GameState.sharedState.channel.pinged));
            GameState.sharedState.moveTo(27 << 4, 15 << 4);
            assertTrue(Phone.waitFor(() -> GameState.sharedState.channel.idX >> 4 == 27));
            Phone.toolMode(0);
            Phone.choose(a -> a instanceof MenuScreen2 && ((MenuScreen2) a).step == 5);
            Phone.choose(a -> a instanceof CommandDispatcher && ((CommandDispatcher) a).action == 23);
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- 79 000003")));
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- 79 000006")));
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- 79 010009")));
            assertTrue(Phone.waitFor(() -> TileMap.levelId == 9 && !running()));
            // It ended at the place: it did not turn back to map 6 for another try.
            assertFalse(Phone.serverSaid("<- 79 010006"));
            assertEquals(27, GameState.sharedState.channel.idX >> 4);
            assertEquals(15, GameState.sharedState.channel.idY >> 4);
        } finally {
            BackState.index = 0;
            Phone.stopServer(server);
        }
    }

    // Away from the event's place, it turns back from map 9 to map 6 and tries again, five times at most, then ends.
    @Test
    public void theEventTravellerAwayFromItsPlaceEndsAfterItsTries() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            assertTrue(Phone.waitFor(() -> GameState.sharedState.channel.pinged));
            GameState.sharedState.moveTo(20 << 4, 15 << 4);
            assertTrue(Phone.waitFor(() -> GameState.sharedState.channel.idX >> 4 == 20));
            Phone.toolMode(0);
            Phone.choose(a -> a instanceof MenuScreen2 && ((MenuScreen2) a).step == 5);
            Phone.choose(a -> a instanceof CommandDispatcher && ((CommandDispatcher) a).action == 23);
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- 79 010006")));
            assertTrue(Phone.waitFor(() -> !running()));
        } finally {
            BackState.index = 0;
            Phone.stopServer(server);
        }
    }

    // Whether the traveller's thread still runs.
    private static boolean running() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : t.getValue()) {
                if (frame.getClassName().equals(AutomationThread.class.getName()) && t.getKey().isAlive()) {
                    return true;
                }
            }
        }
        return false;
    }
}

package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

// After a drop, the relogin that choosing a character turned on logs in again by itself (about 30 s later) and
// enters the world, here on a second stand-in server.
public class ReloginTest {
    @Test
    public void aDroppedConnectionLogsInAgainAndEntersTheWorld() throws Exception {
        Phone.start();
        Process first = Phone.enterWorld();
        assertTrue(AutoRunner.enabled);
        first.destroy();
        assertTrue(Phone.waitFor(() -> GameState.current == GameState.loginScreen));
        Process second = Phone.startServer();
        try {
            for (int i = 0; i < 6 && !Phone.serverSaid("<- 13 "); i++) {
                Phone.waitFor(() -> Phone.serverSaid("<- 13 "));
            }
            assertTrue(Phone.serverSaid("<- 1 "));
            assertTrue(Phone.waitFor(() -> GameState.current == GameState.sharedState));
            // The relogin is over once it stops pausing the bots.
            assertTrue(Phone.waitFor(() -> !AutoRunner.pauseAfterReLogin));
            Thread.sleep(1500);
        } finally {
            Phone.stopServer(second);
        }
    }
}

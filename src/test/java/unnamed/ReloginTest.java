package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

// After a drop, the relogin that choosing a character turned on logs in again by itself (about 30 s later), enters
// the world, here on a second stand-in server, and starts again the bot of the saved mode (mode 1: the go-back bot).
public class ReloginTest {
    @Test
    public void aDroppedConnectionLogsInAgainAndEntersTheWorld() throws Exception {
        Phone.start();
        Process first = Phone.enterWorld();
        assertTrue(AutoRunner.enabled);
        // The saved mode: 1, turned on the tool menu's last row.
        Phone.toolMode(1);
        Phone.press(-7);
        assertTrue(Phone.waitFor(() -> !GameState.menu.active));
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
            // Then mode 1's go-back bot runs again: its first request, the travel to map 78, reaches the new server.
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- 12 004e")));
        } finally {
            AutoMapBot.stopGoBack();
            BackState.index = 0;
            Phone.stopServer(second);
        }
    }
}

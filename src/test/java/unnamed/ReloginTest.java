/*
 * Enters the world, sets tool mode 1 and logs out through sub-menu 4, then kills the first server
 * so that the login from the server list fails and the login scene returns with its message layer.
 * A second server is then started. The test waits for the automatic relogin's select request, then
 * checks the login request, the world scene, the end of the bot pause and the go-back bot's first
 * travel request on the new server.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

// After a drop (here a login that cannot connect, after a log-out in mode 1 that cleared the map), the login scene
// comes back with the refusal message, and the relogin that choosing a character turned on logs in again by itself
// (about 30 s later), enters the world, here on a second stand-in server, and starts again the bot of the saved mode
// (mode 1: the go-back bot).
public class ReloginTest {
    @Test
    public void aDroppedConnectionLogsInAgainAndEntersTheWorld() throws Exception {
        Phone.start();
        Process first = Phone.enterWorld();
        assertTrue(AutoRunner.enabled);
        // The saved mode: 1, turned on the tool menu's last row; then the log-out row.
        Phone.toolMode(1);
        Phone.choose(a -> a instanceof MenuScreen2 && ((MenuScreen2) a).step == 4);
        assertTrue(Phone.waitFor(() -> GameState.menu.active));
        Phone.choose(a -> a instanceof StartTask);
        assertTrue(Phone.waitFor(() -> GameState.current instanceof StageScreen2));
        // The server list's centre key logs in with the saved name; with the server down, the login scene comes back
        // with the refusal message, which has a key that closes it.
        first.destroy();
        Phone.press(GameState.canvas.getKeyCode(Canvas.FIRE));
        assertTrue(Phone.waitFor(() -> GameState.current == GameState.loginScreen
                && GameState.activeTask == GameState.skillList && GameState.skillList.midLayer != null));
        Process second = Phone.startServer();
        try {
            // One waitFor can give up before the relogin fires, so the wait is repeated up to six
            // times, stopping early once the select request is logged; the assert below then looks
            // for the login request that comes before it.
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
            // The bot is stopped and the static tool mode is put back to 0 even when an assert
            // failed, so mode 1 and its bot don't carry into later tests run in the same JVM.
            AutoMapBot.stopGoBack();
            BackState.index = 0;
            Phone.stopServer(second);
        }
    }
}

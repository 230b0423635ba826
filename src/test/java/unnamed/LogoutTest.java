/*
 * Opens the tool menu with -6, chooses the MenuScreen2 row of step 4 and then StartTask, and
 * checks that the stage scene is current and the socket is closed. AutoRunner is turned off before
 * the logout, so the closed connection starts no relogin. The finally block brings the login scene
 * back with start2 and refresh, which Phone.enterWorld in the next test expects to find.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// Logging out from the tool menu: the connection closes and the server list (the stage scene) comes back.
public class LogoutTest {
    @Test
    public void theLogoutRowClosesTheConnectionAndShowsTheServerList() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            Phone.press(-6);
            assertTrue(Phone.waitFor(() -> GameState.menu.active));
            // Only the MenuScreen2 whose step is 4 is taken; the second wait for an open menu
            // gives that entry's menu time to replace the first.
            Phone.choose(a -> a instanceof MenuScreen2 && ((MenuScreen2) a).step == 4);
            assertTrue(Phone.waitFor(() -> GameState.menu.active));
            AutoRunner.enabled = false;
            Phone.choose(a -> a instanceof StartTask);
            assertTrue(Phone.waitFor(() -> GameState.current instanceof StageScreen2));
            assertFalse(SocketClient.getInstance().connected);
        } finally {
            server.destroy();
            GameState.loginScreen.start2();
            GameState.refresh();
        }
    }
}

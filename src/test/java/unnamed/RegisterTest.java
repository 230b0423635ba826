/*
 * Types a new name and password, opens the login menu's BackAction row and confirms it with the
 * left soft key (-6). It then waits for the register request and the server's notice in the log,
 * with the skill-list task current again.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

// Registering from the login scene's menu: the confirm dialog, then the request, and the server's notice.
public class RegisterTest {
    @Test
    public void registerAsksThenSendsTheAccountAndShowsTheAnswer() throws Exception {
        Phone.start();
        GameState.refresh();
        Process server = Phone.startServer();
        try {
            Phone.clearLogin();
            Phone.type("newcomer");
            Phone.press(GameState.canvas.getKeyCode(javax.microedition.lcdui.Canvas.DOWN));
            Phone.type("secret");
            Phone.press(-6);
            assertTrue(Phone.waitFor(() -> GameState.menu.active));
            Phone.choose(a -> a instanceof BackAction);
            assertTrue(Phone.waitFor(() -> GameState.activeTask == GameState.skillList));
            Phone.press(-6);
            // The payload after command 39 begins with 0008, the length that the UTF encoding puts
            // before the eight-letter name typed above.
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- 39 00086e6577636f6d6572")));
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("-> 3 ")
                    && GameState.activeTask == GameState.skillList));
        } finally {
            Phone.stopServer(server);
        }
    }
}

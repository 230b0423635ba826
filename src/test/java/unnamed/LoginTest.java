package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// Logging in against the stand-in server, choosing the character it lists, entering the world, and
// coming back to the login scene when the connection drops.
public class LoginTest {
    @Test
    public void logInChooseACharacterAndEnterTheWorld() throws Exception {
        Phone.start();
        Process server = Phone.startServer();
        try {
            // The name takes letters and digits only: dashes typed into it leave it as it was.
            Phone.clearLogin();
            Phone.type("us--er");
            assertEquals("user", GameState.loginScreen.leftPane.getText());
            Phone.logIn("user", "secret");
            assertEquals("user", GameState.loginScreen.leftPane.getText());
            assertEquals("secret", GameState.loginScreen.rightPane.getText());
            assertTrue(Phone.waitFor(() -> GameState.current instanceof Menu));
            Phone.press(-6);
            assertTrue(Phone.waitFor(() -> GameState.current == GameState.sharedState && GameState.activeTask == null));
        } finally {
            AutoRunner.enabled = false;
            server.destroy();
        }
        // The dropped connection brings the login scene back, with a message.
        assertTrue(Phone.waitFor(() -> GameState.current == GameState.loginScreen && GameState.activeTask != null));
        GameState.refresh();
    }
}

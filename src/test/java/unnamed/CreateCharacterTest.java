/*
 * Checks character creation through the login flow with a fresh server, driving the character list
 * with keys and the name form with typing.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

// Creating a character from an empty slot of the character list: the name goes out (14) and the list comes back.
public class CreateCharacterTest {
    @Test
    public void aNewCharacterIsSentAndTheListShownAgain() throws Exception {
        Phone.start();
        // Unlike the world tests, this one refreshes the game state and logs in itself, so that it
        // can reach the character list.
        GameState.refresh();
        Process server = Phone.startServer();
        try {
            Phone.logIn("maker", "secret");
            assertTrue(Phone.waitFor(() -> GameState.current instanceof Menu));
            Phone.press(GameState.canvas.getKeyCode(Canvas.RIGHT));
            // RIGHT moved to the empty slot; the -6 key then opens the name form (Context).
            Phone.press(-6);
            assertTrue(Phone.waitFor(() -> GameState.current instanceof Context));
            Phone.type("hero");
            Phone.press(GameState.canvas.getKeyCode(Canvas.FIRE));
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- 14 00046865726f")));
            assertTrue(Phone.waitFor(() -> GameState.current instanceof Menu));
            // Back to the first slot, where the other tests choose their character.
            Phone.press(GameState.canvas.getKeyCode(Canvas.LEFT));
        } finally {
            Phone.stopServer(server);
        }
    }
}

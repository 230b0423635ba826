package unnamed;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

// Creating a character from an empty slot of the character list: the name goes out (14) and the list comes back.
public class CreateCharacterTest {
    @Test
    public void aNewCharacterIsSentAndTheListShownAgain() throws Exception {
        Phone.start();
        GameState.refresh();
        Process server = Phone.startServer();
        try {
            Phone.logIn("maker", "secret");
            assertTrue(Phone.waitFor(() -> GameState.current instanceof Menu));
            Phone.press(GameState.canvas.getKeyCode(Canvas.RIGHT));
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

    // A tap on an empty slot moves the list there, and the left soft key then opens the creation, as after the arrows.
    @Test
    public void aTapOnAnEmptySlotLetsTheLeftSoftKeyCreate() throws Exception {
        Phone.start();
        GameState.refresh();
        Process server = Phone.startServer();
        try {
            Phone.logIn("maker", "secret");
            assertTrue(Phone.waitFor(() -> GameState.current instanceof Menu));
            Menu list = (Menu) GameState.current;
            // A short tap on the third slot: a frame that sees it on the chosen slot acts as the left soft key.
            GameState.canvas.pointerPressed(GameState.offsetX + 30, GameState.offsetY);
            for (int i = 0; i < 10000 && list.cursor != 2; i++) {
                Thread.sleep(1);
            }
            GameState.canvas.pointerReleased(GameState.offsetX + 30, GameState.offsetY);
            if (!(GameState.current instanceof Context)) {
                Phone.press(-6);
            }
            assertTrue(Phone.waitFor(() -> GameState.current instanceof Context));
            // Its left soft key goes back to the list; back to the first slot, where the other tests choose.
            Phone.press(-6);
            assertTrue(Phone.waitFor(() -> GameState.current instanceof Menu));
            Phone.press(GameState.canvas.getKeyCode(Canvas.RIGHT));
        } finally {
            Phone.stopServer(server);
        }
    }
}

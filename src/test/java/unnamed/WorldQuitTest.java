package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import game.GameMidlet;

// Quit: the register question's right soft key ends the program: the loop stops, the connection closes and the
// MIDlet is destroyed. It runs last (the tests run in alphabetical order), since it ends the program that the
// other tests share.
public class WorldQuitTest {
    @Test
    public void theQuitKeyEndsTheProgram() throws Exception {
        Phone.start();
        GameState.refresh();
        Process server = Phone.startServer();
        try {
            Phone.clearLogin();
            Phone.type("leaver");
            Phone.press(GameState.canvas.getKeyCode(Canvas.DOWN));
            Phone.type("secret");
            Phone.press(-6);
            assertTrue(Phone.waitFor(() -> GameState.menu.active));
            Phone.choose(a -> a instanceof BackAction);
            assertTrue(Phone.waitFor(() -> GameState.activeTask == GameState.skillList));
            GameState.canvas.keyPressed(-7);
            assertTrue(Phone.waitFor(() -> org.microemu.MIDletBridge.getMIDletContext(GameMidlet.instance) == null));
            int tick = GameState.tick;
            Thread.sleep(500);
            assertTrue(GameState.tick <= tick + 1);
            assertFalse(SocketClient.getInstance().connected);
        } finally {
            server.destroy();
        }
    }
}

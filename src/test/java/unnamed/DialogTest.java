package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

// The dialog helpers and the popup menu, driven by keys on the main Canvas over the login scene.
public class DialogTest {
    // Counts how often it ran.
    static final class Counter implements Action {
        volatile int runs;

        public void perform() {
            runs++;
        }
    }

    private static void press(int keyCode) throws InterruptedException {
        int tick = GameState.tick;
        GameState.canvas.keyPressed(keyCode);
        GameState.canvas.keyReleased(keyCode);
        Phone.waitFor(() -> GameState.tick > tick + 1);
    }

    @Test
    public void aConfirmDialogRunsTheActionOfThePressedSoftKey() throws Exception {
        Phone.start();
        Counter yes = new Counter();
        Counter no = new Counter();
        GameState.showConfirm("", yes, no);
        assertSame(GameState.skillList, GameState.activeTask);
        press(-7);
        assertTrue(Phone.waitFor(() -> no.runs == 1 && GameState.activeTask == null));
        assertEquals(0, yes.runs);
        assertSame(GameState.loginScreen, GameState.current);
    }

    @Test
    public void thePopupMenuRunsTheSelectedEntry() throws Exception {
        Phone.start();
        Counter first = new Counter();
        Counter second = new Counter();
        Vector entries = new Vector();
        entries.addElement(new MenuItem("", first));
        entries.addElement(new MenuItem("", second));
        GameState.menu.setItems(entries, 0);
        assertTrue(GameState.menu.active);
        press(GameState.canvas.getKeyCode(Canvas.DOWN));
        press(GameState.canvas.getKeyCode(Canvas.FIRE));
        assertTrue(Phone.waitFor(() -> second.runs == 1 && !GameState.menu.active));
        assertEquals(0, first.runs);
    }
}

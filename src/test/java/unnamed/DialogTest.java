/*
 * Exercises the confirm dialog and the popup menu with Counter actions. Each test checks which
 * action ran and that the dialog or menu closed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

// The dialog helpers and the popup menu, driven by keys on the main Canvas over the current scene.
public class DialogTest {
    // Counts how often it ran.
    static final class Counter implements Action {
        /**
         * volatile, because the count is written where the key is handled and read by the test's
         * polling wait.
         */
        volatile int runs;

        public void perform() {
            runs++;
        }
    }

    @Test
    public void aConfirmDialogRunsTheActionOfThePressedSoftKey() throws Exception {
        Phone.start();
        GameState.refresh();
        GameScreen4 scene = GameState.current;
        Counter yes = new Counter();
        Counter no = new Counter();
        GameState.showConfirm("", yes, no);
        // The confirm dialog holds the activeTask slot as skillList, the same value a server
        // notice sets there.
        assertSame(GameState.skillList, GameState.activeTask);
        Phone.press(-7);
        assertTrue(Phone.waitFor(() -> no.runs == 1 && GameState.activeTask == null));
        assertEquals(0, yes.runs);
        // The scene under the dialog is still current after the dialog closes.
        assertSame(scene, GameState.current);
    }

    @Test
    public void thePopupMenuRunsTheSelectedEntry() throws Exception {
        Phone.start();
        GameState.refresh();
        Counter first = new Counter();
        Counter second = new Counter();
        Vector entries = new Vector();
        entries.addElement(new MenuItem("", first));
        entries.addElement(new MenuItem("", second));
        GameState.menu.setItems(entries, 0);
        assertTrue(GameState.menu.active);
        // The selection starts at index 0, as setItems was given, so one DOWN reaches the second
        // entry.
        Phone.press(GameState.canvas.getKeyCode(Canvas.DOWN));
        Phone.press(GameState.canvas.getKeyCode(Canvas.FIRE));
        assertTrue(Phone.waitFor(() -> second.runs == 1 && !GameState.menu.active));
        assertEquals(0, first.runs);
    }
}

/*
 * Drives the world scene through Phone: tool mode 4 is set, the PauseThread entry is started, and
 * two * presses are checked to set and then clear PauseThread.paused. The finally block resets
 * PauseThread.flag and BackState.index, which are static and would otherwise carry into the next
 * test.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

// The * key pauses and resumes the target bot that runs in the world scene.
public class HotkeyTest {
    @Test
    public void starPausesAndResumesTheRunningTargetBot() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            Phone.toolMode(4);
            Phone.choose(a -> a instanceof PauseThread);
            // The presses must meet a running bot, so the test first waits up to ten seconds for
            // flag 1.
            assertTrue(Phone.waitFor(() -> PauseThread.flag == 1));
            Phone.press(Canvas.KEY_STAR);
            assertTrue(PauseThread.paused);
            Phone.press(Canvas.KEY_STAR);
            assertFalse(PauseThread.paused);
        } finally {
            PauseThread.flag = 0;
            BackState.index = 0;
            Phone.stopServer(server);
        }
    }
}

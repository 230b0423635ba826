/*
 * Opens the tool menu in the world with the left soft key and follows sub-menu 4 to the row whose
 * ScreenController state is 4. The connection form is then reached through
 * ScreenController.creditsScreen and waited for until it is shown. A host is typed and the OK
 * command is fed to the form, and the test checks the saved host and that the Canvas is current
 * again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The world scene's tool menu leads to the connection settings form, which takes the new values and returns to
// the Canvas.
public class SettingsFormTest {
    @Test
    public void theToolMenuOpensTheConnectionFormWhichSavesAndReturns() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            Phone.press(-6);
            assertTrue(Phone.waitFor(() -> GameState.menu.active));
            Phone.choose(a -> a instanceof MenuScreen2 && ((MenuScreen2) a).step == 4);
            assertTrue(Phone.waitFor(() -> GameState.menu.active));
            Phone.choose(a -> a instanceof ScreenController && ((ScreenController) a).state == 4);
            ConnectionSettingsForm form = ScreenController.creditsScreen;
            assertTrue(Phone.waitFor(() -> form.form.isShown()));
            form.hostField.setString("127.0.0.1");
            // commandAction is called directly instead of through a key press, so the form's own
            // handler runs the saving path that the next assert checks.
            form.commandAction(form.okCommand, form.form);
            assertEquals("127.0.0.1", ConnectionSettingsForm.savedHost);
            assertTrue(Phone.waitFor(() -> Phone.current() == GameState.canvas));
            // The record names are hidden strings, under which nothing can be kept: the value lives for the session.
            assertEquals(null, RecordStoreHelper.getInstance().readString(""));
        } finally {
            Phone.stopServer(server);
        }
    }
}

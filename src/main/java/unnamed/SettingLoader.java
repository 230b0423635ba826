/*
 * Parses the dialog's text as an int unless it equals the decoded comparison string, sends it,
 * shows a message and refreshes; a non-numeric entry shows the catch-branch message instead.
 */
package unnamed;

// Sends the number typed in the input dialog
final class SettingLoader implements Action {

    SettingLoader(final ScrollMenu scrollMenu) {}

    public final void perform() {
        final String e;
        if (!(e = GameState.accel.textField.getText()).equals(StringDecoder.decryptString(""))) {
            try {
                PacketWriter.getInstance().writeIntValue(Integer.parseInt(e));
                GameState.showMessage(StringDecoder.decryptString(""));
                GameState.sharedState.refresh();
            }
            catch (Exception ex) {
                GameState.showMessage(StringDecoder.decryptString(""));
            }
        }
    }
}

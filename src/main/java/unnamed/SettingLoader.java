package unnamed;

// Sends the number typed in the input dialog
final class SettingLoader implements Action {

    SettingLoader(final ScrollMenu scrollMenu) {}

    public final void perform() {
        final String e;
        if (!(e = GameContext.inputDialog.textField.getText()).equals(StringDecoder.decryptString(""))) {
            try {
                PacketWriter.getInstance().writeIntValue(Integer.parseInt(e));
                GameContext.showMessage(StringDecoder.decryptString(""));
                GameContext.state.refresh();
            }
            catch (Exception ex) {
                GameContext.showMessage(StringDecoder.decryptString(""));
            }
        }
    }
}

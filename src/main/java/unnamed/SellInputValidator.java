/*
 * Action that reads the shared input field, stops with a message at the first failed check, then
 * stores the accepted text by sell type, persists it, refreshes state and shows a prompt that runs
 * ServerConfigCheck.
 */
package unnamed;

final class SellInputValidator implements Action {

    @Override
    public final void perform() {
        String input = GameState.accel.textField.getText();

        if (input.equals(StringDecoder.decryptString(""))) {
            GameContext.showMessage(StringDecoder.decryptString(""), (0x42 ^ 0x43) != 0);
            return;
        }

        // The XOR yields 20, so inputs of 21 or more characters are rejected.
        if (input.length() > (0x79 ^ 0x6d)) {
            GameContext.showMessage(StringDecoder.decryptString(""), (9 ^ 8) != 0);
            return;
        }

        if (!input.matches(StringDecoder.decryptString(""))) {
            GameContext.showMessage(StringDecoder.decryptString(""), (0xb9 ^ 0xb8) != 0);
            return;
        }

        // A typeSell of 0 sets ScoreState.c and 1 sets ShopBotThread.baseUrl; any other value
        // stores nothing.
        if (SellTypeAction.typeSell == 0) {
            ScoreState.c = input;
            RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), input);
        } else if (SellTypeAction.typeSell == (0x20 ^ 0x21)) {
            ShopBotThread.baseUrl = input;
            RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), input);
        }

        Constants.fetchState().refresh();
        GameState.accel.show(StringDecoder.decryptString(""),
                        new ServerConfigCheck(),
                        0x70 ^ 0x71,
                        0x4a ^ 0x40,
                (0x78 ^ 0x79) != 0);
        // Makes the shown input the active task.
        GameState.activeTask = GameState.accel;
    }
}

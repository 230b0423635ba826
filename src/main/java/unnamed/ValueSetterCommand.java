/*
 * Reads a delay from the shared text field. Only values in the range 270 to 10000 are accepted,
 * and the same value is then copied into the delay fields of eight automation classes. An empty
 * entry, an out-of-range number or a parse failure each produce a message instead.
 */
package unnamed;

final class ValueSetterCommand
implements Action {
    ValueSetterCommand() {
    }

    @Override
    public final void perform() {
        try {
            int value;
            String string = GameState.accel.textField.getText();
            if (string.equals(StringDecoder.decryptString(""))) {
                GameState.setMessage(StringDecoder.decryptString(""), (0x6c ^ 0x6d) != 0);
                return;
            }
            // The bounds work out to 270 and 10000 inclusive, so 269 is rejected and 10000 is
            // accepted.
            if ((value = Integer.parseInt(string)) < (0xb ^ 0x105) || value > (0x8d ^ 0x279d)) {
                GameState.setMessage(StringDecoder.decryptString(""), (0x9 ^ 0x8) != 0);
                return;
            }
            // All eight fields get one shared value, so they cannot be tuned separately through
            // this command.
            CampBot.moveDelay = value;
            WalkBot.stepDelay = value;
            AutoWalker2.sleepMillis = value;
            AutoMoveThread.moveDelay = value;
            Launcher.stepDelay = value;
            SpawnSettings.moveDelay = value;
            BotThread2.stepDelay = value;
            AutoWalker.stepDelay = value;
            GameState.setMessage(StringDecoder.decryptString("") + value + StringDecoder.decryptString(""), (0x37 ^ 0x36) != 0);
        }
        catch (Exception exception) {
            GameState.setMessage(StringDecoder.decryptString(""), (0x6c ^ 0x6d) != 0);
        }
    }
}

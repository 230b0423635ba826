/*
 * Reads a number from the shared text field, stores it in ScoreTracker.ok, runs capnhat and saves
 * it to the record store, reporting the outcome by message.
 */
package unnamed;

final class UpdateChecker implements Action {
    @Override
    public void perform() {
        try {
            String newVer = GameState.accel.textField.getText();
            if (newVer.equals(StringDecoder.decryptString(""))) {
                GameState.setMessage(StringDecoder.decryptString(""), (0x53 ^ 0x52) != 0);
                return;
            }
            // Non-numeric text throws here, before ok changes, and reaches the catch.
            ScoreTracker.ok = Long.parseLong(newVer);
            ScoreTracker.capnhat();
            RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), String.valueOf(ScoreTracker.ok));
            GameState.setMessage(StringDecoder.decryptString("") + ScoreTracker.ok + StringDecoder.decryptString(""), (0x5F ^ 0x5E) != 0);
        } catch (Exception e) {
            GameState.setMessage(StringDecoder.decryptString(""), (0x90 ^ 0x91) != 0);
        }
    }
}

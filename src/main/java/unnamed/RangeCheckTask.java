/*
 * Reads two text fields as integers, requires the first to be at least the second, and then asks
 * for confirmation, passing the listener and both parsed values to a TaskRunner3.
 */
package unnamed;

final class RangeCheckTask implements Action {

    RangeCheckTask(TextInputField inputA, TextInputField inputB, Item2 listener) {
        this.inputA = inputA;
        this.inputB = inputB;
        this.listener = listener;
    }

    public final void perform() {
        int offset = 0x9e ^ 0x9e;
        int count = 0x75 ^ 0x75;
        try {
            offset = Integer.parseInt(inputA.getText().trim());
            count = Integer.parseInt(inputB.getText().trim());
        } catch (Exception e) {
            GameState.showMessage(StringDecoder.decryptString(""));
            return;
        }
        // Equal values pass; 10 and 3 pass, while 2 and 5 are rejected.
        if (offset < count) {
            GameState.showMessage(StringDecoder.decryptString(""));
            return;
        }
        GameContext.showConfirm(new StringBuffer(StringDecoder.decryptString(""))
                .append(inputA.getText().trim())
                .append(StringDecoder.decryptString(""))
                .toString()
                , new TaskRunner3(this, listener, offset, count));
    }

    private final TextInputField inputA;
    private final TextInputField inputB;
    private final Item2 listener;
}

/*
 * Reads a number from the accel text field and either sends it with the registry's cursor2 value
 * or shows a message naming the channel's slot count when it is too large.
 */
package unnamed;

final class InputHandler2
        implements Action {

    private Constants registry;

    InputHandler2(Constants registry) {
        this.registry = registry;
    }

    @Override
    public final void execute() {
        String str = GameState.accel.textField.getText();

        if (str.equals(StringDecoder.decryptString("")))
            return;
        // A non-numeric entry makes parseInt throw, and the catch shows a message instead of
        // sending.
        try {
            int cash = Integer.parseInt(str);

            // A value equal to slots is sent; only larger ones are refused, e.g. 6 against 5
            // slots.
            if (cash > GameState.sharedState.channel.slots) {
                GameContext.showMessage(
                        new StringBuffer(StringDecoder.decryptString(""))
                                .append(GameState.sharedState.channel.slots)
                                .append(StringDecoder.decryptString(""))
                                .toString()
                );
            }
            else {
                PacketWriter.getInstance()
                        .sendByteAndShort(registry.cursor2, cash);
                GameState.refresh();
            }
        }
        catch (Exception e) {
            GameState.showMessage(StringDecoder.decryptString(""));
        }
    }
}

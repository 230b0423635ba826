package unnamed;

final class InputHandler2
        implements Action {

    private CacheScheduler registry;

    InputHandler2(CacheScheduler registry) {
        this.registry = registry;
    }

    @Override
    public final void execute() {
        String str = GameContext.inputField.buffer.text();

        if (str.equals(StringDecoder.decryptString("")))
            return;
        try {
            int cash = Integer.parseInt(str);

            if (cash > GameContext.state.channel.slots) {
                GameContext.showMessage(
                        new StringBuffer(StringDecoder.decryptString(""))
                                .append(GameContext.state.channel.slots)
                                .append(StringDecoder.decryptString(""))
                                .toString()
                );
            }
            else {
                PacketWriter.getInstance()
                        .sendByteAndShort(registry.cursor2, cash);
                GameContext.refreshScreen();
            }
        }
        catch (Exception e) {
            GameContext.showMessage(StringDecoder.decryptString(""));
        }
    }
}

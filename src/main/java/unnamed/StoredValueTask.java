package unnamed;

final class StoredValueTask implements DialogAction {
    private Session session;

    StoredValueTask(Session session) {
        this.session = session;
    }

    @Override
    public final void execute() {
        String s = GameContext.inputDialog.effects.getText();
        if (s.equals(StringDecoder.decryptString(""))) {
            return;
        }

        try {
            int i = Integer.parseInt(s);
            // Values above the channel's limit are rejected with a message instead of being sent
            if (i > GameContext.state.channel.maxValue) {
                GameContext.showMessage(StringDecoder.decryptString("") +
                        GameContext.state.channel.maxValue + StringDecoder.decryptString(""));
            } else {
                PacketWriter.getInstance().sendByteAndShort(this.session.id, i);
                GameContext.finishInput();
            }
        } catch (Exception e) {
            GameContext.showMessage(StringDecoder.decryptString(""));
        }
    }
}

package unnamed;

/**
 * Sends a command for the current context and refreshes the game screen.
 */
final class SettingsCommand implements Gate {

    private StatusReporter canvas;

    SettingsCommand(StatusReporter canvas) {
        this.canvas = canvas;
    }

    public final void perform() {
        PacketWriter.getInstance().sendCommand((int) GameState.sharedState.channel.ClientConfig, this.canvas.context.cursor2);
        GameState.refresh();
    }
}

/*
 * Resets the constants, sends the shared channel's current value, then sets midLayer to a new menu
 * item whose action links back to this task.
 */
package unnamed;

final class StartupTask implements Action {
    private Constants constants;

    StartupTask(Constants constants) {
        this.constants = constants;
    }

    final public void execute() {
        constants.reset();
        PacketWriter.getInstance().sendValue(GameState.sharedState.channel.currentValue);
        constants.midLayer = new MenuItem(StringDecoder.decryptString(""), new ShutdownTask3(this));
    }
}

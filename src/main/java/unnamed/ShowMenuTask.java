/*
 * Action that resets the packet writer, clears the shared channel's deadline flag and refreshes
 * game state. It then installs new top and bottom menu items, each built with a decoded label and
 * a NoOpTask3 or NoopTask2 action.
 */
package unnamed;

final class ShowMenuTask implements Action {

    ShowMenuTask(MidletApp action) {
    }

    @Override
    public final void execute() {
        PacketWriter.getInstance().reset();
        GameState.sharedState.channel.deadline = false;
        GameState.refresh();
        Constants.fetchState().topLayer = new MenuItem(StringDecoder.decryptString(""),
                new NoOpTask3(this));
        Constants.fetchState().bottomLayer = new MenuItem(StringDecoder.decryptString(""),
                new NoopTask2(this));
    }
}

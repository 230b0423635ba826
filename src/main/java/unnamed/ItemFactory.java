/*
 * Action that sends two commands in a fixed order through the PacketWriter singleton, both aimed
 * at the ClientConfig channel of the shared GameState.
 */
package unnamed;

final class ItemFactory implements Action {
    private GameScreen3 screen;
    
    ItemFactory(GameScreen3 screen) {
        this.screen = screen;
    }
    
    @Override
     public final void execute() {
        PacketWriter.getInstance().sendCommand((int) GameState.sharedState.channel.ClientConfig,
                0x24 ^ 0x25);
        // ClientConfig is read again from the shared state for the second send.
        PacketWriter.getInstance().sendCommand((int) GameState.sharedState.channel.ClientConfig,
                0xb9 ^ 0xbb);
    }
}

/*
 * Refreshes the game state, then sends a request carrying the menu owner's target id and a zero
 * byte.
 */
package unnamed;

final class ExitAction implements Action
{
    private GameMenuBuilder menuBuilder;
    
    ExitAction(final GameMenuBuilder menuBuilder) {
        this.menuBuilder = menuBuilder;
    }
    
    @Override
    public final void perform() {
        GameState.refresh();
        PacketWriter.getInstance().sendRequest((int)MenuOwner.getTargetId(this.menuBuilder.owner), (byte)(0xB4 ^ 0xB4));
    }
}

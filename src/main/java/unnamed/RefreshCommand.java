/*
 * Action that asks the packet writer to refresh the group of the screen's current target.
 */
package unnamed;

final class RefreshCommand implements Action {

    private GameScreen3 game;

    RefreshCommand(GameScreen3 gamescreen3) {
        game = gamescreen3;
    }

    public final void perform() {
        PacketWriter.getInstance().refreshGroup((int) game.target.groupId);
    }
}

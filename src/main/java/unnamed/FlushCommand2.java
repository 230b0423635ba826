/*
 * Action that sends a quad packet with the held item's bonus and the values 0, -1 and 0, then
 * refreshes game state.
 */
package unnamed;

final class FlushCommand2 implements Action {

    private final Item2 screen;

    FlushCommand2(ActionTrigger actiontrigger, Item2 tactic) {
        screen = tactic;
    }

    public final void perform() {
        PacketWriter.getInstance().sendQuad(screen.bonus, 0, -1, 0);
        GameState.refresh();
    }
}

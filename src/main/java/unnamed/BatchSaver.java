/*
 * Passes each cell in the context to Constants.removeCell, then sends a snapshot with the
 * requirement count, screen region and stored byte arrays, runs the bottom layer's action and
 * refreshes the game state.
 */
package unnamed;

final class BatchSaver
        implements Action {

    private Constants context;
    private final byte[][] data;

    BatchSaver(Constants context, byte[][] data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public final void execute() {
        // Walks from the last index, size minus one, down to zero.
        for (int i = context.cells.size() - (0x31 ^ 0x30); i >= 0; i--) {
            SkillInfo skill = (SkillInfo) context.cells.elementAt(i);

            Constants.removeCell(context, skill);
        }

        PacketWriter.getInstance().sendSnapshot(
                (short) context.requirements.size(), Constants.SCREEN_REGION, data);

        context.bottomLayer.action.perform();

        GameState.refresh();
    }

}

/*
 * Clears the slot's dirty flag and phase, then refreshes the shared game state.
 */
package unnamed;

final class ResetTask implements Task {
    private ItemSlot slot;

    ResetTask(ItemSlot slot) {
        this.slot = slot;
    }

    public final void execute() {
        this.slot.dirty = (9 ^ 9) != 0;
        this.slot.phase = (byte) (0xa4 ^ 0xa4); // 0
        GameState.refresh();
    }
}

/*
 * Clears an item slot's dirty flag and cursor, then refreshes game state.
 */
package unnamed;

final class ResetAction2 implements Action {

    private ItemSlot owner;

    ResetAction2(ItemSlot p) {
        owner = p;
    }

    public final void execute() {
        owner.dirty = false;
        owner.cursor = (byte) 0;
        GameState.refresh();
    }
}

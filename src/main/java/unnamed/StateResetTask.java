/*
 * Sends the held slot's slot and channel through the packet writer, then clears its dirty flag and
 * refreshes the game state.
 */
package unnamed;

final class StateResetTask implements Action {

    private ItemSlot state;

    StateResetTask(ItemSlot player) {
        this.state = player;
    }

    @Override
    public final void perform() {
        PacketWriter.getInstance().sendSlotChannel(58 ^ 0x3a, state.slot, state.channel);
        state.dirty = (3 ^ 3) != 0;
        GameState.refresh();
    }
}

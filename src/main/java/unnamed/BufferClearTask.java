/*
 * Sends the owner's cells to the packet writer under id 1, sets a game message, and then empties
 * the owner's cells vector.
 */
package unnamed;

final class BufferClearTask implements Action {
    private SizeCheckAction state;

    BufferClearTask(SizeCheckAction action) {
        this.state = action;
    }

    public final void execute() {
        SizeCheckAction check;
        PacketWriter.getInstance().sendItemsWithId(0xac ^ 0xad, (check = this.state).owner.cells);
        // The second argument, (0x8d ^ 0x8d) != 0, is false.
        GameState.setMessage(StringDecoder.text(""), (0x8d ^ 0x8d) != 0);
        SizeCheckAction recheck;
        (recheck = this.state).owner.cells.removeAllElements();
    }
}

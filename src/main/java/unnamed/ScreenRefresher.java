/*
 * Action that shows a decoded message through GameState.setMessage, then sends the entryId of the
 * cell under the target menu's cursor through the shared PacketWriter.
 */
package unnamed;

final class ScreenRefresher implements Action
{
    private Host target;

    ScreenRefresher(Host target) {
        this.target = target;
    }

    public final void execute() {
        // (0x4a ^ 0x4b) is 1, so the flag passed is true.
        GameState.setMessage(StringDecoder.decryptString(""),
            (0x4a ^ 0x4b) != 0);
        // Both locals are set to this.target inside the call; cursor must index into cells or the
        // lookup throws, and the last argument evaluates to 3.
        Host host;
        Host host2;
        // Sends the id of the selected character slot
        PacketWriter.getInstance().sendByteInt((host = this.target).menu
            .cells[(host2 = this.target).menu.cursor].entryId, 0x2f ^
            0x2c);
    }
}

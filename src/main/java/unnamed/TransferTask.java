/*
 * Sends the owner panel's action type and its cursor as two bytes, then clears GameState.accel.
 */
package unnamed;

final class TransferTask
implements Task {
    private TitleAction owner;

    TransferTask(TitleAction titleAction) {
        this.owner = titleAction;
    }

    public final void execute() {
        PacketWriter writer = PacketWriter.getInstance();
        TitleAction act = this.owner;
        int op = act.owner.actionType;
        TitleAction act2 = this.owner;
        Constants panel = act2.owner;
        // The cast keeps only the low eight bits, so an action type of 300 is sent as 44.
        byte payload = (byte)op;
        writer.sendTwoBytes((byte)payload, panel.cursor2);
        GameState.accel = null;
    }
}

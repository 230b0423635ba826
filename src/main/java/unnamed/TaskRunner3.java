/*
 * Sends a request that carries the owner's bonus along with the stored code and mode, runs the
 * action on ListItem2's top layer, then shows a message.
 */
package unnamed;

final class TaskRunner3 implements Task {

    private final Item2 owner;
    private final int code;
    private final int mode;

    TaskRunner3(RangeCheckTask rangeCheck, Item2 owner, int code, int mode) {
        this.owner = owner;
        this.code = code;
        this.mode = mode;
    }

    public final void execute() {
        PacketWriter.getInstance().sendRequest(0, owner.bonus, code, mode);
        ListItem2.getInstance().topLayer.action.perform();
        GameState.showMessage(StringDecoder.decryptString(""));
    }
}

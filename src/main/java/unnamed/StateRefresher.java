/*
 * Sends the owner's queued entries as one list with code 1 (0x2d ^ 0x2c), shows a message, then
 * empties the queue so the same entries are not sent again.
 */
package unnamed;

final class StateRefresher implements Task {
    private ReportSizeTask task;
    StateRefresher(final ReportSizeTask task) {
        this.task = task;
    }
    @Override
	public final void execute() {
        PacketWriter.getInstance().writeList(0x2d ^ 0x2c, this.task.owner.queue);
        GameContext.showMessage(StringDecoder.decryptString(""), ((0x31 ^ 0x31) != 0));
        this.task.owner.queue.removeAllElements();
    }
}

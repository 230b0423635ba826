package unnamed;

/** On the first run marks {@link #account} as dirty and sends its bonus; on later runs adds the
 *  account's label to the scheduler. */
final class FlagGatedTask implements Task {
    private final Tile account;
    private CacheScheduler submitter;

    FlagGatedTask(CacheScheduler submitter, Tile account) {

        this.submitter = submitter;
        this.account = account;
    }

    @Override
    public final void execute() {
        if (!this.account.dirty) {

            this.account.dirty = true;
            PacketWriter.getInstance().sendPair(account.bonus, GameState.sharedState.channel.targetId);
            return;
        }
        CacheScheduler.addLine(submitter, this.account.buildLabel(false), submitter.cursor2 % submitter.columnCount * 18 - CacheScheduler.cellX, submitter.height);
    }
}

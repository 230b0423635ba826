package unnamed;

/** On the first run marks {@link #account} as dirty and sends its bonus; on later runs adds the
 *  account's label to the scheduler. */
final class FlagGatedTask implements Task {
    private final Item2 account;
    private Constants submitter;

    FlagGatedTask(Constants submitter, Item2 account) {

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
        Constants.addLine(submitter, this.account.buildLabel(false), submitter.cursor2 % submitter.columns * 18 - Constants.scrollPos, submitter.originY);
    }
}

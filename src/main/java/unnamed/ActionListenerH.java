package unnamed;

final class ActionListenerH
    implements Action {

    private Constants scheduler;

    ActionListenerH(Constants endgame) {
        this.scheduler = endgame;
    }

    public final void perform() {
        // Dispatch only when a board exists and either entry is not -1 or altEntry is
        // non-negative.
        if (Constants.board != null
            && (Constants.board.entry != -1 || Constants.board.altEntry > -1)) {
            Constants.saveRecord(scheduler);
        }
    }
}

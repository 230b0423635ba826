/*
 * With fewer than three entries, shows a message; otherwise shows a notice containing the
 * formatted count, paired with a StateRefresher built from this task.
 */
package unnamed;

final class ReportSizeTask implements Task {

    final Constants session;
    // The page under the name StateRefresher reads it by.
    final Constants owner;

    ReportSizeTask(Constants session) {

        this.session = session;
        this.owner = session;
    }

    public final void perform()
    {
        // At least three entries are needed before the count is reported.
        if (session.entries.size() < 3)
        {
            GameState.showMessage(StringDecoder.decryptString(""));
            return;
        }
        GameState.notify((new StringBuffer(StringDecoder.decryptString(""))).append(GameState.formatValue(session.count)).append(StringDecoder.decryptString("")).toString(), new StateRefresher(this));
    }


}

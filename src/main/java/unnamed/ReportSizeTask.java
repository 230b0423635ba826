package unnamed;

final class ReportSizeTask implements Task {

    final Constants session;

    ReportSizeTask(Constants session) {

        this.session = session;
    }

    public final void perform()
    {
        if (session.entries.size() < 3)
        {
            GameState.showMessage(StringDecoder.decryptString(""));
            return;
        }
        GameState.notify((new StringBuffer(StringDecoder.decryptString(""))).append(GameState.formatValue(session.count)).append(StringDecoder.decryptString("")).toString(), new StateRefresher(this));
    }


}

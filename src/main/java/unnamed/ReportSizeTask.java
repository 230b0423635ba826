package unnamed;

final class ReportSizeTask implements Task {

    final Session session;

    ReportSizeTask(Session session) {

        this.session = session;
    }

    public final void perform()
    {
        if (session.entries.size() < 3)
        {
            GameContext.show(StringDecoder.decryptString(""));
            return;
        }
        GameContext.notify((new StringBuffer(StringDecoder.decryptString(""))).append(GameContext.toText(session.count)).append(StringDecoder.decryptString("")).toString(), new StateRefresher(this));
    }


}

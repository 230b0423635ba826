package unnamed;

final class RecordSaveAction
implements Task {
    private Session saver;

    RecordSaveAction(Session saver) {
        this.saver = saver;
    }

    @Override
    public final void execute() {
        if (Session.active == null) return;
        if (Session.active.hidden == -1 && Session.active.altEntry <= -1) return;
        Session.saveRecord(this.saver);
    }
}

package unnamed;

import java.util.Vector;

final class ResetTask4 implements Task {

    private Session service;

    ResetTask4(Session session) {
        this.service = session;
    }

    public final void execute() {
        if (service.flags2) {
            service.sendMessage();
            return;
        }

        service.pendingItems.removeAllElements();
        service.controller = null;
        Session.lastState = service.defaultState;
        service.reset();
        GameState.sharedState.start2();
        service.globalObjects.removeAllElements();
        Session.setTexts(service, (String[]) null);
        Session.setItems(service, (Vector) null);
        service.selection = null;
        Session.cache = null;
        service.offset = 0;
        service.labels = 1;
        service.player = false;

        if (Config.refreshPending) {
            Config.refreshPending = false;
        }
    }
}

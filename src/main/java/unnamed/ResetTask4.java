/*
 * Task that hands off to the session's onReady when it is ready, and otherwise clears its skills,
 * cells, texts, items, selection and the shared board, restarts the shared state and returns the
 * session to state 1.
 */
package unnamed;

import java.util.Vector;

final class ResetTask4 implements Task {

    private Constants service;

    ResetTask4(Constants session) {
        this.service = session;
    }

    public final void execute() {
        // A ready session skips every reset step below.
        if (service.ready) {
            service.onReady();
            return;
        }

        service.skills.removeAllElements();
        service.cells = null;
        Constants.flagIndex = service.defaultState;
        service.reset();
        GameState.sharedState.start2();
        service.globalObjects.removeAllElements();
        Constants.setTexts(service, (String[]) null);
        Constants.setItems(service, (Vector) null);
        service.selection = null;
        Constants.board = null;
        service.scrollOffset = 0;
        service.state = 1;
        service.active3 = false;

        if (Config.refreshPending) {
            Config.refreshPending = false;
        }
    }
}

/*
 * Keeps the last command id: handleCommand stores it, refresh puts back the initial -1, and
 * navigate does nothing.
 */
package unnamed;

// Owner of DeferredCall, KeyNavigateCommand, NoOpTask4, RefreshTask6 and ScreenUpdateTask. Nothing in the tree
// creates it yet and the code shows no behaviour for its members.
final class ScreenHost {
    int command = -1;

    static void navigate(ScreenHost host) {
    }

    static void refresh(ScreenHost host) {
        host.refresh();
    }

    void handleCommand(int id) {
        command = id;
    }

    void refresh() {
        command = -1;
    }
}

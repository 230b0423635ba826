/*
 * A task that, when performed, refreshes the ScreenHost it was built with.
 */
package unnamed;

final class ScreenUpdateTask implements Task {
    private ScreenHost host;

    ScreenUpdateTask(ScreenHost host) {
        this.host = host;
    }

    public final void perform() {
        ScreenHost.refresh(this.host);
    }
}

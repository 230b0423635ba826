/*
 * Holds a screen and a command id, and forwards the id to handleCommand only when performed.
 */
package unnamed;

final class DeferredCall
implements Action {
    private ScreenHost screen;
    private final int id;

    DeferredCall(ScreenHost screen, int id) {
        this.screen = screen;
        this.id = id;
    }

    public final void perform() {
        this.screen.handleCommand(this.id);
    }
}

/*
 * Task that, when executed, passes its stored canvas to MainCanvas.advance.
 */
package unnamed;

final class DelegateTask implements Task {
    private MainCanvas canvas;

    DelegateTask(MainCanvas canvas) {
        this.canvas = canvas;
    }

    public final void execute() {
        MainCanvas.advance(this.canvas);
    }
}

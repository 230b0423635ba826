/*
 * Task that, when executed, calls start2 on the shared GameState.
 */
package unnamed;

final class FlushTask2 implements Task {

    FlushTask2(GameScreen2 task) {
    }

    public final void execute() {
        GameState.sharedState.start2();
    }
}

/*
 * Makes the primary slot the current task, then advances it with the shared channel, session
 * reference and its own phase.
 */
package unnamed;

final class SceneStartAction
implements Task {
    SceneStartAction() {
    }

    @Override
    public final void execute() {
        GameScreen3.currentTask = GameScreen3.primarySlot;
        GameScreen3.currentTask.advance(GameState.sharedState.channel, GameState.sharedState.sessionRef, GameScreen3.primarySlot.phase);
    }
}

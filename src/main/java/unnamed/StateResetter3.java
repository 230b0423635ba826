/*
 * Clears the shared GameContext.activeTask when this action is performed.
 */
package unnamed;

final class StateResetter3
implements Action {
    @Override
    public final void perform() {
        GameContext.activeTask = null;
    }
}

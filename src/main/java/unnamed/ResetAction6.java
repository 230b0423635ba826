/*
 * Action that clears GameState.activeTask when it is performed.
 */
package unnamed;

final class ResetAction6 implements Action {
  public final void perform() {
    GameState.activeTask = null;
  }
}

/*
 * Sets the stage back to its initial value, reactivates the shared state, polls action key 0 and
 * refreshes the hub.
 */
package unnamed;

final class StageResetAction implements Action {
  private GameScreen3 screen;
  StageResetAction(GameScreen3 m){ this.screen=m; }
  public final void perform(){
	  GameScreen3.stage = GameScreen3.initialStage;
	  GameState.sharedState.active = true;
	  screen.controls.isActionKey(0);
	  GameContext.refresh();
	}
}

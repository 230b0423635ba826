package unnamed;

final class ResetAction2 implements Action {
  private GameScreen3 screen;
  ResetAction2(GameScreen3 m){ this.screen=m; }
  public final void a(){
	  GameScreen3.stage = GameScreen3.initialStage;
	  GameState.sharedState.active = true;
	  screen.controls.isActionKey(0);
	  GameState.refreshState();
	}
}

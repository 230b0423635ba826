package unnamed;

final class ShowMenuAction implements Action {
  ShowMenuAction(ActionOwner m){}
  public final void a(){
	  GameState.refreshState();
	}
}

/*
 * Performing only calls GameState.refresh, whatever app it was built with.
 */
package unnamed;

final class ShowMenuAction implements Action {
  ShowMenuAction(MidletApp m){}
  public final void perform(){
	  GameState.refresh();
	}
}

/*
 * Loads the model's state first, then passes it to MenuModel.buckets with flag 1.
 */
package unnamed;

final class LoadAction implements Action {
  private GameModel model;
  LoadAction(GameModel m){ this.model=m; }
  public final void perform() {
	    model.state.load();
	    MenuModel.buckets(model.state,(byte)1);
	  }
}

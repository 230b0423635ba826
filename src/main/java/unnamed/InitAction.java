/*
 * Starts the shared MainCommandAction on the stored screen, then sets its mode and title.
 */
package unnamed;

final class InitAction implements Action {
  private GameScreen3 screen;
  InitAction(GameScreen3 m){ this.screen=m; }
  public final void perform() {
	  MainCommandAction.getInstance().startWith(screen);
	  MainCommandAction.getInstance().setMode((byte)3,false);
	  MainCommandAction.getInstance().title = StringDecoder.decryptString("");
	}
}

/*
 * Sets PollingThread's shared lastValue and logMessage from decoded strings, then passes a new
 * PollingThread bound to the canvas to GameState.notify.
 */
package unnamed;

public class GameAction implements Action {
  final MenuCanvas2 app;

  GameAction(MenuCanvas2 app2) {
    app = app2;
  }

  @Override
  public final void perform() {
    PollingThread.lastValue = StringDecoder.decryptString("");
    PollingThread.logMessage = StringDecoder.decryptString("");
    GameState.notify(StringDecoder.decryptString(""), new PollingThread(app));
  }
}

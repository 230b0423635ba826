/*
 * Resets the four static PollingThread text fields, then hands GameState.notify a new
 * PollingThread built on the host menu canvas.
 */
package unnamed;

public class ResetAction7 implements Action {
   final MenuCanvas2 host;

   ResetAction7(MenuCanvas2 host) {
      this.host = host;
   }

   @Override
   public final void execute() {
      PollingThread.lastValue = StringDecoder.text("");
      PollingThread.statusMessage = StringDecoder.text("");
      PollingThread.errorMessage = StringDecoder.text("");
      PollingThread.logMessage = StringDecoder.text("");
      GameState.notify(StringDecoder.text(""), new PollingThread(this.host));
   }
}

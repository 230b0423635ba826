/*
 * Task that sets PollingWorker3's static label and message, then hands GameState.notify a new
 * PollingWorker3 for the stored canvas.
 */
package unnamed;

public class Overlay implements Task {
   // Set when a text field took a tap (TextInputField).
   static boolean dialogActive;
   final MenuCanvas2 stage;

   Overlay(MenuCanvas2 canvas) {
      this.stage = canvas;
   }

   @Override
   public final void execute() {
      PollingWorker3.label = StringDecoder.decryptString("");
      PollingWorker3.message = StringDecoder.decryptString("");
      GameState.notify(StringDecoder.decryptString(""), new PollingWorker3(this.stage));
   }
}

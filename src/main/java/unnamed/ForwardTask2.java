/*
 * Hands the payload of the current shared request to MenuCanvas for forwarding, together with the
 * stored canvas.
 */
package unnamed;

final class ForwardTask2 implements Action {
   private MenuCanvas context;

   ForwardTask2(MenuCanvas context) {
      this.context = context;
   }

   public final void execute() {
      MenuCanvas.forwardText(this.context, GameState.request.payload);
   }
}

/*
 * An action that, when performed, asks the held menu screen to build its menu.
 */
package unnamed;

final class ForwardingTask2 implements Action {
   private MenuScreen4 target;

   ForwardingTask2(MenuScreen4 target) {
      this.target = target;
   }

   public final void perform() {
      this.target.buildMenu();
   }
}

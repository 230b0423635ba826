/*
 * An action that flips the target screen's save flag each time it is executed.
 */
package unnamed;

final class FlagToggler implements Action {
   private GameScreen2 target;

   FlagToggler(GameScreen2 target) {
      this.target = target;
   }

   public final void execute() {
      GameScreen2.setHasSave(this.target, !GameScreen2.getHasSave(this.target));
   }
}

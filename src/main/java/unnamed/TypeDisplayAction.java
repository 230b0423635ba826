/*
 * Opens a screen that forwards input for the stored type.
 */
package unnamed;

public final class TypeDisplayAction implements Action {

   private final int type;


   public TypeDisplayAction(int type) {
      this.type = type;
   }

   @Override
   public final void execute() {
      ScreenLauncher.show(new InputForwarder(this.type));
   }
}

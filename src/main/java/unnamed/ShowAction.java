/*
 * Defers a call to Constants.show on the stored session until this action is executed.
 */
package unnamed;

final class ShowAction implements Action {
   private Constants session;

   ShowAction(Constants session) {
      this.session = session;
   }

   public final void execute() {
      Constants.show(this.session);
   }
}

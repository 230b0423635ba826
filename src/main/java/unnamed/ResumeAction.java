/*
 * Forwards execution to resume() on the Constants object given at construction.
 */
package unnamed;

final class ResumeAction implements Action {
   private Constants owner;

   ResumeAction(Constants owner) {
      this.owner = owner;
   }

   public final void execute() {
      Constants constants;
      (constants = this.owner).resume();
   }
}

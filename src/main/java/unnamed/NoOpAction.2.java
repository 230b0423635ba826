package unnamed;

final class NoOpAction implements Action {
   NoOpAction(MenuModel menuModelReference) {
   }

   public final void execute() {
   }
}

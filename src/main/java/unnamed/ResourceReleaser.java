package unnamed;

final class ResourceReleaser implements Action {

   ResourceReleaser(ScrollingTextBox textBox) {}

   public final void execute() {
      GameState.currentOverlay = null;
   }
}

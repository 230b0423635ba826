package unnamed;

final class ProcessTask implements Action {
   private Constants state;

   ProcessTask(Constants state) {
      this.state = state;
   }

   @Override
   public final void execute() {
      Constants.showMessage(this.state, Item2.joinWith(Constants.assets.animation, TextDecoder.decode("")), 80, 120);
      GameState.refresh();
   }
}

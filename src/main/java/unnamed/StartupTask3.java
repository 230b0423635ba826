package unnamed;

final class StartupTask3 implements Action {
   private CacheScheduler start;

   StartupTask3(CacheScheduler start) {
      this.start = start;
   }

   public final void execute() {
      this.start.rebuild();
      GameState.sharedState.handler.load((int)GameState.sharedState.profile.currentId);
      this.start.selectedItem = new MenuItem(StringDecoder.decryptString(""), new StateResetter2(this));
   }
}

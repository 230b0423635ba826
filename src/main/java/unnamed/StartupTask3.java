package unnamed;

final class StartupTask3 implements Action {
   private CacheScheduler start;

   StartupTask3(CacheScheduler start) {
      this.start = start;
   }

   public final void execute() {
      this.start.rebuild();
      GameContext.state.handler.load((int)GameContext.state.profile.currentId);
      this.start.selectedItem = new MenuItem(StringDecoder.decryptString(""), new StateResetter2(this));
   }
}

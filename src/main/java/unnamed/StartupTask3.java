/*
 * Resets the constants, loads the shared profile's current id through the shared handler, then
 * installs a new middle-layer menu item bound to this task.
 */
package unnamed;

final class StartupTask3 implements Action {
   private Constants start;

   StartupTask3(Constants start) {
      this.start = start;
   }

   public final void execute() {
      this.start.reset();
      GameState.sharedState.handler.load(GameState.sharedState.profile.currentId);
      this.start.midLayer = new MenuItem(StringDecoder.decryptString(""), new StateResetter2(this));
   }
}

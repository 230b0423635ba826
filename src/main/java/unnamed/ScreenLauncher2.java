/*
 * Action that opens a confirmation through GameState with the host's keys and two callbacks bound
 * to this launcher.
 */
package unnamed;

final class ScreenLauncher2 implements Action {

   final MenuScreen host;


   ScreenLauncher2(MenuScreen screen) {
      this.host = screen;
   }

   public final void execute() {
      GameState.showConfirm(StringDecoder.decryptString(""), this.host.keys, new KeyPressTask2(this), new RefreshAction(this));
   }
}

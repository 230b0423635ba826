/*
 * When run, navigates the stored host unless TileMap.levelId is 0, 201, 70 or 80; on those levels
 * it shows a message instead.
 */
package unnamed;

final class KeyNavigateCommand implements Action {

   KeyNavigateCommand(ScreenHost host) {
      this.navigator = host;
   }

   private ScreenHost navigator;


   public final void execute() {
      if(TileMap.levelId != 0 && TileMap.levelId != (0x00000053 ^ 0x0000009a) && TileMap.levelId != (0x000000ba ^ 0x000000fc) && TileMap.levelId != (0x00000048 ^ 0x00000018)) {
         ScreenHost.navigate(this.navigator);
      } else {
         GameState.showMessage(StringDecoder.decryptString(""));
      }
   }
}

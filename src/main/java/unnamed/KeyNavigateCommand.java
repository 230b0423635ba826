package unnamed;

final class KeyNavigateCommand implements Action {

   KeyNavigateCommand(ScreenHost host) {
      this.navigator = host;
   }

   private ScreenHost navigator;


   public final void execute() {
      if(StatusHolder.state != 0 && StatusHolder.state != (0x00000053 ^ 0x0000009a) && StatusHolder.state != (0x000000ba ^ 0x000000fc) && StatusHolder.state != (0x00000048 ^ 0x00000018)) {
         ScreenHost.navigate(this.navigator);
      } else {
         GameContext.showMessage(StringDecoder.decryptString(""));
      }
   }
}

/*
 * Forwards one key press to the shared state unless locked, dropping the host's cursor2 entry once
 * the key's buffer slot reads zero.
 */
package unnamed;

final class KeyPressTask implements Action {
    
    private Constants host;
    private final int key;
    
    KeyPressTask(Constants constants, int keyCode) {
        this.host = constants;
        this.key = keyCode;
    }
    
    @Override
    public final void execute() {
      // Keys 14..18 are refused while the channel has them locked.
      if (GameState.sharedState.channel.keysLocked && this.key >= (97 ^ 111) && this.key <= (118 ^ 100)) {
         GameState.showMessage(StringDecoder.text(""));
      } else {
         GameState.sharedState.pressKey(this.key);
         if (GameState.sharedState.channel.keyBuffer[this.key] == 0) {
            this.host.globalObjects.removeElementAt(this.host.cursor2);
         }
 
         // This range also evaluates to 14..18; reaching it here implies keys were not locked, so
         // the press time and key code are recorded.
         if (this.key >= (194 ^ 204) && this.key <= (125 ^ 111)) {
            GameState.sharedState.channel.lastKeyTime = System.currentTimeMillis();
            GameState.sharedState.channel.lastKey = (byte)this.key;
         }
      }
   }
}

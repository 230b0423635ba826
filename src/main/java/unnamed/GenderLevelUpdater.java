/*
 * Starts a material-buy thread when the character reaches level 20, 35 or 50, first recording the
 * character's gender id for that thread; any other level does nothing.
 */
package unnamed;

public final class GenderLevelUpdater implements Action {

   @Override
   public void execute() {
      byte gender = CharacterConfig.getGenderId();
      switch(CharacterConfig.LEVEL) {
      case 20:
         MaterialBuyThread.CHE_GENDER = gender;
         // A thread that has already started is not launched again; a notice is shown instead, and
         // its flag argument evaluates to true because the XOR gives 1.
         if(!MaterialBuyThread.started) {
            (new MaterialBuyThread()).perform();
         } else {
            GameState.notify(StringDecoder.decryptString(""), (48 ^ 49) != 0);
         }
         break;
      case 35:
         MaterialBuyThread.CHE_GENDER = gender;
         if(!MaterialBuyThread.started) {
            (new MaterialBuyThread()).perform();
         } else {
            GameState.notify(StringDecoder.decryptString(""), (13 ^ 12) != 0);
         }
         break;
      case 50:
         MaterialBuyThread.CHE_GENDER = gender;
         if(!MaterialBuyThread.started) {
            (new MaterialBuyThread()).perform();
         } else {
            GameState.notify(StringDecoder.decryptString(""), (121 ^ 120) != 0);
         }
         break;
      default:
         break;
      }

   }
}

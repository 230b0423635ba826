/*
 * Cycles a two-entry label index on each perform call, and when the index reaches 1 it starts this
 * thread. The thread then clears the active task and sets flag 9 every 500 ms until the index
 * leaves 1.
 */
package unnamed;

public final class BlinkThread extends Thread implements Action {
   public static String[] labels = new String[]{StringDecoder.decryptString(""), StringDecoder.decryptString("")};
   /**
    * Position in labels that perform advances; currentLabel reads it.
    */
   public static int index;

   public static String currentLabel() {
      return StringDecoder.decryptString("") + labels[index];
   }

   @Override
   public final void perform() {
      // Wraps to 0 after the last label, giving 0, 1, 0, 1 with two labels.
      if ((index = index + 1) >= labels.length) {
         index = 0;
      }

      GameState.menu.selectedIndex = 3;
      if (index == 1) {
         this.start();
      }

   }

   @Override
   public final void run() {
      // Effect state 116 is set for the loop and changed to 6 once it ends.
      PlayerSprite.effects[GameScreen3.index][4].setState(116);
      BotFlags.ready = false;

      // Keep clearing the task and raising the flag while the second label is selected
      while(index == 1) {
         GameContext.activeTask = null;
         GameContext.flagArray[9] = true;

         try {
            Thread.sleep(500L);
         } catch (Exception e) {
         }
      }

      PlayerSprite.effects[GameScreen3.index][4].setState(6);
   }
}

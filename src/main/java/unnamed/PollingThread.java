/*
 * Background poller driven by a shared step index: execute advances index through the two-entry
 * tokens array, and reaching step 1 starts run on its own thread. While index stays 1, run checks
 * the level every pollInterval milliseconds, sending a packet and re-laying out the menu each
 * pass. Every exit path from run clears index, finished and the three message strings the same
 * way.
 */
package unnamed;

public final class PollingThread extends Thread implements Action {
   public static long pollInterval;
   public static boolean finished;
   public static String statusMessage;
   public static String errorMessage;
   public static String logMessage;
   public static int index;
   public static int resultCode;
   public static String[] tokens;
   public static String lastValue;
   public static boolean paused;
   final MenuCanvas2 settings;

   @Override
   public final void execute() {
      // advance to the next step, wrapping around at the end
      if (++index >= tokens.length) {
         index = 0;
      }

      GameState.menu.selectedIndex = 3;
      // Only the step from 0 to 1 starts the thread; the next execute takes index to 2, which
      // wraps to 0 and ends run's loop at its next check.
      if (index == 1) {
         this.start();
      }

   }

   /**
    * Walks pageItems in order, building a label for each skill at its position offset; if several
    * configs match, resultCode keeps the cooldown of the last one.
    */
   public static void scanEntries() {
      int offset = 0;
      int count = PlayerSprite.pageItems.size();

      for(int i = 0; i < count; ++i) {
         SkillInfo skill = (SkillInfo)PlayerSprite.pageItems.elementAt(i);
         LabelSprite label = new LabelSprite(Constants.fetchState(), TextDecoder.decode(""), new TileDrawer(Constants.fetchState(), skill, offset), skill, ImageBank.getConfig(skill.skillId));
         GameConfig config = ImageBank.getConfig(skill.skillId);
         if (config.name.indexOf(TextDecoder.decode("")) != -1) {
            resultCode = skill.cooldown;
         }

         ++offset;
      }

   }

   PollingThread(MenuCanvas2 settings) {
      this.settings = settings;
   }

   @Override
   public final void run() {
      while(index != 0 && index < tokens.length) {
         switch(index) {
         case 1:
            short state = TileMap.levelId;
            // Level ids 0 and 70, or a set finished flag, end polling with the same reset as the
            // normal loop exit.
            if (state != 0 && state != 70 && !finished) {
               this.settings.accel = -1;
               // An empty menu item list registers a message and stops polling instead of sending.
               if (MenuCanvas2.items.size() <= 0) {
                  GameScreen3.register(TextDecoder.decode(""));
                  index = 0;
                  finished = false;
                  statusMessage = TextDecoder.decode("");
                  errorMessage = TextDecoder.decode("");
                  logMessage = TextDecoder.decode("");
                  return;
               }

               PacketWriter.getInstance().writeFourBytes(MenuCanvas2.frame.bonus, 1, MenuCanvas2.boardLabel.skillId, MenuCanvas2.boardLabel.ready ? 1 : 0);
               MenuCanvas2.getInstance().midLayer = MenuCanvas2.getInstance().queue2;
               MenuCanvas2.getInstance().layoutItems();
            } else {
               index = 0;
               finished = false;
               statusMessage = TextDecoder.decode("");
               errorMessage = TextDecoder.decode("");
               logMessage = TextDecoder.decode("");
               return;
            }
         }

         // A failed sleep is ignored, so polling continues at pollInterval, 300 ms by default.
         try {
            Thread.sleep(pollInterval);
         } catch (Exception e) {
         }
      }

      index = 0;
      finished = false;
      statusMessage = TextDecoder.decode("");
      errorMessage = TextDecoder.decode("");
      logMessage = TextDecoder.decode("");
   }

   static {
      index = 0;
      tokens = new String[]{TextDecoder.decode(""), TextDecoder.decode("")};
      paused = false;
      pollInterval = 300L;
      errorMessage = TextDecoder.decode("");
      logMessage = TextDecoder.decode("");
      statusMessage = TextDecoder.decode("");
      finished = false;
   }
}

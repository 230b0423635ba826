/*
 * Runs a one-shot relogin check on its own thread: it sends a packet, waits up to 5 seconds for
 * GameConfig2.text to contain a marker, starts BotThread if it is not running, and then clears
 * started.
 */
package unnamed;

public final class ReLoginWatcher extends Thread implements Action {
   public static boolean started = (0xc5 ^ 0xc5) != 0;
   public static int hits = 0xc6 ^ 0xc6;

   @Override
   public final void execute() {
      if (!started) {
         (new Thread(new ReLoginWatcher())).start();
      }

   }

   public static void sleep(long millis) {
      try {
         Thread.sleep(millis);
      } catch (Exception e) {
      }

   }

   private boolean waitForLogin(long timeout) {
      boolean success = (0x62 ^ 0x62) != 0;
      // The text is reset before polling so that text left from an earlier login cannot count as
      // success.
      GameConfig2.text = StringDecoder.decryptString("");
      long startTime = System.currentTimeMillis();

      while (System.currentTimeMillis() - startTime < timeout) {
         if (GameConfig2.text != null && GameConfig2.text.indexOf(StringDecoder.decryptString("")) != -1) {
            success = (0x64 ^ 0x65) != 0;
            // Each successful wait adds one to hits.
            hits += 0x14 ^ 0x15;
            break;
         }

         sleep(200L);
      }

      return success;
   }

   @Override
   public final void run() {
      GameState.menu.active = (0x91 ^ 0x91) != 0;
      PacketWriter.getInstance().writeShortByteInt(113 ^ 0xffffffbc, (byte) (121 ^ 121), 82 ^ 82);
      this.waitForLogin(5000L);

      if (!BotThread.running) {
         (new BotThread()).execute();
      }

      started = (0x76 ^ 0x76) != 0;
   }
}

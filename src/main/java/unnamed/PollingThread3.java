/*
 * Each perform steps a static label index, and this thread is started only when the index becomes
 * 1. While running, the thread wakes every three seconds and sends fixed packets. The phase and
 * finished flags form a handshake with other code: one packet opens a phase, and another closes it
 * once finished is set. The loop ends when a later perform wraps the index back to zero.
 */
package unnamed;

public final class PollingThread3 extends Thread implements Action {
   public static int index = 0;
   public static String[] labels = new String[]{StringDecoder.decryptString(""), StringDecoder.decryptString("")};
   public static int phase = 0;
   public static boolean finished = false;

   public static String currentLabel() {
      return StringDecoder.decryptString("") + labels[index];
   }

   @Override
   public final void perform() {
      // With the two labels, the index alternates between 0 and 1, and wrapping to 0 stops the
      // loop in run.
      if (++index >= labels.length) {
         index = 0;
      }

      if (index == 1) {
         this.start();
      }

   }

   @Override
   public final void run() {
      // Polls every three seconds until the index is cycled back to zero
      while(index != 0 && index < labels.length) {
         switch(index) {
         case 1:
            if (GameScreen3.tertiarySlot != null) {
               PacketWriter.getInstance().sendFixedBytes(1, 6, 2);
            }

            // Sends the opening packet once per phase, because phase becomes 1 right after it is
            // sent.
            if (!finished && phase == 0) {
               PacketWriter.getInstance().sendFixedBytes(0, 6, 2);
               phase = 1;
            }

            // When finished is set elsewhere, this sends the closing packet and resets both flags
            // so that a new phase can open.
            if (finished && phase == 1) {
               PacketWriter.getInstance().sendFixedBytes(1, 6, 2);
               phase = 0;
               finished = false;
            }
         }

         try {
            sleep(3000L);
         } catch (Exception e) {
         }
      }

      // Clears finished on exit so a stale flag does not close the next phase at once.
      finished = false;
   }
}

/*
 * Runs a timed sequence of packet writes on a new thread, and skips starting when the static
 * running flag is already set. execute sets the flag and starts a Thread wrapping this object. run
 * sends fixed writes with sleeps between them and retries one request until Config.text holds an
 * expected string. It then looks for a matching bag entry to send and clears the menu's active
 * flag, and finally resets running so a later execute can start again.
 */
package unnamed;

public final class BackgroundWorker2 extends Thread implements Task {

    public static boolean running = false;

    @Override
    public final synchronized void execute() {
        if (running) {
            return;
        }

        running = true;

        Thread worker = new Thread(this, StringDecoder.decryptString(""));
        worker.start();
    }

    public static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Scans bagSlots in order and sends speed and state for the first non-null entry whose label
     * equals the decoded string, returning true. It returns false when the vector is null, empty
     * or has no match.
     */
    public static boolean Soixam() {
        if (CharacterSprite.bagSlots == null || CharacterSprite.bagSlots.size() == 0) {
            return false;
        }

        int size = CharacterSprite.bagSlots.size();

        for (int i = 0; i < size; i++) {

            SpriteState entry =
                (SpriteState) CharacterSprite.bagSlots.elementAt(i);

            if (entry == null || entry.label == null) {
                continue;
            }

            if (entry.label.equals(StringDecoder.decryptString(""))) {

                PacketWriter.getInstance()
                    .sendShortByte(entry.speed, entry.state);

                return true;
            }
        }

        return false;
    }

    @Override
    public void run() {
        try {

            PacketWriter.getInstance()
                .writeShortByteInt(-50, (byte) 0, 1);

            pause(1000);

            PacketWriter.getInstance()
                .sendByte(47);

            pause(2000);

            // Request up to three times until the expected text arrives.
            for (int i = 0; i < 3; i++) {

                // Cleared before each request so that a reply left from an earlier attempt cannot
                // pass the check below.
                Config.text = null;

                PacketWriter.getInstance()
                    .writeShortByteInt(-6, (byte) 1, 2);

                pause(2000);

                if (Config.text != null
                    && Config.text.contains(StringDecoder.decryptString(""))) {
                    break;
                }
            }

            // When no bag entry matched, a message is shown instead, but the sequence still goes
            // on to close the menu.
            if (!Soixam()) {
                GameContext.showMessage(StringDecoder.decryptString(""));
            }

            pause(1000);

            GameState.menu.active = false;

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // This runs even when a step throws, so a failure does not leave running set and make
            // every later execute return at once.
            running = false;
        }
    }
}

/*
 * Runs a fixed start-up sequence on a background thread: execute spawns a thread whose body is
 * run, which sends forty short-byte-int writes through the shared PacketWriter, pauses for half a
 * second, registers a decoded string with GameScreen3 and lastly clears the menu's active flag.
 * Because the work happens off the caller's thread, execute returns at once and the menu flag
 * stays set until the whole sequence has finished.
 */
package unnamed;

public final class BootstrapThread extends Thread implements Task {

    public static boolean active;

    @Override
    public final void execute() {
        // A fresh BootstrapThread is passed only as the Runnable, so its run body executes on the
        // new wrapping Thread and the instance's own start is not called.
        new Thread(new BootstrapThread()).start();
    }

    /**
     * Sleeps for the given milliseconds; an interrupt cuts the wait short and is printed instead
     * of thrown, so callers carry on without handling InterruptedException.
     */
    public static void sleepQuietly(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends twenty writes for -11 and then the same twenty for -12; in each block, byte-0 value 0
     * is paired in turn with byte-1 values 0, 6, 12, 18 and 24, then the same five repeat with
     * byte-0 value 1.
     */
    @Override
    public final void run() {
        // Start-up sequence of writes
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 0);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 6);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 12);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 18);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 24);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 0);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 6);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 12);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 18);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 24);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 0);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 6);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 12);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 18);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 24);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 0);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 6);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 12);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 18);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 24);

        // Sleep for 500ms
        sleepQuietly(500L);

        // Runs only after the pause, so registration follows every write above.
        GameScreen3.register(StringDecoder.decryptString(""));

        // Cleared last, so code polling this flag sees it drop only once the writes, pause and
        // registration are done.
        GameState.menu.active = false;
    }

}

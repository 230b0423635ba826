/*
 * Runs a fixed sequence of writes through the shared PacketWriter on a background thread. That
 * sequence is started by perform(), the Action hook. After the writes it waits half a second, then
 * calls GameScreen3.register and turns off the shared menu.
 */
package unnamed;

public final class GameLoopThread
extends Thread
implements Action {
    public static boolean paused = false;

    @Override
    public final void perform() {
        // The new instance is used only as a Runnable inside another Thread. run() therefore
        // executes off the caller's thread, and perform returns at once.
        new Thread(new GameLoopThread()).start();
    }

    /**
     * Sleeps the calling thread. If interrupted, it prints the stack trace and returns early
     * instead of throwing.
     */
    public static void pauseFor(long millis) {
        try {
            Thread.sleep(millis);
            return;
        }
        catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
            return;
        }
    }

    @Override
    public final void run() {
        // Calls come in pairs: byte 0, then byte 1. The byte-0 value is 0 for five pairs, then 1
        // for five more. Within each group the byte-1 value steps by 6 through 2, 8, 14, 20 and
        // 26.
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 2);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 8);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 14);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 20);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 26);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 2);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 8);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 14);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 20);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 26);
        // The same twenty-call pattern is repeated with -12 in place of -11.
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 2);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 8);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 14);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 20);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 26);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 2);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 8);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 14);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 20);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 26);
        // Register and the menu change happen only after all forty writes and this delay.
        GameLoopThread.pauseFor(500L);
        GameScreen3.register(StringDecoder.decryptString(""));
        GameState.menu.active = false;
    }
}

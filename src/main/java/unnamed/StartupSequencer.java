/*
 * Sends a fixed startup sequence of packets on a background thread, then waits briefly, registers
 * a message with GameScreen3 and deactivates the menu. execute is the entry point: it starts a
 * thread whose run method does all the writing, so the caller returns at once and the packets go
 * out in order from that one thread.
 */
package unnamed;

public final class StartupSequencer
        extends Thread
        implements Action {

    public static boolean running = false;

    @Override
    public final void execute() {
        // The fresh StartupSequencer serves only as the Runnable, and the wrapping Thread is the
        // one started, so each execute call launches its own separate sequence.
        Thread my_thread = new Thread(new StartupSequencer());

        my_thread.start();
    }

    /**
     * Sleeps for the given milliseconds; an interrupt prints its stack trace and ends the wait
     * early instead of propagating.
     */
    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void run() {
        // Forty writes in two groups of twenty, first with code -11 and then with -12. Within a
        // group, writes alternate byte 0 and byte 1. The five byte-1 values step by six (1, 7, 13,
        // 19, 25), and the byte-0 value is 0 for the first five pairs and 1 for the next five.
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 1);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 7);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 13);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 19);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 25);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 1);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 7);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 13);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 19);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 25);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 1);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 7);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 13);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 19);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 25);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 1);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 7);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 13);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 19);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 25);
        // The half-second pause separates the packet burst from the message and menu change that
        // follow.
        pause(500L);
        GameScreen3.register(StringDecoder.decryptString(""));
        GameState.menu.active = false;
    }
}

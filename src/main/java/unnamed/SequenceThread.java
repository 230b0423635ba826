/*
 * Runs a fixed series of PacketWriter writes on a background thread, then waits, registers a
 * decoded string with GameScreen3 and turns the shared menu off. execute only launches the thread;
 * all the work happens in run, in a fixed order.
 */
package unnamed;

public final class SequenceThread extends Thread implements Task {

    /**
     * 4 ^ 4 is 0, so this flag starts false.
     */
    public static boolean running = (4 ^ 4) != 0;

    @Override
    public final void execute() {
        // A fresh SequenceThread is wrapped as the Runnable of a new Thread and started, so run
        // executes off the caller's thread rather than on this instance.
        new Thread(new SequenceThread()).start();
    }

    public static void sleepQuietly(long millis) {
        // On interruption the stack trace is printed and the method returns early instead of
        // throwing.
        try { Thread.sleep(millis);  } catch (InterruptedException e) { e.printStackTrace(); }
    }

    @Override
    public final void run() {
// Twenty writes with first argument -11 follow. They alternate a (byte)0 write and a (byte)1
// write. The (byte)0 write carries 0 for the first ten and 1 for the next ten. The (byte)1 write
// cycles through 3, 9, 15, 21 and 27, stepping by 6.
PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 0);
PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 3);
PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 0);
PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 9);
PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 0);
PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 15);
PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 0);
PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 21);
PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 0);
PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 27);
PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 1);
PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 3);
PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 1);
PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 9);
PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 1);
PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 15);
PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 1);
PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 21);
PacketWriter.getInstance().writeShortByteInt(-11, (byte) 0, 1);
PacketWriter.getInstance().writeShortByteInt(-11, (byte) 1, 27);
// The same twenty-write pattern repeats with -12 in place of -11.
PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 0);
PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 3);
PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 0);
PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 9);
PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 0);
PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 15);
PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 0);
PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 21);
PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 0);
PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 27);
PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 1);
PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 3);
PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 1);
PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 9);
PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 1);
PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 15);
PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 1);
PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 21);
PacketWriter.getInstance().writeShortByteInt(-12, (byte) 0, 1);
PacketWriter.getInstance().writeShortByteInt(-12, (byte) 1, 27);

// Waits half a second after the last write, before the register call and the menu change.
sleepQuietly(500);
GameScreen3.register(StringDecoder.decryptString(""));
// The menu is deactivated only after registration, as the final step.
GameState.menu.active=false;
    }

}

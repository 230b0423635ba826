/*
 * Runs a fixed sequence of packet writes on a background thread whenever this action is performed.
 * perform clears the static active flag and starts a thread on a fresh Launcher2. Its run sends 40
 * records through the shared PacketWriter singleton, sleeps half a second, clears
 * GameState.menu.active, then sets active to true again. So active is false while a sequence is in
 * flight and true once it has finished.
 */
package unnamed;

public final class Launcher2 extends Thread implements Action {

    public static boolean active = false;

    @Override
    public final void perform()
    {
        // Cleared before the thread starts, so any caller polling active sees false at once, not
        // only after run begins.
        active = false;
        // The new Launcher2 is wrapped in a separate Thread, so run executes off the caller's
        // thread and perform returns immediately.
        Thread thread;
        (thread = new Thread(new Launcher2())).start();
    }

    /**
     * Stop thread execution for the specified time
     * @param millis Time in milliseconds
     */
    public static void pause(long millis)
    {
        try
        {
            Thread.sleep(millis);
            return;
        }
        catch (InterruptedException e)
        {
            // An interrupt only ends the wait early: the trace is printed and pause returns
            // normally, so run still goes on to its flag updates.
            e.printStackTrace();
        }
    }

    /**
     * Writes a fixed packet sequence, waits, then clears the shared flag and sets this one.
     */
    @Override
    public final void run()
    {
        // Writes for opcode -11 come in pairs: a byte-0 record with 0 or 1, then a byte-1 record
        // with 5, 11, 17, 23 or 29, stepping by 6. The first ten writes use 0 in the byte-0
        // records and the next ten repeat the steps with 1.
        PacketWriter.getInstance()
                .writeShortByteInt(-11, (byte) 0, 0);
        PacketWriter.getInstance()
                .writeShortByteInt(-11, (byte) 1, 5);
        PacketWriter.getInstance()
                .writeShortByteInt(-11, (byte) 0, 0);
        PacketWriter.getInstance()
                .writeShortByteInt(-11, (byte) 1, 11);
        PacketWriter.getInstance()
                .writeShortByteInt(-11, (byte) 0, 0);
        PacketWriter.getInstance()
                .writeShortByteInt(-11, (byte) 1, 17);
        PacketWriter.getInstance()
                .writeShortByteInt(-11, (byte) 0, 0);
        PacketWriter.getInstance()
                .writeShortByteInt(-11, (byte) 1, 23);
        PacketWriter.getInstance()
                .writeShortByteInt(-11, (byte) 0, 0);
        PacketWriter.getInstance()
                .writeShortByteInt(-11, (byte) 1, 29);
        PacketWriter.getInstance()
                .writeShortByteInt(-11, (byte) 0, 1);
        PacketWriter.getInstance()
                .writeShortByteInt(-11, (byte) 1, 5);
        PacketWriter.getInstance()
                .writeShortByteInt(-11, (byte) 0, 1);
        PacketWriter.getInstance()
                .writeShortByteInt(-11, (byte) 1, 11);
        PacketWriter.getInstance()
                .writeShortByteInt(-11, (byte) 0, 1);
        PacketWriter.getInstance()
                .writeShortByteInt(-11, (byte) 1, 17);
        PacketWriter.getInstance()
                .writeShortByteInt(-11, (byte) 0, 1);
        PacketWriter.getInstance()
                .writeShortByteInt(-11, (byte) 1, 23);
        PacketWriter.getInstance()
                .writeShortByteInt(-11, (byte) 0, 1);
        PacketWriter.getInstance()
                .writeShortByteInt(-11, (byte) 1, 29);
        // The same twenty-write pattern as above, sent again with opcode -12.
        PacketWriter.getInstance()
                .writeShortByteInt(-12, (byte) 0, 0);
        PacketWriter.getInstance()
                .writeShortByteInt(-12, (byte) 1, 5);
        PacketWriter.getInstance()
                .writeShortByteInt(-12, (byte) 0, 0);
        PacketWriter.getInstance()
                .writeShortByteInt(-12, (byte) 1, 11);
        PacketWriter.getInstance()
                .writeShortByteInt(-12, (byte) 0, 0);
        PacketWriter.getInstance()
                .writeShortByteInt(-12, (byte) 1, 17);
        PacketWriter.getInstance()
                .writeShortByteInt(-12, (byte) 0, 0);
        PacketWriter.getInstance()
                .writeShortByteInt(-12, (byte) 1, 23);
        PacketWriter.getInstance()
                .writeShortByteInt(-12, (byte) 0, 0);
        PacketWriter.getInstance()
                .writeShortByteInt(-12, (byte) 1, 29);
        PacketWriter.getInstance()
                .writeShortByteInt(-12, (byte) 0, 1);
        PacketWriter.getInstance()
                .writeShortByteInt(-12, (byte) 1, 5);
        PacketWriter.getInstance()
                .writeShortByteInt(-12, (byte) 0, 1);
        PacketWriter.getInstance()
                .writeShortByteInt(-12, (byte) 1, 11);
        PacketWriter.getInstance()
                .writeShortByteInt(-12, (byte) 0, 1);
        PacketWriter.getInstance()
                .writeShortByteInt(-12, (byte) 1, 17);
        PacketWriter.getInstance()
                .writeShortByteInt(-12, (byte) 0, 1);
        PacketWriter.getInstance()
                .writeShortByteInt(-12, (byte) 1, 23);
        PacketWriter.getInstance()
                .writeShortByteInt(-12, (byte) 0, 1);
        PacketWriter.getInstance()
                .writeShortByteInt(-12, (byte) 1, 29);
        // Holds back the flag updates for 500 ms after the last write has been queued.
        pause(500L);
        // The menu flag is cleared before active is set, so code that waits on active finds the
        // menu already inactive.
        GameState.menu.active = false;
        active = true;
    }
}

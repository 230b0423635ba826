/*
 * Sends a fixed run of 40 writes through the shared PacketWriter on a new thread. It then waits
 * half a second, registers a decoded text with GameScreen3 and turns the game menu off. execute()
 * is the entry point: it hands a new instance to a plain Thread as its Runnable, so run(),
 * including its sleep, happens off the caller's thread. The static pause helper can also be called
 * on its own.
 */
package unnamed;

public final class WorkerThread4 extends Thread implements Action {
    /**
     * Starts false, because (0xb5 ^ 0xb5) != 0 is false, and nothing in this class changes it.
     */
    public static boolean enabled = (0xb5 ^ 0xb5) != 0;

    /**
     * Each call builds a new WorkerThread4 and starts it as another Thread's target, so every
     * execute() sends the whole sequence again.
     */
    @Override
    public final void execute() {
        (new Thread(new WorkerThread4())).start();
    }

    /**
     * Sleeps the current thread for millis. An interrupt ends the sleep early, prints the stack
     * trace and returns normally, so callers cannot tell a full pause from a shortened one.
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
        // The 40 calls form two blocks of twenty. In this first block the first argument always
        // evaluates to -11, for example 0x19 ^ 0xffffffec = 0xfffffff5. The byte alternates 0, 1.
        // Byte-0 calls pass 0 five times, then 1 five times, and byte-1 calls pass 4, 10, 16, 22,
        // 28 twice over.
        PacketWriter.getInstance().writeShortByteInt(0x19 ^ 0xffffffec, (byte)(0xa3 ^ 0xa3), 0x23 ^ 0x23);
        PacketWriter.getInstance().writeShortByteInt(0x1d ^ 0xffffffe8, (byte)(0x97 ^ 0x96), 0x82 ^ 0x86);
        PacketWriter.getInstance().writeShortByteInt(7 ^ 0xfffffff2, (byte)(0x6f ^ 0x6f), 0x66 ^ 0x66);
        PacketWriter.getInstance().writeShortByteInt(0x6B ^ 0xffffff9e, (byte)(0x4f ^ 0x4e), 0xa7 ^ 0xad);
        PacketWriter.getInstance().writeShortByteInt(0x99 ^ 0xffffff6c, (byte)(0xbb ^ 0xbb), 0x97 ^ 0x97);
        PacketWriter.getInstance().writeShortByteInt(0x41 ^ 0xffffffb4, (byte)(0x49 ^ 0x48), 0xb5 ^ 0xa5);
        PacketWriter.getInstance().writeShortByteInt(0x73 ^ 0xffffff86, (byte)(0x51 ^ 0x51), 0x4a ^ 0x4a);
        PacketWriter.getInstance().writeShortByteInt(0x2f ^ 0xffffffda, (byte)(0x19 ^ 0x18), 0x14 ^ 2);
        PacketWriter.getInstance().writeShortByteInt(0xb ^ 0xfffffffe, (byte)(0x17 ^ 0x17), 0x2b ^ 0x2b);
        PacketWriter.getInstance().writeShortByteInt(0x7d ^ 0xffffff88, (byte)(0x19 ^ 0x18), 3 ^ 0x1f);
        // From this call on, byte-0 calls in the block pass 1 instead of 0, for example 8 ^ 9 = 1.
        PacketWriter.getInstance().writeShortByteInt(0xb ^ 0xfffffffe, (byte)(3 ^ 3), 8 ^ 9);
        PacketWriter.getInstance().writeShortByteInt(0x5d ^ 0xffffffa8, (byte)(0x63 ^ 0x62), 0xb8 ^ 0xbc);
        PacketWriter.getInstance().writeShortByteInt(0x20 ^ 0xffffffd5, (byte)(0xb5 ^ 0xb5), 0xa0 ^ 0xa1);
        PacketWriter.getInstance().writeShortByteInt(0xb4 ^ 0xffffff41, (byte)(0x88 ^ 0x89), 0x78 ^ 0x72);
        PacketWriter.getInstance().writeShortByteInt(0x92 ^ 0xffffff67, (byte)(0x8f ^ 0x8f), 0x29 ^ 0x28);
        PacketWriter.getInstance().writeShortByteInt(0x87 ^ 0xffffff72, (byte)(0xb ^ 0xa), 0x26 ^ 0x36);
        PacketWriter.getInstance().writeShortByteInt(1 ^ 0xfffffff4, (byte)(0x22 ^ 0x22), 0x41 ^ 0x40);
        PacketWriter.getInstance().writeShortByteInt(0x6d ^ 0xffffff98, (byte)(0x33 ^ 0x32), 0xbb ^ 0xad);
        PacketWriter.getInstance().writeShortByteInt(0x3a ^ 0xffffffcf, (byte)(0xb3 ^ 0xb3), 0xa8 ^ 0xa9);
        PacketWriter.getInstance().writeShortByteInt(0xa0 ^ 0xffffff55, (byte)(0x73 ^ 0x72), 0x9b ^ 0x87);
        // The second block repeats the same byte and int pattern, but the first argument now
        // evaluates to -12 (0x94 ^ 0xffffff60 = 0xfffffff4).
        PacketWriter.getInstance().writeShortByteInt(0x94 ^ 0xffffff60, (byte)(0xc8 ^ 0xc8), 0x85 ^ 0x85);
        PacketWriter.getInstance().writeShortByteInt(0x67 ^ 0xffffff93, (byte)(0x47 ^ 0x46), 0x26 ^ 0x22);
        PacketWriter.getInstance().writeShortByteInt(0x44 ^ 0xffffffb0, (byte)(0x1f ^ 0x1f), 0x26 ^ 0x26);
        PacketWriter.getInstance().writeShortByteInt(0x33 ^ 0xffffffc7, (byte)(0x15 ^ 0x14), 0xe ^ 4);
        PacketWriter.getInstance().writeShortByteInt(0x65 ^ 0xffffff91, (byte)(0xbe ^ 0xbe), 0xbc ^ 0xbc);
        PacketWriter.getInstance().writeShortByteInt(0xbd ^ 0xffffff49, (byte)(0xc ^ 0xd), 0xc7 ^ 0xd7);
        PacketWriter.getInstance().writeShortByteInt(0x1f ^ 0xffffffeb, (byte)(0x11 ^ 0x11), 0x6b ^ 0x6b);
        PacketWriter.getInstance().writeShortByteInt(0x81 ^ 0xffffff75, (byte)(0xc3 ^ 0xc2), 0xa0 ^ 0xb6);
        PacketWriter.getInstance().writeShortByteInt(0x83 ^ 0xffffff77, (byte)(0x9d ^ 0x9d), 0x11 ^ 0x11);
        PacketWriter.getInstance().writeShortByteInt(0x29 ^ 0xffffffdd, (byte)(0x2b ^ 0x2a), 0x23 ^ 0x3f);
        PacketWriter.getInstance().writeShortByteInt(0x8c ^ 0xffffff78, (byte)(0x41 ^ 0x41), 0x73 ^ 0x72);
        PacketWriter.getInstance().writeShortByteInt(0x6c ^ 0xffffff98, (byte)(0xc1 ^ 0xc0), 0x9a ^ 0x9e);
        PacketWriter.getInstance().writeShortByteInt(0xb1 ^ 0xffffff45, (byte)(0x13 ^ 0x13), 0x9b ^ 0x9a);
        PacketWriter.getInstance().writeShortByteInt(0x7e ^ 0xffffff8a, (byte)(0xe ^ 0xf), 0xa1 ^ 0xab);
        PacketWriter.getInstance().writeShortByteInt(0x5b ^ 0xffffffaf, (byte)(0x59 ^ 0x59), 0x93 ^ 0x92);
        PacketWriter.getInstance().writeShortByteInt(0xa0 ^ 0xffffff54, (byte)(0x99 ^ 0x98), 0x8c ^ 0x9c);
        PacketWriter.getInstance().writeShortByteInt(0x2d ^ 0xffffffd9, (byte)(0xaf ^ 0xaf), 0x11 ^ 0x10);
        PacketWriter.getInstance().writeShortByteInt(0x9e ^ 0xffffff6a, (byte)(0x5b ^ 0x5a), 0x74 ^ 0x62);
        PacketWriter.getInstance().writeShortByteInt(0xbc ^ 0xffffff48, (byte)(5 ^ 5), 0x58 ^ 0x59);
        PacketWriter.getInstance().writeShortByteInt(0x39 ^ 0xffffffcd, (byte)(0x5A ^ 0x5b), 0x82 ^ 0x9e);
        // The half-second wait comes after every write and before the registration, and it blocks
        // only this worker thread when started through execute().
        pause(500L);
        GameScreen3.register(StringDecoder.text(""));
        // The menu turns off last, after the registration, since (0xa9 ^ 0xa9) != 0 is false.
        GameState.menu.active = (0xa9 ^ 0xa9) != 0;
    }
}

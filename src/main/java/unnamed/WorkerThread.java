/*
 * Drives a repeating, staged request loop on its own thread, toggled by perform() through the
 * static state index into strings. Each pass in run() writes a kind-specific sequence of keyed
 * values, then for stages 1 to 4 marks a range, sends the unlocked table size and fetches the
 * latest Item2 via EntryMarker.lastEntry(). The dispatch methods scan that item's entries and
 * either set the flag that lets the next stage run, or zero state and set aborted, which ends the
 * loop. All coordination goes through static fields shared with perform(), reset() and clear(), so
 * every instance reads the same flags.
 */
package unnamed;

public final class WorkerThread extends Thread implements Action {

    /**
     * Index into strings; 0 means idle and makes run() return, and 1 is the only value run() acts
     * on. perform() wraps it to 0 once it reaches strings.length, so with two entries it
     * alternates 0, 1, 0.
     */
    public static int state;
    /**
     * Labels indexed by state; its length sets how far perform() counts before wrapping. clear()
     * sets it to null, after which perform() and currentLabel() need reset() first.
     */
    public static String[] strings;
    /**
     * Written here only by clear(), which sets it false.
     */
    public static boolean closing;

    /**
     * Stage gates: dispatchFirst, dispatchSecond and dispatchThird set them when their scan ends
     * with state still nonzero, and run() clears each after its stage runs; perform() clears all
     * three when starting.
     */
    public static boolean sendFirst;
    public static boolean sendSecond;
    public static boolean sendThird;
    /**
     * Set when a dispatch zeroes state; it blocks the remaining stages of the current pass, and
     * only perform() clears it.
     */
    public static boolean aborted;
    /**
     * Pause in milliseconds between steps; a pass that runs all four stages sleeps twelve times,
     * 3600 ms at the default 300, and a pass that stops after stage 1 sleeps four times, 1200 ms.
     */
    public static long delayMillis;
    // The text ConfigApplier takes from the input box and sends with its request.
    public static String message;

    /**
     * Per-instance request parameters read only by run(): kind picks the value sequence, mode and
     * count are written as values, and offset and length go to each markRange call.
     */
    public int mode = 0;
    public int offset;
    public int length;
    public int kind;
    public int count;

    static {
        // Two entries, so state cycles between 0 and 1; reset() rebuilds the same array.
        strings = new String[]{
                StringDecoder.decryptString(""),
                StringDecoder.decryptString(""),
        };
        state = 0;
        delayMillis = 300L;
    }

    /**
     * Prefix plus the label for the current state; throws if clear() left strings null.
     */
    public static String currentLabel() {
        return new StringBuffer(StringDecoder.decryptString(""))
                .append(strings[state])
                .toString();
    }

    public WorkerThread(int mode, int offset, int length, int kind, int count) {
        this.mode = mode;
        this.offset = offset;
        this.length = length;
        this.kind = kind;
        this.count = count;
    }

    // Moves to the next state; reaching state 1 resets the flags and starts the thread.
    public final void perform() {
        // With two strings, 0 becomes 1 and starts the loop, while 1 wraps to 0, which run() sees
        // at its next check and returns.
        state++;
        if (state >= strings.length) {
            state = 0;
        }

        // Set on every toggle, both when starting and when stopping.
        GameState.sharedState.mode = 3;
        if (state == 1) {
            // run() returns as soon as running is false, so it must be true before start(); the
            // flags are cleared so nothing left from an earlier pass opens a stage early.
            GameConfig2.running = true;
            sendFirst = false;
            sendSecond = false;
            sendThird = false;
            aborted = false;
            start();
        }
    }

    /**
     * Checks the item's entries for a stop condition; if none is found and state is still nonzero,
     * it opens stage 2 by setting sendFirst.
     */
    public static void dispatchFirst(Item2 item) {
        // A match in GameConfig2.text zeroes state and sets aborted but does not skip the scan
        // below; since state is then 0, sendFirst stays false.
        if (GameConfig2.text.indexOf(StringDecoder.decryptString("")) != -1) {
            state = 0;
            aborted = true;
        }

        String joined = StringDecoder.decryptString("");
        int size = item.entries.size();

        // Index 0 is skipped, so an item with one entry or none runs no scan and only the text
        // check above decides the outcome.
        for (int i = 1; i < size; i++) {
            CellData cell =
                    (CellData) item.entries.elementAt(i);

            String line = new StringBuffer()
                    .append(cell.getLabel(item.target))
                    .append(cell.getText())
                    .append(cell.isVisible()
                            ? StringDecoder.decryptString("")
                            : StringDecoder.decryptString(""))
                    .toString();

            // joined keeps every line so far, so the search below also finds a match that spans
            // two entries.
            joined = new StringBuffer()
                    .append(joined)
                    .append(Item2.joinWith(line, String.valueOf(cell.getValue(false))))
                    .toString();

            // The first match stops the scan, zeroes state, sets aborted and shows a message;
            // later entries are not read.
            if (joined.indexOf(StringDecoder.decryptString("")) != -1) {
                state = 0;
                aborted = true;
                GameContext.showMessage(StringDecoder.decryptString(""));
                break;
            }
        }

        if (state != 0) {
            sendFirst = true;
        }
    }

    /**
     * Same scan as dispatchFirst, run on the stage 2 item; success sets sendSecond, which opens
     * stage 3.
     */
    public static void dispatchSecond(Item2 item) {
        if (GameConfig2.text.indexOf(StringDecoder.decryptString("")) != -1) {
            state = 0;
            aborted = true;
        }

        String joined = StringDecoder.decryptString("");
        int size = item.entries.size();

        for (int i = 1; i < size; i++) {
            CellData cell =
                    (CellData) item.entries.elementAt(i);

            String line = new StringBuffer()
                    .append(cell.getLabel(item.target))
                    .append(cell.getText())
                    .append(cell.isVisible()
                            ? StringDecoder.decryptString("")
                            : StringDecoder.decryptString(""))
                    .toString();

            joined = new StringBuffer()
                    .append(joined)
                    .append(Item2.joinWith(line, String.valueOf(cell.getValue(false))))
                    .toString();

            if (joined.indexOf(StringDecoder.decryptString("")) != -1) {
                state = 0;
                aborted = true;
                GameContext.showMessage(StringDecoder.decryptString(""));
                break;
            }
        }

        if (state != 0) {
            sendSecond = true;
        }
    }

    /**
     * Same scan, run on the stage 3 item; success sets sendThird, which opens stage 4.
     */
    public static void dispatchThird(Item2 item) {
        if (GameConfig2.text.indexOf(StringDecoder.decryptString("")) != -1) {
            state = 0;
            aborted = true;
        }

        String joined = StringDecoder.decryptString("");
        int size = item.entries.size();

        for (int i = 1; i < size; i++) {
            CellData cell =
                    (CellData) item.entries.elementAt(i);

            String line = new StringBuffer()
                    .append(cell.getLabel(item.target))
                    .append(cell.getText())
                    .append(cell.isVisible()
                            ? StringDecoder.decryptString("")
                            : StringDecoder.decryptString(""))
                    .toString();

            joined = new StringBuffer()
                    .append(joined)
                    .append(Item2.joinWith(line, String.valueOf(cell.getValue(false))))
                    .toString();

            if (joined.indexOf(StringDecoder.decryptString("")) != -1) {
                state = 0;
                aborted = true;
                GameContext.showMessage(StringDecoder.decryptString(""));
                break;
            }
        }

        if (state != 0) {
            sendThird = true;
        }
    }

    /**
     * Same scan on the stage 4 item but sets no flag, since no stage follows; only its abort path
     * affects run(), ending the loop at the next check.
     */
    public static void dispatchFourth(Item2 item) {
        if (GameConfig2.text.indexOf(StringDecoder.decryptString("")) != -1) {
            state = 0;
            aborted = true;
        }

        String joined = StringDecoder.decryptString("");
        int size = item.entries.size();

        for (int i = 1; i < size; i++) {
            CellData cell =
                    (CellData) item.entries.elementAt(i);

            String line = new StringBuffer()
                    .append(cell.getLabel(item.target))
                    .append(cell.getText())
                    .append(cell.isVisible()
                            ? StringDecoder.decryptString("")
                            : StringDecoder.decryptString(""))
                    .toString();

            joined = new StringBuffer()
                    .append(joined)
                    .append(Item2.joinWith(line, String.valueOf(cell.getValue(false))))
                    .toString();

            if (joined.indexOf(StringDecoder.decryptString("")) != -1) {
                state = 0;
                aborted = true;
                GameContext.showMessage(StringDecoder.decryptString(""));
                break;
            }
        }
    }

    /**
     * Loops until state leaves 1 to strings.length minus 1 or GameConfig2.running turns false;
     * both are checked only at the top of each pass, so a change mid-pass takes effect after the
     * remaining steps and the closing sleep.
     */
    @Override
    public final void run() {
        while (true) {
            if (state == 0 || state >= strings.length) return;
            if (!GameConfig2.running) return;

            switch (state) {
                case 1:
                    Item2 first = null;
                    Item2 second = null;

                    // Kind 1 writes three keyed values; kinds 2 to 6 write five, where key 5 gets
                    // kind plus 1, so kind 4 writes keys 3, 4, 5, 6, 11 with mode, count, 5, 3, 2.
                    // Any other kind writes nothing and the pass continues.
                    switch (kind) {
                        case 1:
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 1, mode);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 2, 3);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 11, 2);
                            break;

                        case 2:
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 3, mode);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 4, count);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 5, 3);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 6, 3);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 11, 2);
                            break;

                        case 3:
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 3, mode);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 4, count);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 5, 4);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 6, 3);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 11, 2);
                            break;

                        case 4:
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 3, mode);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 4, count);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 5, 5);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 6, 3);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 11, 2);
                            break;

                        case 5:
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 3, mode);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 4, count);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 5, 6);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 6, 3);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 11, 2);
                            break;

                        case 6:
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 3, mode);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 4, count);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 5, 7);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 6, 3);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 11, 2);
                            break;

                        default:
                            break;
                    }

                    sleepQuietly(delayMillis);

                    // The middle argument is the stage number, 1 to 4; each stage keeps the same
                    // mark, collect, send, wait, fetch order, so lastEntry() is read only after a
                    // delayMillis pause.
                    EntryMarker.markRange(
                            offset,
                            1,
                            length
                    );

                    // collectUnlocked runs before the size is read, so the count sent reflects the
                    // refreshed table; the size is cast to short.
                    GameConfig2.table.collectUnlocked();
                    PacketWriter.getInstance().sendWithShort(
                            (short) GameConfig2.table.entries.size(),
                            Constants.SCREEN_REGION,
                            GameConfig2.limit
                    );

                    sleepQuietly(delayMillis);
                    Item2 current = EntryMarker.lastEntry();

                    dispatchFirst(current);
                    sleepQuietly(delayMillis);

                    // Entered only when dispatchFirst found no stop condition; it sends
                    // current.bonus before requesting stage 2.
                    if (sendFirst && !aborted) {
                        PacketWriter.getInstance().sendPair(10, current.bonus);
                        PacketWriter.getInstance().writeShortByteInt(-502, (byte) 0, 2);

                        sleepQuietly(delayMillis);

                        EntryMarker.markRange(
                                offset,
                                2,
                                length
                        );

                        GameConfig2.table.collectUnlocked();
                        PacketWriter.getInstance().sendWithShort(
                                (short) GameConfig2.table.entries.size(),
                                Constants.SCREEN_REGION,
                                GameConfig2.limit
                        );

                        sleepQuietly(delayMillis);
                        first = EntryMarker.lastEntry();

                        dispatchSecond(first);
                        sleepQuietly(delayMillis);

                        // Cleared so a later pass reaches stage 2 only if its own dispatchFirst
                        // sets the flag again.
                        sendFirst = false;
                    }

                    if (sendSecond && !aborted) {
                        // first was assigned in the stage 2 block, since dispatchSecond, which
                        // sets sendSecond, is called only there.
                        PacketWriter.getInstance().sendPair(10, first.bonus);
                        PacketWriter.getInstance().writeShortByteInt(-502, (byte) 0, 2);

                        sleepQuietly(delayMillis);

                        EntryMarker.markRange(
                                offset,
                                3,
                                length
                        );

                        GameConfig2.table.collectUnlocked();
                        PacketWriter.getInstance().sendWithShort(
                                (short) GameConfig2.table.entries.size(),
                                Constants.SCREEN_REGION,
                                GameConfig2.limit
                        );

                        sleepQuietly(delayMillis);
                        second = EntryMarker.lastEntry();

                        dispatchThird(second);
                        sleepQuietly(delayMillis);

                        sendSecond = false;
                    }

                    if (sendThird && !aborted) {
                        // second was assigned in the stage 3 block, where dispatchThird, the only
                        // setter of sendThird, is called.
                        PacketWriter.getInstance().sendPair(10, second.bonus);
                        PacketWriter.getInstance().writeShortByteInt(-502, (byte) 0, 2);

                        sleepQuietly(delayMillis);

                        EntryMarker.markRange(
                                offset,
                                4,
                                length
                        );

                        GameConfig2.table.collectUnlocked();
                        PacketWriter.getInstance().sendWithShort(
                                (short) GameConfig2.table.entries.size(),
                                Constants.SCREEN_REGION,
                                GameConfig2.limit
                        );

                        sleepQuietly(delayMillis);

                        // No sleep follows this dispatch; the closing sleep below paces the next
                        // pass.
                        dispatchFourth(EntryMarker.lastEntry());

                        sendThird = false;
                    }

                    try {
                        // This pause catches any Exception and keeps looping; like sleepQuietly,
                        // it does not stop the loop on interruption.
                        sleep(delayMillis);
                    } catch (Exception e) {
                        // keep polling
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Returns to idle with fresh labels; needed after clear() before perform() or currentLabel().
     */
    public static void reset() {
        state = 0;
        strings = new String[]{
                StringDecoder.decryptString(""),
                StringDecoder.decryptString(""),
        };
    }

    /**
     * Leaves strings null, so perform() and currentLabel() throw until reset() runs; a running
     * loop returns at its next check because state is 0 and is tested first.
     */
    public static void clear() {
        state = 0;
        strings = null;
        closing = false;
    }

    /**
     * Interruption is printed and swallowed, so interrupt() alone does not end run(); changing
     * state or GameConfig2.running does.
     */
    public static void sleepQuietly(long millis) {
        try {
            sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Runs a toggled background loop that sends packets and steps a chain of up to four stages,
 * stopping a chain when a scanned entry contains a marker text. perform() flips the static index;
 * when it lands on 1 it clears the flags and starts this thread, and run() keeps looping while
 * index stays non-zero. Each stage marks a range, collects unlocked items, sends them, then hands
 * the newest entry to a scan method. The scan methods report back through static flags
 * (primaryDone, secondaryDone, tertiaryDone, aborted), which run() reads to decide whether the
 * next stage runs.
 */
package unnamed;

public final class TaskRunner4 extends Thread implements Action {
    /**
     * Constructor arguments kept per instance: firstValue goes into every mode's packets,
     * fourthValue only into modes 2 to 6, and secondValue and thirdValue bound each markRange
     * call.
     */
    public int firstValue = 0;
    public int secondValue;
    public int thirdValue;
    /**
     * Selects run()'s opening packet sequence; a value outside 1 to 6 sends none of them, but the
     * staged chain still runs.
     */
    public int mode;
    public int fourthValue;
    /**
     * Shared toggle position: 0 means idle, and any non-zero index below entries.length keeps
     * run() looping.
     */
    public static int index;
    /**
     * Two labels, so perform() alternates index between 0 and 1.
     */
    public static String[] entries = new String[]{StringDecoder.decryptString(""), StringDecoder.decryptString("")};
    public static boolean stopped = false;
    /**
     * Set by the matching scan method when it ends with index non-zero; run() checks it to enter
     * the next stage and clears it afterwards.
     */
    public static boolean primaryDone = false;
    public static boolean secondaryDone = false;
    public static boolean tertiaryDone = false;
    /**
     * Set by any scan that meets the marker text; it blocks the remaining stages of the round and
     * is cleared only by perform().
     */
    public static boolean aborted = false;
    /**
     * Wait used between every send, mark and scan step, and once at the end of each round.
     */
    public static long delayMillis = 300L;

    /**
     * Prefixes the label at the current index; throws while entries is null (after clearState)
     * until reset() restores it.
     */
    public static String currentEntry() {
        return new StringBuffer(StringDecoder.decryptString("")).append(entries[index]).toString();
    }

    public TaskRunner4(int firstValue, int secondValue, int thirdValue, int mode, int fourthValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.mode = mode;
        this.fourthValue = fourthValue;
    }

    @Override
    public final void perform() {
        // Wraps at entries.length, so with two labels the sequence is 0, 1, 0, 1.
        ++index;
        if (index >= entries.length) {
            index = 0;
        }
        // Runs on both toggle directions, so turning the loop off also sets the shared mode to 3.
        GameState.sharedState.mode = 3;
        // Starting the worker thread only when switching to the first entry
        if (index == 1) {
            // Flags from an earlier run are cleared so a stale aborted or done value cannot skip
            // or end the first round.
            GameConfig2.running = true;
            primaryDone = false;
            secondaryDone = false;
            tertiaryDone = false;
            aborted = false;
            // Thread.start() throws IllegalThreadStateException if called twice on one object, so
            // each instance can be switched on only once; turning it on again needs a new
            // TaskRunner4.
            this.start();
        }
    }

    /**
     * Builds one growing string from cells 1 onward (cell 0 is skipped), each cell adding label,
     * text and a visibility suffix joined to its value. It stops at the first cell after which the
     * whole string holds the marker. The match can span earlier cells, and with fewer than two
     * cells nothing is scanned.
     */
    public static void scanPrimary(Item2 item2) {
        // A marker in the global text aborts without returning; the loop still runs, but index is
        // now 0, so primaryDone stays false.
        if (GameConfig2.text.indexOf(StringDecoder.decryptString("")) != -1) {
            index = 0;
            aborted = true;
        }
        String string = StringDecoder.decryptString("");
        int cnt = item2.entries.size();
        for (int i = 1; i < cnt; ++i) {
            CellData cellData = (CellData)item2.entries.elementAt(i);
            String string2 = new StringBuffer(String.valueOf(String.valueOf(String.valueOf(cellData.getLabel(item2.target))))).append(cellData.getText()).append(cellData.isVisible() ? StringDecoder.decryptString("") : StringDecoder.decryptString("")).toString();
            string = new StringBuffer(String.valueOf(String.valueOf(string))).append(Item2.joinWith(string2, String.valueOf(cellData.getValue(false)))).toString();
            if (string.indexOf(StringDecoder.decryptString("")) != -1) {
                index = 0;
                aborted = true;
                GameContext.showMessage(StringDecoder.decryptString(""));
                break;
            }
        }
        // Also stays false if the user toggled the loop off while the scan ran.
        if (index != 0) {
            primaryDone = true;
        }
    }

    /**
     * Same scan as scanPrimary; on success it enables the third stage.
     */
    public static void scanSecondary(Item2 item2) {
        if (GameConfig2.text.indexOf(StringDecoder.decryptString("")) != -1) {
            index = 0;
            aborted = true;
        }
        String string = StringDecoder.decryptString("");
        int cnt = item2.entries.size();
        for (int i = 1; i < cnt; ++i) {
            CellData cellData = (CellData)item2.entries.elementAt(i);
            String string2 = new StringBuffer(String.valueOf(String.valueOf(String.valueOf(cellData.getLabel(item2.target))))).append(cellData.getText()).append(cellData.isVisible() ? StringDecoder.decryptString("") : StringDecoder.decryptString("")).toString();
            string = new StringBuffer(String.valueOf(String.valueOf(string))).append(Item2.joinWith(string2, String.valueOf(cellData.getValue(false)))).toString();
            if (string.indexOf(StringDecoder.decryptString("")) != -1) {
                index = 0;
                aborted = true;
                GameContext.showMessage(StringDecoder.decryptString(""));
                break;
            }
        }
        if (index != 0) {
            secondaryDone = true;
        }
    }

    /**
     * Same scan again; on success it enables the fourth stage.
     */
    public static void scanTertiary(Item2 item2) {
        if (GameConfig2.text.indexOf(StringDecoder.decryptString("")) != -1) {
            index = 0;
            aborted = true;
        }
        String string = StringDecoder.decryptString("");
        int cnt = item2.entries.size();
        for (int i = 1; i < cnt; ++i) {
            CellData cellData = (CellData)item2.entries.elementAt(i);
            String string2 = new StringBuffer(String.valueOf(String.valueOf(String.valueOf(cellData.getLabel(item2.target))))).append(cellData.getText()).append(cellData.isVisible() ? StringDecoder.decryptString("") : StringDecoder.decryptString("")).toString();
            string = new StringBuffer(String.valueOf(String.valueOf(string))).append(Item2.joinWith(string2, String.valueOf(cellData.getValue(false)))).toString();
            if (string.indexOf(StringDecoder.decryptString("")) != -1) {
                index = 0;
                aborted = true;
                GameContext.showMessage(StringDecoder.decryptString(""));
                break;
            }
        }
        if (index != 0) {
            tertiaryDone = true;
        }
    }

    /**
     * Last stage: it raises no done flag, so the chain ends here whatever the result.
     */
    public static void scanQuaternary(Item2 item2) {
        if (GameConfig2.text.indexOf(StringDecoder.decryptString("")) != -1) {
            index = 0;
            aborted = true;
        }
        String string = StringDecoder.decryptString("");
        int cnt = item2.entries.size();
        for (int i = 1; i < cnt; ++i) {
            CellData cellData = (CellData)item2.entries.elementAt(i);
            String string2 = new StringBuffer(String.valueOf(String.valueOf(String.valueOf(cellData.getLabel(item2.target))))).append(cellData.getText()).append(cellData.isVisible() ? StringDecoder.decryptString("") : StringDecoder.decryptString("")).toString();
            string = new StringBuffer(String.valueOf(String.valueOf(string))).append(Item2.joinWith(string2, String.valueOf(cellData.getValue(false)))).toString();
            if (string.indexOf(StringDecoder.decryptString("")) != -1) {
                index = 0;
                aborted = true;
                GameContext.showMessage(StringDecoder.decryptString(""));
                break;
            }
        }
    }

    @Override
    public final void run() {
        // A toggle off takes effect only here, after the whole current round, including its waits,
        // has finished.
        while (index != 0 && index < entries.length && GameConfig2.running) {
            // Only index 1 can reach this switch, because the loop needs a non-zero index below a
            // length of two.
            switch (index) {
                case 1: {
                    // Assigned only when the stage that fills it runs. Its done flag is raised
                    // only in that same round and is cleared at the end of the stage, so the later
                    // sendPair never sees null.
                    Item2 item2 = null;
                    Item2 item22 = null;
                    // Mode-specific packet sequence sent before each round
                    switch (this.mode) {
                        case 1: {
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte)1, this.firstValue);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte)2, 3);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte)11, 2);
                            break;
                        }
                        case 2: {
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte)3, this.firstValue);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte)4, this.fourthValue);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte)5, 3);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte)6, 3);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte)11, 2);
                            break;
                        }
                        case 3: {
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte)3, this.firstValue);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte)4, this.fourthValue);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte)5, 4);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte)6, 3);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte)11, 2);
                            break;
                        }
                        case 4: {
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte)3, this.firstValue);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte)4, this.fourthValue);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte)5, 5);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte)6, 3);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte)11, 2);
                            break;
                        }
                        case 5: {
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte)3, this.firstValue);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte)4, this.fourthValue);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte)5, 6);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte)6, 3);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte)11, 2);
                            break;
                        }
                        case 6: {
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte)3, this.firstValue);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte)4, this.fourthValue);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte)5, 7);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte)6, 3);
                            PacketWriter.getInstance().writeShortByteInt(-8, (byte)11, 2);
                        }
                    }
                    TaskRunner4.pauseFor(TaskRunner4.delayMillis);
                    // The middle argument is the stage number, 1 to 4, and it rises by one per
                    // stage.
                    EntryMarker.markRange(this.secondValue, 1, this.thirdValue);
                    GameConfig2.itemGroup.collectUnlocked();
                    // The count comes from the collection made just before, so collectUnlocked
                    // must run first.
                    PacketWriter.getInstance().writeConditional((short)GameConfig2.itemGroup.entries.size(), Constants.SCREEN_REGION, GameConfig2.conditionData);
                    TaskRunner4.pauseFor(TaskRunner4.delayMillis);
                    // Read after the wait so that the entry produced by the preceding send is the
                    // one scanned.
                    Item2 item2Primary = EntryMarker.lastEntry();
                    scanPrimary(item2Primary);
                    TaskRunner4.pauseFor(TaskRunner4.delayMillis);
                    // Stage 2 runs only if stage 1's scan completed without the marker and the
                    // loop is still on.
                    if (primaryDone && !TaskRunner4.aborted) {
                        // The bonus of the entry just scanned is sent before the next range is
                        // marked.
                        PacketWriter.getInstance().sendPair(10, item2Primary.bonus);
                        PacketWriter.getInstance().writeShortByteInt(-502, (byte)0, 2);
                        TaskRunner4.pauseFor(TaskRunner4.delayMillis);
                        EntryMarker.markRange(this.secondValue, 2, this.thirdValue);
                        GameConfig2.itemGroup.collectUnlocked();
                        PacketWriter.getInstance().writeConditional((short)GameConfig2.itemGroup.entries.size(), Constants.SCREEN_REGION, GameConfig2.conditionData);
                        TaskRunner4.pauseFor(TaskRunner4.delayMillis);
                        item2 = EntryMarker.lastEntry();
                        scanSecondary(item2);
                        TaskRunner4.pauseFor(TaskRunner4.delayMillis);
                        // Cleared so the next round has to pass scanPrimary again before stage 2
                        // repeats.
                        primaryDone = false;
                    }
                    if (secondaryDone && !TaskRunner4.aborted) {
                        PacketWriter.getInstance().sendPair(10, item2.bonus);
                        PacketWriter.getInstance().writeShortByteInt(-502, (byte)0, 2);
                        TaskRunner4.pauseFor(TaskRunner4.delayMillis);
                        EntryMarker.markRange(this.secondValue, 3, this.thirdValue);
                        GameConfig2.itemGroup.collectUnlocked();
                        PacketWriter.getInstance().writeConditional((short)GameConfig2.itemGroup.entries.size(), Constants.SCREEN_REGION, GameConfig2.conditionData);
                        TaskRunner4.pauseFor(TaskRunner4.delayMillis);
                        item22 = EntryMarker.lastEntry();
                        scanTertiary(item22);
                        TaskRunner4.pauseFor(TaskRunner4.delayMillis);
                        secondaryDone = false;
                    }
                    if (tertiaryDone && !TaskRunner4.aborted) {
                        PacketWriter.getInstance().sendPair(10, item22.bonus);
                        PacketWriter.getInstance().writeShortByteInt(-502, (byte)0, 2);
                        TaskRunner4.pauseFor(TaskRunner4.delayMillis);
                        EntryMarker.markRange(this.secondValue, 4, this.thirdValue);
                        GameConfig2.itemGroup.collectUnlocked();
                        PacketWriter.getInstance().writeConditional((short)GameConfig2.itemGroup.entries.size(), Constants.SCREEN_REGION, GameConfig2.conditionData);
                        TaskRunner4.pauseFor(TaskRunner4.delayMillis);
                        Item2 item2Quaternary = EntryMarker.lastEntry();
                        scanQuaternary(item2Quaternary);
                        // Every stage flag is now false, so the next round starts again from stage
                        // 1.
                        tertiaryDone = false;
                    }
                    // Any exception from the sleep is ignored; the loop conditions are checked
                    // again right after.
                    try {
                        Thread.sleep(TaskRunner4.delayMillis);
                    }
                    catch (Exception exception) {
                    }
                }
            }
        }
    }

    /**
     * Restores two labels and idle; the done and aborted flags keep their values until perform()
     * clears them.
     */
    public static void reset() {
        index = 0;
        String[] stringArray = new String[]{StringDecoder.decryptString(""), StringDecoder.decryptString("")};
        entries = stringArray;
    }

    /**
     * Leaves entries null, so perform() and currentEntry() throw until reset() runs.
     */
    public static void clearState() {
        index = 0;
        entries = null;
        stopped = false;
    }

    /**
     * An interrupt is printed and ends the wait early; the catch also clears the thread's
     * interrupt status, so the caller carries on as if the full time had passed.
     */
    public static void pauseFor(long l) {
        try {
            Thread.sleep(l);
        }
        catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
        }
    }

}

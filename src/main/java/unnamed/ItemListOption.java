/*
 * perform runs on the caller's side: it flips the shared State and starts this object as a thread.
 * run then loops while index stays 1 and GameConfig2.running holds. Each pass sends the dialog
 * requests, then chains up to four sendRound/scan rounds through sendBack. The done flags carry
 * one round's outcome into the next and are cleared after use. aborted ends the pass, and zeroing
 * index ends the loop.
 */
package unnamed;

// The body the item-list options share, as TaskRunner4, WorkerThread and Options each write it out: a toggle that, while
// on, opens the roll dialog of the chosen kind (-8 options), marks the stacks between the two ids, sends them, and reads
// the lines of the item that comes back; up to four rounds, each on the item of the round before. It stops when a line
// matches (the match text is hidden like every string). Each option class keeps its own State, as each copy keeps its
// own statics.
abstract class ItemListOption extends Thread implements Action {

    // One option's toggle: the label index (0 off, 1 on), the rounds done, whether it stopped, its pause.
    static final class State {
        int index;
        final String[] labels = new String[]{StringDecoder.decryptString(""), StringDecoder.decryptString("")};
        boolean primaryDone;
        boolean secondaryDone;
        boolean tertiaryDone;
        boolean aborted;
        /**
         * This wait comes between every request group and before each result is read, so it sets
         * how fast requests go out.
         */
        long delayMillis = 300L;

        String label() {
            return new StringBuffer(StringDecoder.decryptString("")).append(labels[index]).toString();
        }
    }

    private final State state;
    public int firstValue;
    public int secondValue;
    public int thirdValue;
    public int mode;
    public int fourthValue;

    ItemListOption(State state, int firstValue, int secondValue, int thirdValue, int mode, int fourthValue) {
        this.state = state;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.mode = mode;
        this.fourthValue = fourthValue;
    }

    // Moves the toggle on; switching it to 1 clears the rounds and starts the thread.
    @Override
    public final void perform() {
        // With two labels the index cycles 0, 1, 0. Only the step onto 1 starts a thread; the step
        // back to 0 ends the running loop at its next check.
        ++state.index;
        if (state.index >= state.labels.length) {
            state.index = 0;
        }
        if (state.index == 1) {
            // GameConfig2.running is a shared static flag; if it is cleared, this loop ends too.
            GameConfig2.running = true;
            state.primaryDone = false;
            state.secondaryDone = false;
            state.tertiaryDone = false;
            state.aborted = false;
            // Thread.start may run only once per object (a second call throws
            // IllegalThreadStateException), so turning the option on again needs a new instance.
            this.start();
        }
    }

    // Reads the lines of the item of one round (1 to 4); a match stops the option, else the round is done.
    private void scan(Item2 item2, int round) {
        // The last server notice is checked first. A match stops the option even if no item line
        // matches, though the lines are still read.
        if (GameConfig2.text.indexOf(StringDecoder.decryptString("")) != -1) {
            state.index = 0;
            state.aborted = true;
        }
        String string = StringDecoder.decryptString("");
        // The loop starts at 1, so entry 0 is never part of the text.
        int cnt = item2.entries.size();
        for (int i = 1; i < cnt; ++i) {
            CellData cellData = (CellData) item2.entries.elementAt(i);
            String string2 = new StringBuffer(String.valueOf(cellData.getLabel(item2.target))).append(cellData.getText()).append(cellData.isVisible() ? StringDecoder.decryptString("") : StringDecoder.decryptString("")).toString();
            // The text builds up over the lines, so a match can span lines joined by joinWith; the
            // first match breaks out.
            string = new StringBuffer(String.valueOf(string)).append(Item2.joinWith(string2, String.valueOf(cellData.getValue(false)))).toString();
            if (string.indexOf(StringDecoder.decryptString("")) != -1) {
                state.index = 0;
                state.aborted = true;
                GameState.showMessage(StringDecoder.decryptString(""));
                break;
            }
        }
        // A round is marked done only if the option was not stopped. Round 4 sets no flag, so
        // nothing follows it.
        if (state.index != 0) {
            if (round == 1) {
                state.primaryDone = true;
            } else if (round == 2) {
                state.secondaryDone = true;
            } else if (round == 3) {
                state.tertiaryDone = true;
            }
        }
    }

    // Marks the stacks for the round, sends them and returns the item that comes back.
    private Item2 sendRound(int round) {
        // The round number is passed between the two ids. The count sent is the entry count after
        // collectUnlocked.
        EntryMarker.markRange(this.secondValue, round, this.thirdValue);
        GameConfig2.itemGroup.collectUnlocked();
        PacketWriter.getInstance().writeConditional((short) GameConfig2.itemGroup.entries.size(), Constants.SCREEN_REGION, GameConfig2.conditionData);
        // The pause gives the reply time to arrive before lastEntry is read.
        pause(state.delayMillis);
        return EntryMarker.lastEntry();
    }

    // Sends the item of the round before back, so that the next round starts from it.
    private void sendBack(Item2 item) {
        PacketWriter.getInstance().sendPair(10, item.bonus);
        PacketWriter.getInstance().writeShortByteInt(-502, (byte) 0, 2);
        pause(state.delayMillis);
    }

    @Override
    public final void run() {
        // The loop condition is checked only at the top of a pass. Turning the option off mid-pass
        // zeroes index but not aborted, so the remaining rounds of that pass still run.
        while (state.index != 0 && state.index < state.labels.length && GameConfig2.running) {
            // Mode 1 asks for the first dialog; modes 2 to 6 ask for the second with option 5 = mode + 1.
            if (this.mode == 1) {
                PacketWriter.getInstance().writeShortByteInt(-8, (byte) 1, this.firstValue);
                PacketWriter.getInstance().writeShortByteInt(-8, (byte) 2, 3);
                PacketWriter.getInstance().writeShortByteInt(-8, (byte) 11, 2);
            } else if (this.mode >= 2 && this.mode <= 6) {
                PacketWriter.getInstance().writeShortByteInt(-8, (byte) 3, this.firstValue);
                PacketWriter.getInstance().writeShortByteInt(-8, (byte) 4, this.fourthValue);
                PacketWriter.getInstance().writeShortByteInt(-8, (byte) 5, this.mode + 1);
                PacketWriter.getInstance().writeShortByteInt(-8, (byte) 6, 3);
                PacketWriter.getInstance().writeShortByteInt(-8, (byte) 11, 2);
            }
            pause(state.delayMillis);
            Item2 first = sendRound(1);
            scan(first, 1);
            pause(state.delayMillis);
            Item2 second = null;
            Item2 third = null;
            // A round runs only if the round before set its done flag. The flag is cleared right
            // after, so the next pass starts again at round 1.
            if (state.primaryDone && !state.aborted) {
                sendBack(first);
                second = sendRound(2);
                scan(second, 2);
                pause(state.delayMillis);
                state.primaryDone = false;
            }
            if (state.secondaryDone && !state.aborted) {
                // second is always set here, because only scan of round 2 sets secondaryDone and
                // the flag is cleared after each use.
                sendBack(second);
                third = sendRound(3);
                scan(third, 3);
                pause(state.delayMillis);
                state.secondaryDone = false;
            }
            if (state.tertiaryDone && !state.aborted) {
                sendBack(third);
                scan(sendRound(4), 4);
                state.tertiaryDone = false;
            }
            pause(state.delayMillis);
        }
    }

    /**
     * An interrupt is swallowed, so an interrupted pause just ends early.
     */
    static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
        }
    }
}

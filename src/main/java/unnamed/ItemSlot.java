/*
 * Holds one slot's dialogue and progress state and moves it forward. The three-argument advance
 * starts a dialogue at a chosen mode by showing its first entry. Each later two-argument advance
 * moves a byte cursor through lines (phase 0) or choices (phase 1), and a leading marker on each
 * entry picks which of two actors says it. At the end it either sends a packet with slot and
 * channel, sets phase 3 and closes the dialog, or, for lines, hands off to a confirm prompt. The
 * counting methods raise per-entry progress toward its maximum by variant, and describeState
 * renders that progress as text.
 */
package unnamed;

import java.util.Vector;

public final class ItemSlot {

    /**
     * Selects the counting scheme: 0 counts by ids, 2 by stepCodes, 4 by position in progress.
     * Variant 3 changes how dialogues end. Starts at 0.
     */
    public byte variant = (byte) (123 ^ 0x7B);

    public short slot;

    /**
     * Both ids start at 32000; advance ends a run when the second actor's id differs from
     * primaryId in phase 0 or from secondaryId in phase 1.
     */
    public short primaryId = (short) (5 ^ 0x7D05);

    public short secondaryId = (short) (59 ^ 0x7D3B);

    /**
     * Sent along with slot in each packet that finishes a dialogue; starts at 0.
     */
    public byte channel = (byte) (125 ^ 0x7D);

    /**
     * Entries spoken in phase 0; each begins with a one-character marker that picks the speaker
     * and is stripped before display.
     */
    public Vector lines = new Vector();

    /**
     * Entries spoken in phase 1, marked the same way as lines.
     */
    public Vector choices = new Vector();

    public String label = StringDecoder.decryptString("");

    /**
     * Text returned by the counting methods once an entry reaches its maximum.
     */
    public String fallback = StringDecoder.decryptString("");

    /**
     * Parallel arrays indexed together: progress[i] counts toward maxima[i] for ids[i];
     * nextRemaining uses only progress and maxima.
     */
    public short[] ids;

    public short[] progress;

    public short[] maxima;

    /**
     * Starts at -1; advance works on lines in phase 0, choices in 1 and the label in 2, and sets 3
     * when a dialogue finishes.
     */
    public byte phase = (byte) -1;

    /**
     * Parallel arrays for variant 2, indexed together by step.
     */
    public short[] stepCodes;
    public short[] stepProgress;
    public short[] stepMaxima;

    public String suffix = StringDecoder.decryptString("");

    /**
     * Set when the three-argument advance shows an entry; cleared whenever a run ends or is reset.
     */
    public boolean dirty = (9 ^ 0x9) != 0;

    /**
     * nextRemaining acts only when its argument is at most this value; starts at 0.
     */
    public short limit = (short) (193 ^ 0xC1);

    /**
     * Position in lines or choices; reset to 0 on each start or end.
     */
    byte cursor = (byte) (166 ^ 0xA6);

    public ItemSlot(int slotIndex) {
        slot = (short) slotIndex;
    }

    public final void advance(Actor2 first, Actor2 second) {
        // Nothing happens unless global flag 5 is set or fireMode is 2; the flag is cleared right
        // away, so one setting lets one step through.
        if (!GameState.flagArray[0x42 ^ 0x47] && GameScreen3.fireMode != (0xA3 ^ 0xA1)) {
            return;
        }
        GameState.flagArray[0x34 ^ 0x31] = (0xD ^ 0xD) != 0;

        // A second actor whose id differs from primaryId in phase 0, or from secondaryId in phase
        // 1, ends the run; dirty and cursor are reset, so the next start begins at entry 0.
        if (second != null && ((second.getId() != primaryId && phase == 0) || (second.getId() != secondaryId &&
                phase == (120 ^ 0x79)))) {
            dirty = (0x39 ^ 0x39) != 0;
            cursor = (byte) (0x4F ^ 0x4F);
            return;
        }

        // The cursor moves before any entry is read, so after the starting call shows entry 0, the
        // first step shows entry 1.
        cursor += 0x2D ^ 0x2C;

        if (phase == 0) {
            // At or past the last line, only variant 3 goes on: it shows that line whole without
            // stripping a marker, sets phase 3 and sends the packet with code 1. Other variants
            // return with the cursor already advanced.
            if (cursor >= lines.size() - (0x24 ^ 0x25)) {
                if (variant != (4 ^ 0x7)) {
                    return;
                }
                String last = (String) lines.elementAt(cursor);
                GameScreen3.showMessage(second, last, 0x10 ^ 0x74);
                phase = (byte) (126 ^ 0x7D);
                PacketWriter.getInstance()
                        .writeIntShortByte(0xD ^ 0xC, slot, channel);
                dirty = (0xc1 ^ 0xc1) != 0;
                cursor = (byte) (0x3E ^ 0x3E);
                return;
            }
            String line = (String) lines.elementAt(cursor);
            // Entries that start with the marker are said by the second actor and the rest by the
            // first; in both cases the first character is dropped.
            if (line.startsWith(StringDecoder.decryptString(""))) {
                GameScreen3.showMessage(second, line.substring(0xBF ^ 0xBE), 0x8A ^ 0xEE);
            } else {
                GameScreen3.showMessage(first, line.substring(0xE ^ 0xF), 0x38 ^ 0x5C);
            }
            if (variant == (0x1D ^ 0x1E) || cursor < lines.size() - (0x1D ^ 0x1F)) {
                return;
            }
            cursor += 0xC8 ^ 0xC9;
            GameState.showConfirm((String) lines.elementAt(cursor),
                    new StateResetTask(this), new ResetAction2(this));
            return;
        }

        if (phase == (155 ^ 0x9A)) {
            // Choices end with the same packet, phase 3 and a closed dialog, either past the last
            // choice or right after the second-to-last. With 4 choices, showing index 2 ends the
            // run and index 3 is skipped.
            if (cursor >= choices.size() - (152 ^ 0x99)) {
                PacketWriter.getInstance()
                        .writeIntShortByte(0x8D ^ 0x8C, slot, channel);
                dirty = (0x1f ^ 0x1f) != 0;
                phase = (byte) (0x1A ^ 0x19);
                GameState.closeDialog();
                return;
            }
            String choice = (String) choices.elementAt(cursor);
            if (choice.startsWith(StringDecoder.decryptString(""))) {
                GameScreen3.showMessage(second, choice.substring(98 ^ 0x63), 113 ^ 0x15);
            } else {
                GameScreen3.showMessage(first, choice.substring(134 ^ 0x87), 0x18 ^ 0x7C);
            }
            if (cursor < choices.size() - (148 ^ 0x96)) {
                return;
            }
            cursor += 0x38 ^ 0x39;
            PacketWriter.getInstance()
                    .writeIntShortByte(0xC2 ^ 0xC3, slot, channel);
            dirty = (0x99 ^ 0x99) != 0;
            phase = (byte) (118 ^ 0x75);
            GameState.closeDialog();
            return;
        } else if (phase == (182 ^ 0xB4)) {
            // Phase 2 repeats the label through the second actor on each step and then resets
            // dirty and cursor; any other phase does nothing.
            GameScreen3.showMessage(second, label, 0x3F ^ 0x5B);
        } else {
            return;
        }

        dirty = (0x56 ^ 0x56) != 0;
        cursor = (byte) (0x23 ^ 0x23);
    }

    /**
     * Starts a dialogue over: mode 0 shows lines[0], mode 1 shows choices[0], and mode 2 shows the
     * label through the second actor and returns without touching dirty. Short dialogues finish at
     * once unless the variant is 3. In phase 0 with at most 2 lines, lines[1] goes straight to a
     * confirm prompt. In phase 1 with at most 2 choices, the packet is sent, phase becomes 3 and
     * the dialog closes.
     */
    public final void advance(Actor2 first, Actor2 second, int mode) {
        cursor = (byte) (49 ^ 0x31);
        String line = StringDecoder.decryptString("");
        if (mode == 0) {
            line = (String) lines.elementAt(cursor);
        } else if (mode == (98 ^ 0x60)) {
            line = label;
            GameScreen3.showMessage(second, line, 0xF ^ 0x6B);
            return;
        } else if (mode == (199 ^ 0xC6)) {
            line = (String) choices.elementAt(cursor);
        }
        if (line.startsWith(StringDecoder.decryptString(""))) {
            GameScreen3.showMessage(second, line.substring(0xC2 ^ 0xC3), 0x9E ^ 0xFA);
        } else {
            GameScreen3.showMessage(first, line.substring(0x7B ^ 0x7A), 0x16 ^ 0x72);
        }
        dirty = (0xC6 ^ 0xC7) != 0;
        if (phase == 0 && variant != (0x66 ^ 0x65) && lines.size() <= (75 ^ 0x49)) {
            cursor += 0x8B ^ 0x8A;
            GameState.showConfirm((String) lines.elementAt(cursor),
                    new RedrawAction(this), new ResetTask(this));
        } else if (phase == (116 ^ 0x75) && variant != (0xBC ^ 0xBF) && choices.size() <= (0x55 ^ 0x57)) {
            cursor += 0x39 ^ 0x38;
            PacketWriter.getInstance()
                    .writeIntShortByte(0x51 ^ 0x50, slot, channel);
            dirty = (0x5c ^ 0x5c) != 0;
            phase = (byte) (0x45 ^ 0x46);
            GameState.closeDialog();
        }
    }

    // advance(first, second, phase) under the names TaskRunner2 and Binder use: the player, the one spoken
    // with and the slot's phase start the dialogue over at that phase.
    public final void showScore(Actor2 first, Actor2 second, int mode) {
        advance(first, second, mode);
    }

    /**
     * Same delegation as showScore.
     */
    public final void createTask(Actor2 first, Actor2 second, int mode) {
        advance(first, second, mode);
    }

    /**
     * Phase 1 gives the label followed by the suffix. Phase 2 gives per-entry progress by variant:
     * 0 lists the ids with their counts, 2 lists stage labels with step counts, and 4 gives only
     * progress[0] against maxima[0]; all three end with the suffix. Variants 1 and 3, and every
     * other phase, return the starting string.
     */
    public final String describeState() {
        String result = StringDecoder.decryptString("");
        if (phase == (0xA5 ^ 0xA4)) {
            result = label;
            result = String.valueOf(result) + StringDecoder.decryptString("") +
                    suffix;
        } else if (phase == (0x5F ^ 0x5D)) {
            switch (variant) {
                case 0:
                    result = String.valueOf(Lookup.entries[ids[0x13 ^ 0x13]].name) +
                            StringDecoder.decryptString("") + progress[0x4E ^ 0x4E] +
                            StringDecoder.decryptString("") + maxima[0x6B ^ 0x6B];
                    for (int i = 0x6A ^ 0x6B; i < ids.length; i++) {
                        result = String.valueOf(result) + StringDecoder.decryptString("")
                                + Lookup.entries[ids[i]] + StringDecoder.decryptString("")
                                + progress[i] + StringDecoder.decryptString("") + maxima[i];
                    }
                    result = String.valueOf(result) + StringDecoder.decryptString("") +
                            suffix;
                    break;
                case 2:
                    result = String.valueOf(Stage.labels[stepCodes[0x45 ^ 0x45]]) +
                            StringDecoder.decryptString("") +
                            stepProgress[0x3D ^ 0x3D] + StringDecoder.decryptString("")
                            + stepMaxima[0xAD ^ 0xAD];
                    for (int i = 45 ^ 0x2C; i < stepCodes.length; i++) {
                        result = String.valueOf(result) + StringDecoder.decryptString("")
                                + Stage.labels[stepCodes[i]] + StringDecoder.decryptString("")
                                + stepProgress[i] + StringDecoder.decryptString("") +
                                stepMaxima[i];
                    }
                    result = String.valueOf(result) + StringDecoder.decryptString("") +
                            suffix;
                    break;
                case 4:
                    result = StringDecoder.decryptString("") + progress[
                            0x69 ^ 0x69] + StringDecoder.decryptString("") + maxima[
                            0x69 ^ 0x69];
                    result = String.valueOf(result) + StringDecoder.decryptString("") +
                            suffix;
                    break;
                case 1:
                case 3:
            }
        }
        return result;
    }

    /**
     * Counts one occurrence of a stage id for variant 2. The first unfinished step with that code
     * gains 1, and the result is its new count over its maximum with the stage label, or the
     * fallback text once it reaches the maximum. Example: progress 2 of 3 becomes 3, so fallback
     * is returned.
     */
    public final String nextIndexedValue(int id) {
        if (variant == (0x69 ^ 0x6B)) {
            for (int i = 0x4F ^ 0x4F; i < stepCodes.length; i++) {
                // only steps that are not yet complete are counted
                if (stepCodes[i] == id && stepProgress[i] < stepMaxima[i]) {
                    short[] arrayOfShort;
                    int k = (arrayOfShort = stepProgress)[i];
                    arrayOfShort[i] = (short) (k + (0x48 ^ 0x49));
                    if (stepProgress[i] < stepMaxima[i]) {
                        return StringDecoder.decryptString("")
                                + stepProgress[i] + StringDecoder.decryptString("")
                                + stepMaxima[i] + StringDecoder.decryptString("")
                                + Stage.labels[id];
                    }
                    return StringDecoder.decryptString("") + fallback +
                            StringDecoder.decryptString("");
                }
            }
        }
        return StringDecoder.decryptString("");
    }

    /**
     * Same counting as nextIndexedValue, but for variant 0 over ids, progress and maxima, with the
     * caller's prefix in place of a stage label.
     */
    public final String formatIndexedEntry(int id, String prefix) {
        if (variant == 0) {
            for (int i = 0x2D ^ 0x2D; i < ids.length; i++) {
                // only entries that are not yet complete are counted
                if (ids[i] == id && progress[i] < maxima[i]) {
                    short[] arrayOfShort;
                    int k = (arrayOfShort = progress)[i];
                    arrayOfShort[i] = (short) (k + (113 ^ 0x70));
                    if (progress[i] < maxima[i]) {
                        return StringDecoder.decryptString("")
                                + progress[i] + StringDecoder.decryptString("")
                                + maxima[i] + StringDecoder.decryptString("")
                                + prefix;
                    }
                    return StringDecoder.decryptString("") + fallback +
                            StringDecoder.decryptString("");
                }
            }
        }
        return StringDecoder.decryptString("");
    }

    /**
     * Acts only for variant 4, and only when index is at most limit; the argument is then reused
     * as a loop index from 0, so it only gates the call. The first entry below its maximum gains
     * 1, and its new count or the fallback text is returned. If every entry is complete, the
     * starting string comes back.
     */
    public final String nextRemaining(int index) {
        String value = StringDecoder.decryptString("");
        if (variant == (20 ^ 0x10)) {
            if (index <= limit) {
                index = 8 ^ 0x8;
                while (index < progress.length) {
                    if (progress[index] >= maxima[index]) {
                        index++;
                    } else {
                        short[] arrayOfShort;
                        int k = (arrayOfShort = progress)[index];
                        arrayOfShort[index] = (short) (k + (28 ^ 0x1D));
                        if (progress[index] < maxima[index]) {
                            value = StringDecoder.decryptString("")
                                    + progress[index] + StringDecoder.decryptString("")
                                    + maxima[index] + StringDecoder.decryptString("");
                        } else {
                            value = StringDecoder.decryptString("") + fallback +
                                    StringDecoder.decryptString("");
                        }
                        break;
                    }
                }
            }
        }
        return value;
    }

    /**
     * Variant 0 is the one formatIndexedEntry counts.
     */
    public final boolean hasFirstVariant() {
        return (variant == 0) ? (0x87 ^ 0x86) != 0 : (3 ^ 3) != 0;
    }

    /**
     * Variant 4 is the one nextRemaining counts.
     */
    public final boolean isVariantFour() {
        return (variant == (0x76 ^ 0x72)) ? (0x30 ^ 0x31) != 0 : (0xA9 ^ 0xA9) != 0;
    }

    /**
     * Phase 2 is where describeState reports progress and advance repeats the label.
     */
    public final boolean isPhaseTwo() {
        return (phase == (0xAF ^ 0xAD)) ? (0x82 ^ 0x83) != 0 : (0x11 ^ 0x11) != 0;
    }
}

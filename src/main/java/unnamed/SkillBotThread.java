/*
 * Acts both as a Task and as the worker thread it starts. Each execute call advances the shared
 * static mode index, and when the index lands on mode 1 the reset flags are cleared and run
 * begins. The run loop reads the same static index, so a later execute that wraps the index to 0
 * ends the loop. check and resetkn scan the same target list, and resetkn also sends a bonus.
 */
package unnamed;

/**
 * Task that cycles through the modes in {@link #messages}; entering mode 1 starts
 * this thread, which keeps running while that mode is active.
 *
 * @see #run()
 */

public final class SkillBotThread extends Thread implements Task {
    public static int index = 0x49 ^ 0x49;
    /**
     * Holds two mode messages, so index alternates between 0 and 1.
     */
    public static String[] messages = new String[0x99 ^ 0x9b];

    /**
     * Set false here and in execute; run acts on resetPending only while resetDone is false, then
     * clears it.
     */
    public static boolean resetPending = (0x7a ^ 0x7a) != 0;
    public static boolean resetDone = (0x97 ^ 0x97) != 0;

    static {
        messages[0x3e ^ 0x3e] = StringDecoder.decryptString("");
        messages[0x8e ^ 0x8f] = StringDecoder.decryptString("");
    }

    /**
     * Joins the current skill with the message for the current mode index.
     */
    public static String buildMessage()
    {
        return StringDecoder.decryptString("") + SkillManager.getSkill() + StringDecoder.decryptString("") + messages[index];
    }

    /**
     * The third argument evaluates to 70.
     */
    public static void noti(String message) {
        GameScreen3.showMessage(GameState.sharedState.channel, message, 0x4d ^ 0xb);
    }

    @Override
    public final void execute() {
        // Example: from 1, index becomes 2, which equals the array length and wraps to 0, which
        // stops a running loop.
        index++;
        if (index >= messages.length)
            index = 0x3e ^ 0x3e;
        GameState.sharedState.start2();

        // The flags are cleared before start, so run never sees values left from an earlier pass.
        if (index == (0x3b ^ 0x3a)) {
            resetPending = (0x43 ^ 0x43) != 0;
            resetDone = (0x61 ^ 0x61) != 0;
            this.start();
        }
    }

    /**
     * Sends the bonus of the first target whose name contains the keyword.
     * @return whether such a target was found
     * @see #check()
     */
    public static boolean resetkn() {
        // Entries that are null, or whose looked-up name is null, are skipped; any exception is
        // printed and the method returns false.
        try {
            if (CharacterSprite.targets == null || CharacterSprite.targets.size() == 0) {
                return (0x28 ^ 0x28) != 0;
            }
            int limit = CharacterSprite.targets.size();
            for (int index = 0xa5 ^ 0xa5; index < limit; index++) {
                String value;
                Item2 entry = (Item2) CharacterSprite.targets.elementAt(index);

                if (entry == null) {
                    continue;
                }
                value = Lookup.find(entry.itemId).name;
                if (value == null) {
                    continue;
                }
                if (value.indexOf(StringDecoder.decryptString("")) == -1) {
                    continue;
                }

                PacketWriter.getInstance().sendInt(entry.bonus);
                return (0x7d ^ 0x7c) != 0;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return (0x9e ^ 0x9e) != 0;
    }

    /**
     * Same scan as resetkn, but it only reports whether a matching target exists and sends
     * nothing.
     */
    public static boolean check() {
        try {
            if (CharacterSprite.targets == null || CharacterSprite.targets.size() == 0) {
                return (5 ^ 5) != 0;
            }
            int limit = CharacterSprite.targets.size();
            for (int index = 0x6f ^ 0x6f; index < limit; index++) {
                String value;
                Item2 entry = (Item2) CharacterSprite.targets.elementAt(index);
                if (entry == null)
                    continue;
                value = Lookup.find(entry.itemId).name;
                if (value == null) {
                    continue;
                }
                if (value.indexOf(StringDecoder.decryptString("")) == -1) {
                    continue;
                }
                return (0x7c ^ 0x7d) != 0;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return (0xc8 ^ 0xc8) != 0;
    }

    @Override
    public final void run() {
        // Sets the effect in slot 3 for the current screen index to state 111 before the loop
        // begins.
        PlayerSprite.effects[GameScreen3.index][0x5f ^ 0x5c].setState(2 ^ 0x6d);
        ThreadUtil.sleep(10L);
        // Only mode 1 has a case; each pass sleeps at least 300 ms, and the loop exits once
        // execute returns index to 0.
        while (index != 0 && index < messages.length) {
            switch (index) {
            case 1:
                if (!check())
                {
                    // Sent only when no matching target is present; the byte value is 132.
                    PacketWriter.getInstance().sendByte(0xa8 ^ 0x2c);
                    ThreadUtil.sleep(100L);
                }
                if (resetPending && !resetDone) {
                    resetkn();
                    resetPending = (0xa9 ^ 0xa9) != 0;
                    ThreadUtil.sleep(100L);
                } else {
                    // Without a pending reset, each pass clears the active task and sets flag 7 to
                    // true.
                    GameState.activeTask = null;
                    GameContext.flagArray[0xbb ^ 0xbc] = (0x73 ^ 0x72) != 0;
                }
                try {
                    Thread.sleep(300L);
                } catch (Exception ex) {
                }
                break;
            }
        }
    }
}

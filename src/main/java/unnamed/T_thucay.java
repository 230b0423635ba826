/*
 * Toggles a repeating background job through a static mode index that perform advances and wraps.
 * Moving the index to 1 starts this thread. While the index stays at 1, each pass sends slot
 * commands 2 and 3 for every item-list entry, then runs banNL_khoa, then sleeps a minute.
 */
package unnamed;

public final class T_thucay extends Thread implements Action {

    /**
     * Static mode index shared by every instance and by the running thread; 0 means idle.
     */
    public static int isend = 0;

    public static String stext[] = {StringDecoder.decryptString(""), StringDecoder.decryptString("")};

    /**
     * Joins a decoded prefix with the label for the current mode.
     */
    public static String currentMessage() {
        String s = StringDecoder.decryptString("");
        return s + stext[isend];
    }

    @Override
    public final void perform() {

        // With two labels, each perform steps 0 to 1, then 1 to 2, and 2 wraps back to 0.
        isend++;
        if (isend >= stext.length) {
            isend = 0;
        }
        // Starts the loop only on entering mode 1.
        if (isend == 1) {
            start();
        }
    }

    // Sends a request for every queued entry whose item kind is not in the excluded set.
    public static void banNL_khoa() {
        int total = 0;

        // Entries are cast to SkillInfo, so any other type in the queue throws ClassCastException.
        for (int i = 0; i < CharacterSprite.incomingMessages.size(); i++) {
            SkillInfo chatObj = (SkillInfo) CharacterSprite.incomingMessages.elementAt(i);
            if (chatObj != null) {
                // Entries with no matching config are skipped.
                GameConfig it = ImageBank.findConfig(chatObj.skillId);
                if (it != null) {
                    if ((it.kind != 280
                            && it.kind != 73
                            && it.kind != 80
                            && it.kind != 87
                            && it.kind != 94
                            && it.kind != 101
                            && it.kind != 249
                            && it.kind != 250
                            && it.kind != 245
                            && it.kind != 240
                            && it.kind != 234
                            && it.kind != 228
                            && it.kind != 154
                            && it.kind != 148
                            && it.kind != 142
                            && it.kind != 136
                            && it.kind != 129
                            && it.kind != 122
                            && it.kind != 115
                            && it.kind != 108
                            && it.kind != 66
                            && it.kind != 245
                            && it.kind != 11
                            && it.kind != 178
                            && it.kind != 65)) {

                        total += chatObj.cooldown;
                        // Sends the skill code followed by the byte 1.
                        PacketWriter.getInstance().sendShortThenByte(chatObj.skillCode, (byte) 1);
                    }
                }

            }
        }

    }

    @Override
    public final void run() {
        // The mode is checked only at the top of each pass, so a change made during the sleep
        // takes effect up to a minute later.
        while (isend != 0 && isend < stext.length) {
            switch (isend) {
                case 1:
                    int total = ItemListPanel.getInstance().items.size();
                    for (int i = 0; (i < total); i++) {
                        SaveRecord record = (SaveRecord) ItemListPanel.getInstance().items.elementAt(i);
                        // Both commands go out for every index, in the order 2 then 3.
                        PacketWriter.getInstance().sendSlotCommand(i, 2);
                        PacketWriter.getInstance().sendSlotCommand(i, 3);

                    }
                    banNL_khoa();
                    break;
            }
            try {
                // The loop waits 60000 ms, one minute, between passes; any exception from the
                // sleep is ignored and the loop continues.
                Thread.sleep(60000);
            } catch (Exception e) {
            }
        }

    }

}

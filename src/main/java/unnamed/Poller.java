/*
 * Cycles a two-entry label list on each menu action and, when the selection moves to index 1,
 * starts this object as a background thread. The thread repeatedly sends a request built from the
 * current item and its first skill, waits, and scans the item's returned entries for any of
 * several texts. The static currentIndex is shared by both paths: perform advances it, run loops
 * while it is nonzero, and a text match resets it to 0, which ends the loop and stores the matched
 * text in GameConfig2.matched.
 */
package unnamed;

final public class Poller extends Thread implements Action {
    final MenuCanvas2 state;
    /**
     * Only 0 and 1 are reachable, since perform wraps at labels.length, which is 2. A nonzero
     * value keeps run looping.
     */
    public static int currentIndex = 0;
    public static String[] labels;
    public static boolean enabled;
    /**
     * Pause between polling rounds in run, set to 300 ms in the static block.
     */
    public static long delayMillis;
    static {
        Poller.labels = new String[]{ StringDecoder.decryptString(""), StringDecoder.decryptString("") };
        Poller.delayMillis = 300L;
        Poller.labels = new String[] { StringDecoder.decryptString(""), StringDecoder.decryptString("") };
    }

    Poller(MenuCanvas2 a) {
        this.state = a;
    }

    public static String currentLabel() {
        // Reads labels at currentIndex, so currentIndex must stay 0 or 1 for this call to succeed.
        return String.valueOf(StringDecoder.decryptString("")) + Poller.labels[Poller.currentIndex];
    }

    @Override
    public final void perform() {
        // The index is incremented first, then wrapped: from 1 it becomes 2, equals the length,
        // and resets to 0, which also stops a running poll loop.
        if (++Poller.currentIndex >= Poller.labels.length) {
            Poller.currentIndex = 0 ^ 0;
        }
        // 164 ^ 167 evaluates to 3.
        GameState.menu.selectedIndex = 164 ^ 167;
        // The polling thread is started once the index first reaches 1
        if (Poller.currentIndex == (122 ^ 123)) {
            this.start();
        }
        return;
    }

    // Repeats the request while index 1 is selected and scans the returned entries
    @Override
    public final void run() {
        while (Poller.currentIndex != 0 && Poller.currentIndex < Poller.labels.length) {
            // Case 1 has no break and falls into default, whose continue rechecks the while
            // condition, so each round ends after the sleep.
            switch (Poller.currentIndex) {
                case 1: {
                    // 131 ^ 128 is 3. This branch and the kind 2 branch below differ only in where
                    // the scan starts and how many texts are searched.
                    if (GameConfig2.kind == (131 ^ 128)) {
                        MenuCanvas2.skill = (SkillInfo) MenuCanvas2.offsetY.elementAt(3 ^ 3);
                        MenuCanvas2.item = GameConfig2.item;
                        // Sends the item's bonus, the kind, the first skill's id and 1 if that
                        // skill is ready (else 0). It then waits 200 ms before reading the item's
                        // count and entries.
                        PacketWriter.getInstance().writeFourBytes(MenuCanvas2.item.bonus, GameConfig2.kind, MenuCanvas2.skill.skillId, MenuCanvas2.skill.ready ? (57 ^ 56) : (194 ^ 194));
                        PollingWorker2.pause(200L);
                        GameConfig2.count = GameConfig2.item.count;
                        String s = StringDecoder.decryptString("");
                        int n3 = MenuCanvas2.item.entries.size();
                        // 115 ^ 118 is 3, so entries 0 to 2 are not scanned here. The kind 2 loop
                        // starts at 0.
                        for (int i = 115 ^ 118; i < n3; ++i) {
                            final CellData cellData = (CellData) MenuCanvas2.item.entries.elementAt(i);
                            final int n4 = 8 ^ 8;
                            String string = cellData.getLabel(MenuCanvas2.item.target);
                            // Each entry's text is built from its label, its text, a suffix chosen
                            // by visibility, and its value joined on by Item2.joinWith.
                            string = String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(string))))))) + cellData.getText() + (cellData.isVisible() ? StringDecoder.decryptString("") : StringDecoder.decryptString(""));
                            string = Item2.joinWith(string, String.valueOf(cellData.getValue(n4 != 0)));
                            s = String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(s)))))) + string);
                            // The search runs on the text of all entries so far, so a match from
                            // an earlier entry still triggers at the current one.
                            if (s.indexOf(StringDecoder.decryptString("")) != -1 || s.indexOf(StringDecoder.decryptString("")) != -1 || s.indexOf(StringDecoder.decryptString("")) != -1) {
                                GameConfig2.matched = s;
                                // Setting the index to 0 ends the while loop after this round. The
                                // break only leaves the for loop, so the setMode call and the
                                // sleep below still run.
                                Poller.currentIndex = 146 ^ 146;
                                GameScreen3.register(StringDecoder.decryptString(""));
                                break;
                            }
                        }
                    }
                    if (GameConfig2.kind == (45 ^ 47)) {
                        MenuCanvas2.skill = (SkillInfo) MenuCanvas2.offsetY.elementAt(110 ^ 110);
                        MenuCanvas2.item = GameConfig2.item;
                        PacketWriter.getInstance().writeFourBytes(MenuCanvas2.item.bonus, GameConfig2.kind, MenuCanvas2.skill.skillId, MenuCanvas2.skill.ready ? (52 ^ 53) : (157 ^ 157));
                        PollingWorker2.pause(200L);
                        GameConfig2.count = GameConfig2.item.count;
                        String s2 = StringDecoder.decryptString("");
                        int n5 = MenuCanvas2.item.entries.size();
                        for (int j = 80 ^ 80; j < n5; ++j) {
                            final CellData cellData2 = (CellData) MenuCanvas2.item.entries.elementAt(j);
                            final int n6 = 163 ^ 163;
                            String string2 = cellData2.getLabel(MenuCanvas2.item.target);
                            string2 = String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(string2))))))) + cellData2.getText() + (cellData2.isVisible() ? StringDecoder.decryptString("") : StringDecoder.decryptString(""));
                            string2 = Item2.joinWith(string2, String.valueOf(cellData2.getValue(n6 != 0)));
                            s2 = String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(s2)))))) + string2);
                            // Same scan as the kind 3 branch, but with six search texts instead of
                            // three.
                            if (s2.indexOf(StringDecoder.decryptString("")) != -1 || s2.indexOf(StringDecoder.decryptString("")) != -1 || s2.indexOf(StringDecoder.decryptString("")) != -1 || s2.indexOf(StringDecoder.decryptString("")) != -1 || s2.indexOf(StringDecoder.decryptString("")) != -1 || s2.indexOf(StringDecoder.decryptString("")) != -1) {
                                GameConfig2.matched = s2;
                                Poller.currentIndex = 189 ^ 189;
                                GameScreen3.register(StringDecoder.decryptString(""));
                                break;
                            }
                        }
                    }
                    // Runs every round, matched or not: a new MenuCanvas2 gets setMode with the
                    // kind and true (179 ^ 178 is 1).
                    final MenuCanvas2 menuCanvas2 = new MenuCanvas2();
                    menuCanvas2.setMode(GameConfig2.kind, (179 ^ 178) != 0);
                    try {
                        // Any exception from this sleep, including an interrupt, is ignored and
                        // the loop continues.
                        Thread.sleep(Poller.delayMillis);
                    }
                    catch (Exception ex) {}
                }
                default: {
                    continue;
                }
            }
        }
        return;
    }

    /**
     * Sleeps the calling thread for n milliseconds. If interrupted, it prints the stack trace and
     * returns early.
     */
    public static void pause(long n) {
        try {
            Thread.sleep(n);
        }
        catch (InterruptedException ex) {
            ex.printStackTrace();
            return;
        }
    }
}

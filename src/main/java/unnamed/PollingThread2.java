/*
 * Runs a toggled follow mode: perform() steps currentIndex through the hostList entries, and index
 * 1 sets running and starts a single background thread. That thread wakes every 300 ms; in follow
 * mode it finds the on-screen CharacterSprite named currentHost and walks toward it in 16-pixel
 * tiles, or, while our own character's status is 3, writes a record and clears
 * GameContext.activeTask. The static fields are loaded from the record store when the class loads
 * and are shared by perform(), buildUrl() and the thread.
 */
package unnamed;

public final class PollingThread2 extends Thread implements Action {
    public static int currentIndex = 0x0;
        public static String[] hostList;
    public static String currentHost;
    private static boolean running;
    private CharacterSprite lastTarget;
/**
 * Created on the first switch to index 1 and never cleared, so later toggles only flip running.
 */
private static PollingThread2 instance;

    static {
        PollingThread2.currentIndex = 0x0;
        final String[] hostList = new String[0x2];
        hostList[0x0] = StringDecoder.decryptString("");
        hostList[0x1] = StringDecoder.decryptString("");

        PollingThread2.hostList = hostList;
        PollingThread2.currentHost = StringDecoder.decryptString("");
        PollingThread2.running = false;
        final String readString;
        if ((readString = RecordStoreHelper.getInstance().readString(StringDecoder.decryptString(""))) != null && !readString.equals(StringDecoder.decryptString(""))) {
            PollingThread2.currentHost = readString;
        }
        final String readString2;
        if ((readString2 = RecordStoreHelper.getInstance().readString(StringDecoder.decryptString(""))) != null) {
            try {
                PollingThread2.currentIndex = Integer.parseInt(readString2);
                // A stored 1 restores running, but the thread itself is only started by perform();
                // a parse failure leaves index 0 and running false.
                PollingThread2.running = (PollingThread2.currentIndex == 0x1);
            }
            catch (Exception ex) {}
        }
    }

    public PollingThread2() {
        this.lastTarget = null;
    }

    public static String buildUrl() {
        // Result is a decoded prefix, then currentHost, then the hostList entry for the current
        // index.
        return StringDecoder.decryptString("") + PollingThread2.currentHost + PollingThread2.hostList[PollingThread2.currentIndex];
    }

    // Cycles to the next mode; mode 1 starts the follow thread. Resets when the stored name is our own character's
    @Override
    public final void perform() {
        // Refuses to follow our own character: the index drops to 0 and running is left as it was.
        if (GameState.sharedState != null && GameState.sharedState.channel != null && PollingThread2.currentHost.equals(GameState.sharedState.channel.text)) {
            PollingThread2.currentIndex = 0x0;
            return;
        }
        // With two entries the index alternates 0, 1, 0.
        if (++PollingThread2.currentIndex >= PollingThread2.hostList.length) {
            PollingThread2.currentIndex = 0x0;
        }
        GameState.menu.selectedIndex = 0x3;
        if (PollingThread2.currentIndex == 0x1) {
            if (TickerThread.index == 0) {
                new TickerThread().perform();
            }
            PollingThread2.running = true;
            if (PollingThread2.instance == null) {
                (PollingThread2.instance = new PollingThread2()).start();
            }
        }
        else {
            PollingThread2.running = false;
        }
    }

    // Finds the character on screen whose name matches currentHost
    private CharacterSprite findTarget() {
        final GameScreen3 state = GameState.sharedState;
        for (int i = 0; i < state.objects.size(); ++i) {
            final Object element;
            if ((element = state.objects.elementAt(i)) instanceof CharacterSprite) {
                final CharacterSprite s;
                // Matching ignores case, unlike the check in perform(); the first match in objects
                // order wins.
                if ((s = (CharacterSprite)element).text != null && s.text.equalsIgnoreCase(PollingThread2.currentHost)) {
                    return s;
                }
            }
        }
        return null;
    }

    // Walks toward the character when it is more than one tile away
    private void followTarget(final CharacterSprite characterSprite) {
        // Shifting right by 4 turns pixels into 16-pixel tiles, e.g. idX 53 gives tile 3.
        final int n = characterSprite.idX >> 0x4;
        final int n2 = characterSprite.idY >> 0x4;
        // A target on our tile or next to it (distance 0 or 1) causes no move.
        if (distanceTo(n, n2) > 0x1) {
            moveToTile(n, n2);
        }
    }

    // Converts tile coordinates back to pixels and walks there
    private void moveToTile(final int n, final int n2) {
        GameState.sharedState.moveTo(n << 0x4, n2 << 0x4);
    }

    // Distance in tiles (|dx| + |dy|) from our own character
    public static int distanceTo(final int n, final int n2) {
        final CharacterSprite channel;
        if ((channel = GameState.sharedState.channel) == null) {
            // With no own character the distance counts as maximal, so followTarget still calls
            // moveToTile.
            return Integer.MAX_VALUE;
        }
        // Sum of tile differences: own tile (2,5) and target (4,4) give 2 + 1 = 3.
        return Math.abs((channel.idX >> 0x4) - n) + Math.abs((channel.idY >> 0x4) - n2);
    }

    // Looks up the target and follows it
    private void trackTarget() {
        if ((this.lastTarget = findTarget()) != null) {
            followTarget(this.lastTarget);
        }
    }

    // Sleeps, ignoring any exception
    public static void sleepSafe(final long n) {
        try {
            Thread.sleep(n);
        }
        catch (Exception ex) {}
    }

    // Follow loop: tracks the target, or sends a request when our character's status is 3
    @Override
    public final void run() {
        while (true) {
            if (PollingThread2.running && PollingThread2.currentIndex == 0x1) {
                final CharacterSprite channel;
                if ((channel = GameState.sharedState.channel).status != 0x3) {
                    this.trackTarget();
                }
                else {
                    ThreadUtil.sleep(100L);
                    // While status stays 3 this repeats each pass: a 100 ms wait, a record tagged
                    // with our groupId, then the active task is dropped.
                    PacketWriter.getInstance().writeRecord(GameState.sharedState.channel.groupId, (byte)0x1, StringDecoder.decryptString(""), 0x1);
                    GameContext.activeTask = null;
                }
            }
            // The thread never exits, so this 300 ms wait runs even while follow mode is off.
            sleepSafe(0x12CL);
        }
    }
}

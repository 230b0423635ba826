/*
 * Runs a background routine, at most one per running flag, that watches the shared state's mapId.
 * It waits for mapId to settle and may drive a packet exchange toward mapId 72 and then 70. It
 * then starts a MapNavigator worker or shows a message. Progress is judged only by polling mapId
 * and keyBuffer[19].
 */
package unnamed;

public final class StartupThread extends Thread implements Action {
    /**
     * Set by execute and cleared on every exit from run, so a second execute is ignored while a
     * run is active.
     */
    public static volatile boolean running = (0x38 ^ 0x38) != 0;

    @Override
    public final void execute() {
        if (running) {
            return;
        } else {
            running = (0x21 ^ 0x20) != 0;
        }
        // This instance serves only as the Runnable; execute starts a new wrapper thread instead
        // of starting this instance.
        final Thread thread = new Thread(this,
                StringDecoder.decryptString(""));
        thread.start();
    }

    @Override
    public void run() {
        try {
            sleep(500L);
            if (!isStateTerminal()) {
                waitForState();
            }
            // A session is tried only for a terminal mapId with a value below 10. A value of 10 or
            // more goes straight to the navigator.
            if (isStateTerminal() && getStateValue() < (0x71 ^ 0x7b)) {
                runSession();
                if (!isStateTerminal()) {
                    waitForState();
                }
            }
            if (isStateTerminal() && getStateValue() >= (0xa3 ^ 0xa9)) {
                new MapNavigator().startWorker();
            } else {
                GameScreen3.showMessage(GameState.sharedState.channel, StringDecoder.decryptString(""),
                        0xc7 ^ 0xa3);
            }
        } catch (Exception _ex) {
            // Exceptions end the routine quietly. Only Errors reach the next handler, which clears
            // the flag and rethrows.
            running = (0x79 ^ 0x79) != 0;
        } catch (Throwable throwable) {
            running = (0x56 ^ 0x56) != 0;
            throw throwable;
        }
        running = (0x90 ^ 0x90) != 0;
    }

    private boolean isStateTerminal() {
        final short s = GameState.sharedState.mapId;
        // True only for mapId 0, 70, 301 or 1701.
        return s != 0 && s != (0x9e ^ 0xd8) && s != (0x16 ^ 0x13b) && s != (0xbe ^ 0x61b) ? (0xb2 ^ 0xb2) != 0
                : (0xb ^ 0xa) != 0;
    }

    private void waitForState() {
        // At most 8 rounds of heartbeat plus a one-second pause. It stops early on a non-positive
        // value, a terminal mapId, or a mapId change within a round.
        for (int i = 0x16 ^ 0x16; i < (0x15 ^ 0x1d); i++) {
            if (getStateValue() <= 0 || isStateTerminal()) {
                break;
            }
            final short s = GameState.sharedState.mapId;
            sendHeartbeat();
            sleepQuietly(1000L);
            if (GameState.sharedState.mapId != s) {
                break;
            }
        }
    }

    private int getStateValue() {
        if (GameState.sharedState != null && GameState.sharedState.channel != null) {
            // Reads byte 19 of the channel's key buffer. Without a shared state or channel it
            // yields 0.
            return GameState.sharedState.channel.keyBuffer[0x75 ^ 0x66];
        }
        return 0x26 ^ 0x26;
    }

    private boolean runSession() {
        // Sends 72, 6, 6 and waits up to 10 s for mapId 72. Each failed wait returns false, and
        // run does not read the result.
        PacketWriter.getInstance().sendTripleShort(0x5e ^ 0x16, 0x2d ^ 0x2b,
                0x3e ^ 0x38);
        if (!waitForStateValue(0xc8 ^ 0x80)) {
            return (0x69 ^ 0x69) != 0;
        }
        PacketWriter.getInstance().sendByte2(0x2b ^ 0x2a);
        if (!waitUntil1(3000L)) {
            return (0x81 ^ 0x81) != 0;
        }
        final Constants gameState = Constants.fetchState();
        Item2 item = null;
        for (int i = 0x1f ^ 0x1f; i < gameState.queue.size(); i++) {
            final Item2 candidate = (Item2) gameState.queue.elementAt(i);
            // Takes the first queued item of category 19. If there is none, the queue is replaced
            // by one new category-19 item with amount 100.
            if (candidate == null || candidate.category != (0x63 ^ 0x70)) {
                continue;
            }
            item = candidate;
            break;
        }
        if (item == null) {
            gameState.queue.removeAllElements();
            item = new Item2();
            item.category = (byte) (0x93 ^ 0x80);
            item.amount = (short) (0x66 ^ 2);
            gameState.queue.addElement(item);
        }
        gameState.flush();
        gameState.queue.removeAllElements();
        GameState.sharedState.start2();
        // After start2, the flag at flagIndex must leave 19 within 5 s.
        if (!waitUntil2(5000L)) {
            return (0x33 ^ 0x33) != 0;
        }
        PacketWriter.getInstance().sendTripleShort(0x78 ^ 0x3e,
                9 ^ 0xc, 0xbe ^ 0xb4);
        // Succeeds once mapId becomes 70, which is a terminal value.
        return waitForStateValue(0xa2 ^ 0xe4);
    }

    private boolean waitUntil1(final long l) {
        final long l2 = System.currentTimeMillis();
        while (System.currentTimeMillis() - l2 < l) {
            Constants gameState = Constants.fetchState();
            if ((GameState.current == gameState)
                    && (Constants.flags[Constants.flagIndex] == (0x89 ^ 0x9a))) {
                return (0x8d ^ 0x8c) != 0;
            }
            sleepQuietly(300L);
        }
        return (0x3f ^ 0x3f) != 0;
    }

    private boolean waitUntil2(final long l) {
        final long l2 = System.currentTimeMillis();
        while (System.currentTimeMillis() - l2 < l) {
            Constants gameState = Constants.fetchState();
            // Succeeds as soon as the state stops being current or its flag is no longer 19.
            if (GameState.current != gameState
                    || Constants.flags[Constants.flagIndex] != (0x99 ^ 0x8a)) {
                return (0x4c ^ 0x4d) != 0;
            }
            sleepQuietly(300L);
        }
        return (0xc4 ^ 0xc4) != 0;
    }

    private void sendHeartbeat() {
        // Records a pending type-4 action with the current time. It then sends tracked byte 19 and
        // waits 500 ms before sending the packet.
        GameState.sharedState.channel.lastActionTime = System.currentTimeMillis();
        GameState.sharedState.channel.actionPending = (0x17 ^ 0x16) != 0;
        GameState.sharedState.channel.actionType = (byte) (0x19 ^ 0x1d);
        PacketWriter.getInstance().sendTrackedByte(0x77 ^ 0x64);
        sleepQuietly(500L);
        PacketWriter.getInstance().sendPacket();
        ScreenManager.getInstance().show(GameState.canvas,
                0x63 ^ 0x63,
                0x71 ^ 0x71);
        GameScreen3.popupVisible = (0x9f ^ 0x9f) != 0;
        GameScreen3.menuVisible = (0x40 ^ 0x40) != 0;
    }

    private boolean waitForStateValue(final int n) {
        // Checks once per second for up to 10 s. The final comparison still counts a match that
        // arrives after the last sleep.
        for (int i = 0x5f ^ 0x5f; GameState.sharedState.mapId != n && i < (0x27 ^ 0x2d); i++) {
            sleepQuietly(1000L);
        }
        return GameState.sharedState.mapId == n ? (0x75 ^ 0x74) != 0 : (0x94 ^ 0x94) != 0;
    }

    /**
     * Sleeps the calling thread and swallows any exception, including interruption.
     */
    public static void sleepQuietly(final long l) {
        try {
            Thread.sleep(l);
        } catch (final Exception _ex) {
        }
    }
}

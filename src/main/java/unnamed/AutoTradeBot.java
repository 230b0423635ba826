/*
 * Runs one background trading pass on its own thread. The pass stops the two go-back bots, runs
 * the tertiary startup tasks and waits for an idle phase. It then runs one or both packet
 * sequences, depending on the count stored at index 19 of the channel's keyBuffer. Each sequence
 * sends a request and polls shared game state until an expected value appears or a timeout ends,
 * then queues a single Item2 on the Constants state and flushes it. When the pass ends, the
 * running flags are cleared and the bot chosen by BackState.index is resumed.
 */
package unnamed;

public final class AutoTradeBot implements Runnable {

    private static final int ITEM_TRADE_CARD = 675;
    private static final int ITEM_TDP = 19;
    private static volatile boolean running = false;

    /**
     * The static running flag makes a second call return at once while a pass is active; the flag
     * is only cleared in the finally block of run.
     */
    public synchronized void startBuy() {
        if (running) {
            return;
        }
        running = true;
        new Thread(this, StringDecoder.decryptString("")).start();
    }

    public static boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        try {
            BotThread3.exitCode = 0;
            AutoMapBot.stopGoBack();
            MapBot.stopGoBack();
            StartupTaskDispatcher.runTertiaryTasks();
            sleepQuietly(500L);
            if (!isIdle()) {
                waitWhileBusy();
            }
            // The count is read again for each test, so a count of exactly 10 runs neither
            // sequence.
            if (pendingCount() < 10 && isIdle()) {
                tradeSequenceB();
            }
            // This check comes after tradeSequenceB, so if that sequence raises the count above
            // 10, tradeSequenceA also runs in the same pass.
            if (pendingCount() > 10 && isIdle()) {
                tradeSequenceA();
            }
        } catch (Exception e) {
            // an exception ends the run; the cleanup below still runs
        } finally {
            // These steps run even after an early return or an exception, so the flags are always
            // reset and the menu bot is resumed.
            running = false;
            AutoBuyer.buying = false;
            if (BackState.index == BackState.MENU_TOOL4X) {
                new BackgroundWorker4().perform();
            } else if (BackState.index == BackState.MENU_GOBACK) {
                new AutomationThread2().perform();
            } else if (BackState.index == BackState.MENU_DAOMO) {
                new BotThread3().perform();
            }
        }
    }

    private void tradeSequenceA() {
        PacketWriter.getInstance().sendTripleShort(73, 11, 9);
        if (!waitForState(73, 10000L)) {
            return;
        }
        sleepQuietly(1200L);
        PacketWriter.getInstance().writeShortByteInt(2, (byte) 0, 0);
        if (!waitForSlot(9, 5000L)) {
            return;
        }
        // Any wait that times out returns before this point, so no item is queued in that case.
        Item2 item = findTradeItem();
        if (item == null) {
            return;
        }
        Constants constants = Constants.fetchState();
        // Clearing the queue before adding the item makes flush see only this item, and clearing
        // it afterwards keeps the item from being sent again later.
        constants.queue.removeAllElements();
        constants.queue.addElement(item);
        constants.flush();
        constants.queue.removeAllElements();
        GameState.sharedState.start2();
        PacketWriter.getInstance().sendTripleShort(70, 31, 50);
        waitForState(70, 10000L);
    }

    private void tradeSequenceB() {
        PacketWriter.getInstance().sendTripleShort(72, 6, 6);
        if (!waitForState(72, 10000L)) {
            return;
        }
        PacketWriter.getInstance().sendByte2(1);
        if (!waitForSlot(19, 3000L)) {
            return;
        }
        Constants constants = Constants.fetchState();
        Item2 item = new Item2();
        item.slot = (byte) 19;
        item.duration = (short) 100;
        constants.queue.removeAllElements();
        constants.queue.addElement(item);
        constants.flush();
        constants.queue.removeAllElements();
        GameState.sharedState.start2();
        // The result is ignored, so the closing request is sent even if the slot never changed
        // within 5 seconds.
        waitForSlotChange(19, 5000L);
        PacketWriter.getInstance().sendTripleShort(70, 5, 10);
        waitForState(70, 10000L);
    }

    private Item2 findTradeItem() {
        if (GameState.sharedState.items == null) {
            return null;
        }
        for (int i = 0; i < GameState.sharedState.items.size(); ++i) {
            Item2 item = (Item2) GameState.sharedState.items.elementAt(i);
            if (item != null && item.itemId == 675) {
                return item;
            }
        }
        return null;
    }

    // idle when the current phase is one of the known resting phases
    private boolean isIdle() {
        short phase = GameState.sharedState.mapId;
        return phase == 0 || phase == 70 || phase == 301 || phase == 1701;
    }

    private void waitWhileBusy() {
        // This loop runs at most 6 times, and each round takes about 1.5 seconds (500 ms inside
        // restartTrade plus 1000 ms here).
        for (int i = 0; i < 6 && pendingCount() > 0 && !isIdle(); ++i) {
            restartTrade();
            sleepQuietly(1000L);
        }
    }

    private int pendingCount() {
        return GameState.sharedState.channel.keyBuffer[19];
    }

    private void restartTrade() {
        GameState.sharedState.channel.ready = true;
        PacketWriter.getInstance().sendTrackedByte(19);
        sleepQuietly(500L);
        PacketWriter.getInstance().sendPacket();
    }

    private void sleepQuietly(long millis) {
        // An interrupt is swallowed and its status is cleared, so interrupting the thread does not
        // end a wait early.
        try {
            Thread.sleep(millis);
        } catch (Exception ignored) {}
    }

    private boolean waitForState(int expected, long timeoutMs) {
        long start = System.currentTimeMillis();
        // With a 500 ms poll, a 10000 ms timeout allows about 20 checks; the value is read again
        // on each check.
        while (System.currentTimeMillis() - start < timeoutMs) {
            if (GameState.sharedState.mapId == expected) {
                return true;
            }
            sleepQuietly(500L);
        }
        return false;
    }

    private boolean waitForSlot(int expected, long timeoutMs) {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < timeoutMs) {
            Constants constants = Constants.fetchState();
            // Both conditions must hold: the current state must be the same object that fetchState
            // returned, and the flag at flagIndex must equal the expected value.
            if (GameState.current == constants
                    && Constants.flags[Constants.flagIndex] == expected) {
                return true;
            }
            sleepQuietly(300L);
        }
        return false;
    }

    private boolean waitForSlotChange(int expected, long timeoutMs) {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < timeoutMs) {
            Constants constants = Constants.fetchState();
            // This is the inverse of waitForSlot: it returns true as soon as either the state
            // object or the flag differs.
            if (GameState.current != constants
                    || Constants.flags[Constants.flagIndex] != expected) {
                return true;
            }
            sleepQuietly(300L);
        }
        return false;
    }
}

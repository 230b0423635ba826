/*
 * Toggles and runs an automatic relogin: trigger stops the bot of the current mode, sends two
 * packets and starts a background thread built from this class. That thread waits about half a
 * minute, then repeatedly walks the screens from StageScreen2 through Menu to the game state,
 * waiting for each one, and once in game it starts the bot that matches BackState.index again. The
 * static flags stopped and pauseAfterReLogin are shared between callers and the thread and stay
 * true for the whole relogin. beginCooldown adds a one-minute wait inside that loop.
 */
package unnamed;

import java.util.Random;

final public class AutoRunner implements Action, Runnable {
    
    public static int tag;
    /**
     * Index into both Menu items and Menu entries that picks which character the relogin enters
     * with.
     */
    public static int selectedIndex = 0;
    // The server chosen on StageScreen2 (DeferredEventTrigger); each login sends it (StartupTask2).
    public static int pendingStage;
    /**
     * Flipped by perform; trigger does nothing while it is false, and so does beginCooldown.
     */
    public static boolean enabled = false;
    /**
     * True from trigger until the relogin thread finishes, so a second trigger during a relogin
     * starts no second thread.
     */
    private static boolean stopped;
    
    public static int option;

    
    /**
     * Set by beginCooldown; while set, each pass of the run loop skips all login steps until 60
     * seconds have passed since cooldownStart.
     */
    private static boolean waitingForCooldown;
    
    private static long cooldownStart;

    @Override
    public final void perform() {
        enabled = !enabled;
        // The message is built from decoded strings, with the middle part chosen by the new value
        // of enabled.
        GameScreen3.register(StringDecoder.decryptString("") + (enabled ? StringDecoder.decryptString("") : StringDecoder.decryptString("")) + StringDecoder.decryptString(""));
    }
    
    public static void trigger() {
        if (enabled && !stopped) {
            // Each mode's running bot is stopped here, before the logout, and run starts it again
            // after login.
            if (BackState.index == BackState.MENU_GOBACK) {
                AutoMapBot.stopGoBack();
                StartupTaskDispatcher.runTertiaryTasks();
            }
            if (BackState.index == BackState.MENU_TOOL4X) {
                MapBot.stopGoBack();
                StartupTaskDispatcher.runTertiaryTasks();
            }
            if (BackState.index == BackState.MENU_DAOMO && BotThread3.state == 1) {
                new BotThread3().perform();
            }
            PacketWriter.getInstance().send(0, (byte) 1);
            PacketWriter.getInstance().send(GameState.sharedState.channel.charId, (byte) 2);
            CharacterSprite.shotList.removeAllElements();
            // Set before the thread starts, because the thread's loop runs only while this is
            // true.
            stopped = true;
            pauseAfterReLogin = true;
            new Thread(new AutoRunner()).start();
        }
    }
    
    @Override
    public void run() {
        int delay = 0;
        // nextInt(5) gives 0 to 4, so the delay is 30 to 34 seconds, or 30000 to 34000 ms after
        // the next line.
        delay = new Random().nextInt(5) + 30;
        delay *= 1000;
        sleep((long)delay);
        while (stopped) {
            ThreadUtil.sleep(3000L);
            if (waitingForCooldown) {
                if (System.currentTimeMillis() - cooldownStart < 60000L) continue;
                cooldownStart = 0L;
                waitingForCooldown = false;
                // If the game screen is already current when the cooldown ends, the relogin ends
                // with no login steps and no bot is started again.
                if (GameState.current == GameState.sharedState) {
                    stopped = false;
                    pauseAfterReLogin = false;
                    return;
                }
            }

            if (GameState.current != StageScreen2.getInstance()) {
                resetToLogin();
                // waitForScreen also returns false when the target was already current, so in that
                // case this pass is dropped and the loop tries again.
                if (!waitForScreen(StageScreen2.getInstance())) {
                    ThreadUtil.sleep(1000L);
                    continue;
                }
                // Each step checks GameState.current afresh, so one pass can go from the login
                // screen all the way to the game.
                ThreadUtil.sleep(5000L);
            }

            if (GameState.current == StageScreen2.getInstance()) {
                GameState.loginScreen.onSubmit();
                if (!waitForScreen(Menu.getInstance())) {
                    ThreadUtil.sleep(1000L);
                    continue;
                }
                ThreadUtil.sleep(1000L);
            }

            if (GameState.current == Menu.getInstance()) {
                // The loading scene comes before the request, as the character list's own choice shows it.
                OrbitEffect.getInstance().start2();
                PacketWriter.getInstance().sendByteInt(Menu.getInstance().items[selectedIndex].entryId, 1);
                // Head, body and leg are copied from the chosen entry before the menu and its
                // entries are cleared just below.
                GameState.sharedState.channel.head = Menu.instance.entries[selectedIndex].head;
                GameState.sharedState.channel.body = Menu.instance.entries[selectedIndex].body;
                GameState.sharedState.channel.leg = Menu.instance.entries[selectedIndex].leg;
                Menu.instance.entries = null;
                Menu.instance = null;
                if (!waitForScreen(GameState.sharedState)) {
                    ThreadUtil.sleep(1000L);
                    continue;
                }
                ThreadUtil.sleep(200L);
            }

            // Ending here clears both flags before any bot starts, so those bots see the relogin
            // as finished.
            if (GameState.current == GameState.sharedState || GameState.sharedState == null || GameState.sharedState.channel == null) {
                stopped = false;
                pauseAfterReLogin = false;
                ThreadUtil.sleep(1000L);
                if (BackState.index == BackState.MENU_GOBACK) {
                    new AutoMapBot().start();
                }
                if (BackState.index == BackState.MENU_TOOL4X) {
                    new MapBot().start();
                }
                if (BackState.index == BackState.MENU_DAOMO && BotThread3.state == 0) {
                    new BotThread3().perform();
                }
                if (BackState.index == BackState.MENU_CHEDO && AutomationThread4.full) {
                    new AutomationThread4().perform();
                }
                return;
            }
        }
    }

    // Disconnects and makes the relogin loop wait one minute before trying again.
    public static void beginCooldown() {
        if (enabled) {
            waitingForCooldown = true;
            cooldownStart = System.currentTimeMillis();
            GameContext.activeTask = null;
            // Shows StageScreen2 first, so after the minute the run loop does not call
            // resetToLogin and goes on straight to the login step.
            StageScreen2.getInstance().start2();
            SocketClient.getInstance().disconnect();
        }
    }
    
    public static void resetToLogin() {
        // Clears the game context and the map, then drops the connection and loads level 0 with no
        // data, leaving the login screen current.
        GameContext.refresh();
        TileMap.clearAll();
        SocketClient.getInstance().disconnect();
        TileMap.loadLevel(0, null);
        StageScreen2.getInstance().start2();
    }
    
    // Waits up to 15 seconds for the given screen to become current;
    // returns false if it was already current or the wait timed out.
    private static boolean waitForScreen(final GameScreen4 target) {
        if (GameState.current == target) {
            return false;
        }
        final long timeout = System.currentTimeMillis();
        while (true) {
            ThreadUtil.sleep(100L);
            if (GameState.current == target) {
                return true;
            }
            if (System.currentTimeMillis() - timeout < 15000L) {
                continue;
            }
            return false;
        }
    }

    public static void sleep(long millis) {
        try {
            // Any exception, an interrupt included, is swallowed, so the wait may end early with
            // no sign to the caller.
            Thread.sleep(millis);
        } catch (Exception e) {
        }

    }

    /**
     * Set together with stopped by trigger and cleared together with it when the relogin ends.
     */
    public static boolean pauseAfterReLogin = false;

    // Stops every bot that a relogin starts again: both go-back bots with the auto-start set, and the mode-5 bot.
    public static void stopAll() {
        AutoMapBot.stopGoBack();
        MapBot.stopGoBack();
        ScreenCycler.runTertiaryTasks();
        if (BotThread3.state == 1) {
            new BotThread3().perform();
        }
    }

    // After a death (BuffWorker): log out and in again, then start the bot of the saved mode.
    public static void restart() {
        trigger();
    }

    // After the server asked the mode-0 bot to wait (AutomationThread4): the same relogin, which starts it again.
    public static void resume() {
        trigger();
    }
}

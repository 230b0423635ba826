/*
 * Starts and stops a fixed set of automation tasks as one group, each through its own perform()
 * call, which the file's comments describe as a toggle. Every task exposes a static state field,
 * read here as 0 for idle and 1 for running. A task's perform() is called only when that field
 * shows it is in the opposite state, so repeated calls leave tasks already in the wanted state
 * alone. Enabling is split between the RunConfig.autoFlags entries, the current BackState menu and
 * the current ModeHolder map. stopTasks leaves two flagged tasks running until stopDeferredTasks
 * is called.
 */
package unnamed;

public class ScreenCycler {

    // The names the bots call the set by: the go-back bots start it on arrival (primary) and stop it when they
    // start or stop (secondary); a full stop also stops the two deferred ones (tertiary).
    public static void runPrimaryTasks() {
        startTasks();
    }

    public static void runSecondaryTasks() {
        stopTasks();
    }

    public static void runTertiaryTasks() {
        stopDeferredTasks();
    }

    // Toggles on every enabled task that is currently idle (state 0).
    public static void startTasks() {
        // The array is read up to index 9, so it must hold at least ten entries. When it is null,
        // only the flag-gated tasks are skipped and the ungated ones below still start.
        boolean[] flags = RunConfig.autoFlags;
        if (flags != null) {
            if (flags[0] && T_thucay.isend == 0) {
                new T_thucay().perform();
            }

            if (flags[1] && BackgroundWorker.index == 0) {
                new BackgroundWorker().perform();
            }

            if (flags[2] && ProbeThread.stepIndex == 0) {
                new ProbeThread().perform();
            }

            if (flags[3] && MapSyncThread.step == 0) {
                new MapSyncThread().perform();
            }

            if (flags[4] && ScoreState.state == 0) {
                new ScoreState().perform();
            }

            if (flags[5] && ShopBotThread.index == 0) {
                new ShopBotThread().perform();
            }

            if (flags[6] && KeyTapper.index == 0) {
                new KeyTapper().perform();
            }

            if (flags[9] && PageFlipper.index == 0) {
                new PageFlipper().perform();
            }
        }

        // BackState.index picks at most one of these two tasks. Any index other than the two named
        // menus starts neither.
        if (BackState.index == BackState.MENU_GOBACK && AutomationThread2.state == 0) {
            new AutomationThread2().perform();
        } else if (BackState.index == BackState.MENU_TOOL4X && BackgroundWorker4.index == 0) {
            new BackgroundWorker4().perform();
        }

        // The value checked here is reversed: TickerThread is triggered when its index is 1, and
        // stopTasks triggers it when the index is 0.
        if (TickerThread.index == 1) {
            new TickerThread().perform();
        }

        // These tasks have no flag and are started whenever they read idle.
        if (AutoSeller.effects == 0) {
            new AutoSeller().perform();
        }

        if (StartupTaskNine.step == 0) {
            new StartupTaskNine().perform();
        }

        if (Destination.state == 0) {
            new Destination().perform();
        }

        if (CounterTaskEleven.state == 0) {
            new CounterTaskEleven().perform();
        }

        // PollingThread3 is started only on map 11 or maps 521 to 524, and stopTasks uses the same
        // map test.
        if ((ModeHolder.map == 11 || ModeHolder.map == 521 || ModeHolder.map == 522 || ModeHolder.map == 523 || ModeHolder.map == 524) && PollingThread3.index == 0) {
            new PollingThread3().perform();
        }
    }

    // Toggles off every enabled task that is currently running (state 1).
    public static void stopTasks() {
        boolean[] flags = RunConfig.autoFlags;
        if (flags != null) {
            // These checks mirror startTasks, but flags 4 and 5 are left out, so ScoreState and
            // ShopBotThread keep running until stopDeferredTasks runs.
            if (flags[0] && T_thucay.isend == 1) {
                new T_thucay().perform();
            }

            if (flags[1] && BackgroundWorker.index == 1) {
                new BackgroundWorker().perform();
            }

            if (flags[2] && ProbeThread.stepIndex == 1) {
                new ProbeThread().perform();
            }

            if (flags[3] && MapSyncThread.step == 1) {
                new MapSyncThread().perform();
            }

            if (flags[6] && KeyTapper.index == 1) {
                new KeyTapper().perform();
            }

            if (flags[9] && PageFlipper.index == 1) {
                new PageFlipper().perform();
            }
        }

        if (BackState.index == BackState.MENU_GOBACK && AutomationThread2.state == 1) {
            new AutomationThread2().perform();
        } else if (BackState.index == BackState.MENU_TOOL4X && BackgroundWorker4.index == 1) {
            new BackgroundWorker4().perform();
        }

        if (TickerThread.index == 0) {
            new TickerThread().perform();
        }

        if (AutoSeller.effects == 1) {
            new AutoSeller().perform();
        }

        if (StartupTaskNine.step == 1) {
            new StartupTaskNine().perform();
        }

        if (Destination.state == 1) {
            new Destination().perform();
        }

        if (CounterTaskEleven.state == 1) {
            new CounterTaskEleven().perform();
        }

        if ((ModeHolder.map == 11 || ModeHolder.map == 521 || ModeHolder.map == 522 || ModeHolder.map == 523 || ModeHolder.map == 524) && PollingThread3.index == 1) {
            new PollingThread3().perform();
        }
    }

    // Toggles off the two tasks left out of stopTasks.
    public static void stopDeferredTasks() {
        // The same flags precondition applies here: the array is either null or has at least six
        // entries.
        boolean[] flags = RunConfig.autoFlags;
        if (flags != null) {
            if (flags[4] && ScoreState.state == 1) {
                new ScoreState().perform();
            }

            if (flags[5] && ShopBotThread.index == 1) {
                new ShopBotThread().perform();
            }
        }
    }
}

/*
 * Runs a background loop that polls the current screen every two seconds and steps through the
 * game's entry screens on its own. It submits the login form, confirms the stage screen and picks
 * the first menu entry. Once in game, it launches one follow-up worker chosen by BackState.index
 * and then stops. The static running flag keeps a second loop from starting and ends this one,
 * while the per-instance flags make login, menu selection and the in-game check happen at most
 * once per thread.
 */
package unnamed;

public final class BotThread extends Thread implements Action {
    /**
     * Static, so it is shared by every instance: execute sets it and stopRunning clears it, which
     * ends the loop.
     */
    public static boolean running = false;
    private boolean didLogin = false;
    private boolean didSelectChar = false;
    private boolean didInGameCheck = false;

    @Override
    public final void execute() {
        // A call while a loop is already running does nothing, so a second loop is never started.
        if (!running) {
            running = true;
            start();
        }
    }

    /**
     * Swallows the checked exception from Thread.sleep, so an interrupt only shortens the wait.
     */
    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (Exception ignored) {
        }
    }

    // Marks the auto option at the given index as selected and stores it.
    private void selectAutoOption(int index) {
        // The option group is read from a static field of the form, so a form is built first when
        // the field is null.
        if (SettingsForm.autoGroup == null) {
            new SettingsForm();
        }
        int count = SettingsForm.autoGroup.size();
        // An out-of-range index is ignored; for example, index 5 with 5 options returns early.
        if (index < 0 || index >= count) return;
        // The flag array is replaced, dropping any earlier flags, when it is missing or shorter
        // than the option count.
        if (SettingsForm.autoFlags == null || SettingsForm.autoFlags.length < count) {
            SettingsForm.autoFlags = new boolean[count];
        }
        SettingsForm.autoGroup.setSelectedIndex(index, true);
        SettingsForm.autoFlags[index] = true;
        // Stores the choice under a key made of a prefix plus the index, so index 2 gets the
        // prefix followed by "2".
        RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString("") + index, StringDecoder.decryptString(""));
    }

    // Deselects every auto option and stores the cleared state.
    private void clearAutoOptions() {
        if (SettingsForm.autoGroup == null) {
            new SettingsForm();
        }
        int count = SettingsForm.autoGroup.size();
        SettingsForm.autoFlags = new boolean[count];
        for (int i = 0; i < count; i++) {
            SettingsForm.autoGroup.setSelectedIndex(i, false);
            SettingsForm.autoFlags[i] = false;
            // Writes the key for each index, so the stored state matches the cleared group.
            RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString("") + i, StringDecoder.decryptString(""));
        }
    }

    /**
     * Returns false for a null or empty array and for one holding only nulls.
     */
    private boolean hasAnyItem(Menu menu) {
        if (menu.items != null && menu.items.length != 0) {
            for (int j = 0; j < menu.items.length; j++) {
                if (menu.items[j] != null) return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void run() {
        // Each pass handles at most one screen and then waits 2000 ms; exceptions are swallowed,
        // so a failed step is retried on the next pass.
        while (running) {
            try {
                if (GameState.current instanceof GameScreen2 && !didLogin) {
                    GameScreen2 theForm = (GameScreen2) GameState.current;
                    String username = theForm.leftPane.getText().trim();
                    String password = theForm.rightPane.getText().trim();
                    // Set before the submit, so the login runs only once even if the form stays on
                    // screen.
                    didLogin = true;
                    sleep(800L);
                    theForm.onSubmit();
                } else if (GameState.current == StageScreen2.getInstance()) {
                    sleep(800L);
                    StageScreen2.selected = 0;
                    if (StageScreen2.getInstance().midLayer != null && StageScreen2.getInstance().midLayer.action != null) {
                        StageScreen2.getInstance().midLayer.action.perform();
                    }
                } else if (GameState.current == Menu.getInstance() && !didSelectChar) {
                    Menu selector = (Menu) GameState.current;
                    // An empty menu leaves nothing to select, so the bot stops.
                    if (!hasAnyItem(selector)) {
                        stopRunning();
                        return;
                    } else if (selector.items != null && selector.items.length > 0) {
                        didSelectChar = true;
                        sleep(800L);
                        selector.cursor = 0;
                        new MenuSelector(selector).execute();
                        sleep(2500L);
                    }
                } else if (GameState.current == GameState.sharedState && !didInGameCheck) {
                    // No worker is started while buying or trading is active.
                    if (AutoBuyer.buying || AutoTradeBot.isRunning()) {
                        stopRunning();
                        return;
                    } else {
                        didInGameCheck = true;
                        byte sch = GameState.sharedState.channel.id;
                        // With no matching index, or with the channel disabled for the last case,
                        // the bot stops without starting a worker.
                        if (BackState.index == BackState.MENU_TOOL4X) {
                            new BackgroundWorker4().execute();
                        } else if (BackState.index == BackState.MENU_GOBACK) {
                            new AutomationThread2().execute();
                        } else if (BackState.index == BackState.MENU_DAOMO && GameState.sharedState.channel.enabled) {
                            new BotThread3().execute();
                        }
                        stopRunning();
                        return;
                    }
                }
                sleep(2000L);
            } catch (Exception ignored) {
            }
        }
    }

    private void stopRunning() {
        running = false;
    }
}

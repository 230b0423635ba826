/*
 * Runs a switchable background loop that scans the screen's objects for a nearby target and sends
 * it a timed series of move or action packets. Each execute call steps the shared effects mode
 * through the indices of labels. Entering mode 1 starts this thread, whose run loop calls liachoi
 * every 25 ms until the mode wraps back to 0. The volatile paused flag, flipped by hotkey 42,
 * makes both packet sequences return early while the loop keeps running.
 */
package unnamed;

public final class PauseController extends Thread implements Task {
    public static int effects;
    public static String[] labels;
    public static volatile boolean paused;
    
    /**
     * Sends queueMove for slots 0–3 and 8–9, up to six packets 150 ms apart, advancing the channel
     * sprite after each. When paused it sleeps 100 ms before returning, so the caller's 25 ms loop
     * does not spin.
     */
    private void runMoveSequence(GameScreen3 w, Actor2 sp) {
        if (paused) {
            ThreadUtil.sleep(100);
            return;
        }
        CharacterSprite cl = GameState.sharedState.channel;
        for (int i = 0; i < 10; ++i) {
            // Rechecked on every slot, so pausing or switching off stops a sequence within one
            // step.
            if (paused || effects == 0) {
                return;
            }
            // slots 4..7 are skipped
            if (i >= 4 && i <= 7 || sp.disabled) {
                continue;
            }
            int n = sp.groupId;
            byte byte1 = (byte)i;
            PacketWriter.getInstance().queueMove(n, byte1);
            cl.advance();
            ThreadUtil.sleep(150L);
        }
    }
    
    /**
     * Same timing and slot rules as runMoveSequence, but queues actions; liachoi uses it for the
     * nearest preferred target.
     */
    private void runActionSequence(GameScreen3 w, Actor2 sp) {
        if (paused) {
            ThreadUtil.sleep(100);
            return;
        }
        CharacterSprite cl = GameState.sharedState.channel;
        for (int i = 0; i < 10; ++i) {
            if (paused || effects == 0) {
                return;
            }
            // slots 4..7 are skipped
            if (i >= 4 && i <= 7 || sp.disabled) {
                continue;
            }
            int n = sp.groupId;
            byte byte1 = (byte)i;
            PacketWriter.getInstance().queueAction(n, byte1);
            cl.advance();
            ThreadUtil.sleep(150L);
        }
    }
    
    // true when the text matches one of the stored target names
    private boolean isPreferredTarget(String text) {
        if (text == null) {
            return false;
        }
        // Written as a negated AND of not-equals, which is true when text equals any of the seven
        // stored values.
        return !(!text.equals(SettingsForm3.storedValue1) && !text.equals(SettingsForm3.storedValue2) && !text.equals(SettingsForm3.storedValue3) && !text.equals(SettingsForm3.storedValue4) && !text.equals(SettingsForm3.storedValue5) && !text.equals(SettingsForm3.storedValue6) && !text.equals(SettingsForm3.storedValue7));
    }
    
    /**
     * Objects of kind 3 are ignored. Distance is Manhattan: from (100,100) to (150,180) gives
     * 50+80 = 130, inside the 200 limit. An exact text match wins at once and skips the rest of
     * the scan. Otherwise the closest preferred object is kept, and on equal distance the earlier
     * one stays because d >= best is skipped.
     */
    public void liachoi(final GameScreen3 w) {
        final CharacterSprite cl = GameState.sharedState.channel;
        Actor2 sp = null;
        int best = 9999;
        for (int si = 0; si < w.objects.size(); ++si) {
            final Actor2 cur = (Actor2)w.objects.elementAt(si);
            if (cur != null && cur.kind != 3) {
                final int dx = Math.abs(cl.idX - cur.idX);
                final int dy = Math.abs(cl.idY - cur.idY);
                final int d = dx + dy;
                if (d <= 200) {
                    final String text = cur.getText();
                    if (text != null && text.equals(StringDecoder.decryptString(""))) {
                        w.target = cur;
                        // Flag 9 is raised only when the channel is unlocked, the map is not 210
                        // and nothing is paused.
                        if (!GameState.sharedState.channel.locked && GameState.sharedState.mapId != 210 && !paused) {
                            GameContext.flagArray[9] = true;
                        }
                        this.runMoveSequence(w, cur);
                        return;
                    }
                    if (!this.isPreferredTarget(text) || d >= best) {
                        continue;
                    }
                    best = d;
                    sp = cur;
                }
            }
        }
        if (sp != null) {
            w.target = sp;
            if (!GameState.sharedState.channel.locked && GameState.sharedState.mapId != 210 && !paused) {
                GameContext.flagArray[9] = true;
            }
            this.runActionSequence(w, sp);
        }
    }
    
    @Override
    public final void execute() {
        // With two labels, repeated calls cycle 0→1→0, so execute acts as an on/off switch.
        if ((effects += 1) >= PauseController.labels.length) {
            effects = 0;
        }
        if (effects == 0) {
            // Clears paused on switch-off so the next start begins unpaused.
            paused = false;
        }
        GameState.sharedState.start2();
        if (effects == 1) {
            paused = false;
            if (TickerThread.index == 0) {
                new TickerThread().execute();
            }
            this.start();
        }
    }
    
    static {
        PauseController.effects = 0;
        PauseController.labels = new String[] { StringDecoder.decryptString(""), StringDecoder.decryptString("") };
        PauseController.paused = false;
    }
    
    @Override
    public final void run() {
        // Before looping, each companion task whose state field is 1 is started once.
        if (AutoAttackTask.state == 1) {
            new AutoAttackTask().execute();
        }
        if (PauseHotkeyThread.step == 1) {
            new PauseHotkeyThread().execute();
        }
        if (PauseJobThree.step == 1) {
            new PauseJobThree().execute();
        }
        if (PauseWorker.index == 1) {
            new PauseWorker().execute();
        }
        if (PauseThread2.flag == 1) {
            new PauseThread2().execute();
        }
        if (AutomationThread3.index == 1) {
            new AutomationThread3().execute();
        }
        if (HotkeyPauseThread.step == 1) {
            new HotkeyPauseThread().execute();
        }
        if (PauseThread.flag == 1) {
            new PauseThread().execute();
        }
        // Frames 94 and 123 are used only on level 201 while key buffer entry 123 exceeds 1;
        // otherwise frames 29 and 84 are used.
        if (TileMap.levelId == 201 && GameState.sharedState.channel.keyBuffer[123] > 1) {
            PlayerSprite.effects[GameScreen3.index][3].setFrame(94);
            PlayerSprite.effects[GameScreen3.index][4].setFrame(123);
        }
        else {
            PlayerSprite.effects[GameScreen3.index][3].setFrame(29);
            PlayerSprite.effects[GameScreen3.index][4].setFrame(84);
        }
        // Only mode 1 does work; any other in-range mode loops without acting.
        while (effects != 0 && effects < PauseController.labels.length) {
            switch (effects) {
                case 1: {
                    final CharacterSprite cl = GameState.sharedState.channel;
                    final short m = cl.pendingCode;
                    // While the channel is kind 3 and not paused, each pass waits 100 ms, writes a
                    // record and clears the active task.
                    if (ClickGate.index == 0 && cl.kind == 3 && !paused) {
                        ThreadUtil.sleep(100L);
                        PacketWriter.getInstance().writeRecord(GameState.sharedState.channel.channelId, (byte)1, StringDecoder.decryptString(""), 1);
                        GameState.activeTask = null;
                    }
                    if (cl.kind != 3) {
                        liachoi(GameState.sharedState);
                    }
                    // A failed or interrupted sleep is ignored and scanning continues.
                    try {
                        Thread.sleep(25L);
                        continue;
                    }
                    catch (Exception ex) {
                        continue;
                    }
                }
                default: {
                    continue;
                }
            }
        }
    }
    
    /**
     * Returns true only for code 42, so other keys fall through to the caller.
     */
    public static boolean handleHotKey(final int h) {
        if (h == 42) {
            togglePause();
            return true;
        }
        return false;
    }
    
    public static String currentLabel() {
        // effects always indexes labels safely because execute wraps it to 0.
        return StringDecoder.decryptString("") + PauseController.labels[PauseController.effects];
    }
    
    public static void noti(final String string) {
        GameScreen3.showMessage(GameState.sharedState.channel, string, 70);
    }
    
    public static void togglePause() {
        // Each press flips the flag and shows the matching message on the channel sprite.
        PauseController.paused = !PauseController.paused;
        if (PauseController.paused) {
            noti(StringDecoder.decryptString(""));
        }
        else {
            noti(StringDecoder.decryptString(""));
        }
    }
}

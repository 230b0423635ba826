package unnamed;

public final class PauseController extends Thread implements Task {
    public static int effects;
    public static String[] labels;
    public static volatile boolean paused;
    
    private void runMoveSequence(GameScreen2 w, Sprite sp) {
        if (paused) {
            Waiter.sleep(100);
            return;
        }
        Cell cl = GameContext.state.channel;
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
            GameContext.state.eventSink.queueMove(n, byte1);
            cl.advance();
            Waiter.sleep(150L);
        }
    }
    
    private void runActionSequence(GameScreen2 w, Sprite sp) {
        if (paused) {
            Waiter.sleep(100);
            return;
        }
        Cell cl = GameContext.state.channel;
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
            GameContext.state.eventSink.queueAction(n, byte1);
            cl.advance();
            Waiter.sleep(150L);
        }
    }
    
    // true when the text matches one of the stored target names
    private boolean isPreferredTarget(String text) {
        if (text == null) {
            return false;
        }
        return !(!text.equals(SettingsForm3.storedValue1) && !text.equals(SettingsForm3.storedValue2) && !text.equals(SettingsForm3.storedValue3) && !text.equals(SettingsForm3.storedValue4) && !text.equals(SettingsForm3.storedValue5) && !text.equals(SettingsForm3.storedValue6) && !text.equals(SettingsForm3.storedValue7));
    }
    
    public void liachoi(final GameScreen2 w) {
        final Cell cl = GameContext.state.channel;
        Sprite sp = null;
        int best = 9999;
        for (int si = 0; si < w.entries.size(); ++si) {
            final Sprite cur = (Sprite)w.entries.elementAt(si);
            if (cur != null && cur.kind != 3) {
                final int dx = Math.abs(cl.idX - cur.idX);
                final int dy = Math.abs(cl.idY - cur.idY);
                final int d = dx + dy;
                if (d <= 200) {
                    final String text = cur.getText();
                    if (text != null && text.equals(StringDecoder.decryptString(""))) {
                        w.target = cur;
                        if (!GameContext.state.channel.locked && GameContext.state.phase != 210 && !paused) {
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
            if (!GameContext.state.channel.locked && GameContext.state.phase != 210 && !paused) {
                GameContext.flagArray[9] = true;
            }
            this.runActionSequence(w, sp);
        }
    }
    
    @Override
    public final void execute() {
        if ((effects += 1) >= PauseController.labels.length) {
            effects = 0;
        }
        if (effects == 0) {
            paused = false;
        }
        GameContext.state.sendSignal();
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
        if (AutoAttackTask.flag == 1) {
            new AutoAttackTask().execute();
        }
        if (PauseHotkeyThread.step == 1) {
            new PauseHotkeyThread().execute();
        }
        if (PauseJobThree.flag == 1) {
            new PauseJobThree().execute();
        }
        if (PauseWorker.flag == 1) {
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
        if (StatusHolder.state == 201 && GameContext.state.channel.keyBuffer[123] > 1) {
            Cell.cells[GameScreen2.index][3].setFrame(94);
            Cell.cells[GameScreen2.index][4].setFrame(123);
        }
        else {
            Cell.cells[GameScreen2.index][3].setFrame(29);
            Cell.cells[GameScreen2.index][4].setFrame(84);
        }
        while (effects != 0 && effects < PauseController.labels.length) {
            switch (effects) {
                case 1: {
                    final Cell cl = GameContext.state.channel;
                    final short m = cl.pendingCode;
                    if (ClickGate.gate == 0 && cl.kind == 3 && !paused) {
                        Waiter.sleep(100L);
                        PacketWriter.getInstance().writeRecord(GameContext.state.channel.channelId, (byte)1, StringDecoder.decryptString(""), 1);
                        GameContext.pendingAction = null;
                    }
                    if (cl.kind != 3) {
                        liachoi(GameContext.state);
                    }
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
    
    public static boolean handleHotKey(final int h) {
        if (h == 42) {
            togglePause();
            return true;
        }
        return false;
    }
    
    public static String currentLabel() {
        return StringDecoder.decryptString("") + PauseController.labels[PauseController.effects];
    }
    
    public static void noti(final String string) {
        GameScreen2.showMessage(GameContext.state.channel, string, 70);
    }
    
    public static void togglePause() {
        PauseController.paused = !PauseController.paused;
        if (PauseController.paused) {
            noti(StringDecoder.decryptString(""));
        }
        else {
            noti(StringDecoder.decryptString(""));
        }
    }
}

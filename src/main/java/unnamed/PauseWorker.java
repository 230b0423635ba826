/*
 * Runs as a Task that steps a shared index through the message table, and as a Thread whose loop
 * acts while that index is nonzero. Each execute call advances the index. When it reaches 1, other
 * tasks whose state fields are set run once, mode2 becomes 3 and this thread starts. When it wraps
 * to 0, mode2 is reset and the loop ends. On each pass the loop either writes a record or, if the
 * session name equals InputForm.firstValue, selects slots on the screen's target. The paused flag,
 * flipped by key 42, blocks these actions without stopping the loop.
 */
package unnamed;

public final class PauseWorker extends Thread implements Task {
    public static String[] messages = {
            StringCodec.decode(""),
            StringCodec.decode(""),
    };
    /**
     * Index 0 means stopped and 1 keeps run working, so with two messages execute alternates 0 and
     * 1.
     */
    public static int index = 0;
    /**
     * Volatile so the run thread sees changes that togglePause makes from other threads.
     */
    public static volatile boolean paused = false;

    public static String currentMessage() {
        return StringCodec.decode("") + InputForm.firstValue + StringCodec.decode("") + messages[index];
    }

    public static void noti(String message) {
        GameScreen3.showMessage(GameState.sharedState.channel, message, 70);
    }

    @Override
    public final void execute() {
        // Wrapping back to 0 also resets mode2, which ends the run loop on its next check.
        if (++index >= messages.length) {
            GameScreen3.mode2 = 0;
            index = 0;
        }

        if (index == 0) {
            paused = false;
        }
        GameState.sharedState.start2();
        // Each following task runs only if its own static field holds the value checked here.
        // TickerThread is checked against 0, not 1.
        if (index == 1) {
            if (AutoAttackTask.state == 1) {
                new AutoAttackTask().execute();
            }
            if (PauseHotkeyThread.step == 1) {
                new PauseHotkeyThread().execute();
            }
            if (PauseJobThree.step == 1) {
                new PauseJobThree().execute();
            }
            if (AutomationThread3.index == 1) {
                new AutomationThread3().execute();
            }
            if (HotkeyPauseThread.step == 1) {
                new HotkeyPauseThread().execute();
            }
            if (PauseThread2.flag == 1) {
                new PauseThread2().execute();
            }
            if (PauseThread.flag == 1) {
                new PauseThread().execute();
            }

            if (AutoCraftTask.index == 1) {
                new AutoCraftTask().execute();
            }

            if (TickerThread.index == 0) {
                new TickerThread().execute();
            }

            GameScreen3.mode2 = 3;
            paused = false;
            this.start();
        }
    }

    public static void togglePause() {
        paused = !paused;
        boolean nowPaused = paused;
        String text;
        if (paused) {
            text = StringCodec.decode("");
        } else {
            text = StringCodec.decode("");
        }
        noti(text);
    }

    /**
     * Skips kind-3 objects and handles the target at most once. If the target is not in the list,
     * nothing is sent.
     */
    public void liachoi(GameScreen3 screen) {
        CharacterSprite channel = GameState.sharedState.channel;
        byte fuelMatch = channel.fuel;
        for (int i = 0; i < screen.objects.size(); i++) {
            Actor2 sprite = (Actor2) screen.objects.elementAt(i);
            if (sprite.kind == 3)
                continue;
            if (sprite == screen.target)
            {
                processTarget(screen, sprite);
                return;
            }
        }
    }

    private void processTarget(GameScreen3 screen, Actor2 sprite) {
        // While paused, each call only waits 100 ms and sends nothing.
        if (paused) {
            ThreadUtil.sleep(100);
        } else {
            CharacterSprite channel = GameState.sharedState.channel;
            // slots 4..7 are skipped
            for (byte i = 0; i < 11; i += 1) {
                // Selects slots 0-3 and 8-10, seven selects in all, each followed by a tick and a
                // 150 ms wait, so about 1.05 s per call.
                if (i < 4 || i > 7) {
                    PacketWriter.getInstance().select(sprite.groupId, i);
                    channel.tickPrimary();
                    ThreadUtil.sleep(150);
                }
            }

        }
    }

    public static boolean isTarget(String text) {
        if (text == null)
            return false;
        // Null names never match, and the match is exact and case-sensitive.
        return text.equals(InputForm.firstValue);
    }

    @Override
    public final void run() {
        // On level 201, with keyBuffer[123] above 1, two effect states are set once, before the
        // loop starts.
        if (TileMap.levelId == 201 && GameState.sharedState.channel.keyBuffer[123] > 1) {
            PlayerSprite.effects[GameScreen3.index][3].setState(94);
            PlayerSprite.effects[GameScreen3.index][4].setState(123);
        }
        // Only index 1 does work. The loop ends when execute sets index back to 0.
        while (index != 0 && index < messages.length) {
            switch (index) {
                case 1: {
                    CharacterSprite channel = GameState.sharedState.channel;
                    short score = channel.savedValue;

                    // Repeats on every pass, about every 20 ms, while the gate is 0 and the
                    // channel is kind 3 and not paused.
                    if (ClickGate.index == 0) {
                        if (channel.kind == 3 && !paused) {
                            PacketWriter.getInstance().writeRecord(GameState.sharedState.channel.groupId, (byte) 1,
                                    StringCodec.decode(""), 1);
                            GameState.activeTask = null;
                        }
                    }
                    // A matching session name leads to the target attack, and flagArray[9] is set
                    // unless the channel is locked or paused. Any other name sends a signal
                    // instead.
                    if (GameState.sharedState.sessionRef != null && channel.kind != 3) {
                        String str = GameState.sharedState.sessionRef.getName();

                        if (isTarget(str)) {
                            liachoi(GameState.sharedState);
                            if (!GameState.sharedState.channel.locked && !paused) {
                                GameState.flagArray[9] = true;
                            }
                        } else {
                            GameState.sharedState.sendSignal(true);
                        }
                    }

                    try {
                        // Interruptions are ignored, so only the index change stops the loop.
                        sleep(20);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    public static boolean handleHotKey(int keyCode) {
        // Returns true only when the key toggled pause, which tells the caller the key was
        // handled.
        if ((42 == keyCode) || (42 == keyCode)) {
            togglePause();
            return true;
        }
        return false;
    }
}

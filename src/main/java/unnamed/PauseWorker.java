package unnamed;

public final class PauseWorker extends Thread implements Task {
    public static String[] messages = {
            StringCodec.decode(""),
            StringCodec.decode(""),
    };
    public static int index = 0;
    public static volatile boolean paused = false;

    public static String currentMessage() {
        return StringCodec.decode("") + InputForm.promptText + StringCodec.decode("") + messages[index];
    }

    public static void noti(String message) {
        GameScreen2.postNotice(GameContext.state.channel, message, 70);
    }

    @Override
    public final void execute() {
        if (++index >= messages.length) {
            GameScreen2.phase = 0;
            index = 0;
        }

        if (index == 0) {
            paused = false;
        }
        GameContext.state.sendSignal();
        if (index == 1) {
            if (AutoAttackTask.state == 1) {
                new AutoAttackTask().execute();
            }
            if (PauseHotkeyThread.step == 1) {
                new PauseHotkeyThread().execute();
            }
            if (PauseJobThree.state == 1) {
                new PauseJobThree().execute();
            }
            if (AutomationThread3.index == 1) {
                new AutomationThread3().execute();
            }
            if (HotkeyPauseThread.step == 1) {
                new HotkeyPauseThread().execute();
            }
            if (PauseThread2.status == 1) {
                new PauseThread2().execute();
            }
            if (PauseThread.flag == 1) {
                new PauseThread().execute();
            }

            if (AutoCraftTask.state == 1) {
                new AutoCraftTask().execute();
            }

            if (TickerThread.index == 0) {
                new TickerThread().execute();
            }

            GameScreen2.phase = 3;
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

    public void liachoi(GameScreen2 screen) {
        Cell channel = GameContext.state.channel;
        byte fuelMatch = channel.fuel;
        for (int i = 0; i < screen.entries2.size(); i++) {
            Sprite sprite = (Sprite) screen.entries2.elementAt(i);
            if (sprite.kind == 3)
                continue;
            if (sprite == screen.target)
            {
                processTarget(screen, sprite);
                return;
            }
        }
    }

    private void processTarget(GameScreen2 screen, Sprite sprite) {
        if (paused) {
            Waiter.sleep(100);
        } else {
            Cell channel = GameContext.state.channel;
            // slots 4..7 are skipped
            for (byte i = 0; i < 11; i += 1) {
                if (i < 4 || i > 7) {
                    GameContext.state.eventSink.select(sprite.groupId, i);
                    channel.tickPrimary();
                    Waiter.sleep(150);
                }
            }

        }
    }

    public static boolean isTarget(String text) {
        if (text == null)
            return false;
        return text.equals(InputForm.promptText);
    }

    @Override
    public final void run() {
        if (StatusHolder.state == 201 && GameContext.state.channel.keyBuffer[123] > 1) {
            Cell.cells[GameScreen2.index][3].setState(94);
            Cell.cells[GameScreen2.index][4].setState(123);
        }
        while (index != 0 && index < messages.length) {
            switch (index) {
                case 1: {
                    Cell channel = GameContext.state.channel;
                    short score = channel.savedValue;

                    if (InputState.closed == 0) {
                        if (channel.kind == 3 && !paused) {
                            PacketWriter.getInstance().writeRecord(GameContext.state.channel.groupId, (byte) 1,
                                    StringCodec.decode(""), 1);
                            GameContext.activeTask = null;
                        }
                    }
                    if (GameContext.state.sessionRef != null && channel.kind != 3) {
                        String str = GameContext.state.sessionRef.readString();

                        if (isTarget(str)) {
                            liachoi(GameContext.state);
                            if (!GameContext.state.channel.locked && !paused) {
                                GameContext.flagArray[9] = true;
                            }
                        } else {
                            GameContext.state.sendSignal(true);
                        }
                    }

                    try {
                        sleep(20);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    public static boolean handleHotKey(int keyCode) {
        if ((42 == keyCode) || (42 == keyCode)) {
            togglePause();
            return true;
        }
        return false;
    }
}

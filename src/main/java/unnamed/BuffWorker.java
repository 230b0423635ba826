package unnamed;

public final class BuffWorker implements Runnable {

    public static volatile boolean running = false;

    public static synchronized void start() {
        if (running || AutoRunner.pauseAfterReLogin) return;
        if (PauseThread.flag != 0) return;
        if (PauseController.effects != 0) return;
        if (AutoAttackTask.state != 0) return;

        running = true;
        new Thread(new BuffWorker(), StringDecoder.decryptString("")).start();
    }

    @Override
    public void run() {
        try {
            // Count down in chat, once per second, before restarting
            for (int i = 7; i > 0; i--) {
                if (!running) {
                    running = false;
                    return;
                }

                GameScreen3.showMessage(
                        GameState.sharedState.channel,
                        StringDecoder.decryptString("") + i + StringDecoder.decryptString(""),
                        100
                );

                ThreadUtil.sleep(1000);
            }

            MapBackControl.stopGoBack();
            MapBot.stopGoBack();
            ScreenCycler.runTertiaryTasks();

            ThreadUtil.sleep(3000);
            AutoRunner.stopAll();

            ThreadUtil.sleep(1000);
            AutoRunner.restart();
        } catch (Exception ignore) {
        } finally {
            running = false;
        }
    }
}

/*
 * After a half-second pause, selects the pending stage, resets the screen, sends a status byte and
 * then client info with the stored title and message, and clears muted.
 */
package unnamed;

import game.GameMidlet;

final class StartupTask2
implements Runnable {
    private final String title;
    private final String message;

    StartupTask2(GameScreen2 screen, String title, String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public final void run() {
        try {
            // An interrupted sleep is ignored, so the steps below still run, only earlier.
            Thread.sleep(500L);
        }
        catch (InterruptedException e) {
            // empty catch block
        }
        StageScreen2.selected = AutoRunner.pendingStage;
        GameState.resetScreen();
        PacketWriter.getInstance().sendStatusByte();
        PacketWriter.getInstance().sendClientInfo(this.title, this.message, GameMidlet.debugLabelB);
        GameScreen3.muted = (0x60 ^ 0x60) != 0;
    }
}

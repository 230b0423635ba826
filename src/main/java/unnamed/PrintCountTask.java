/*
 * Task that sends its fixed count through the screen's controller, refreshes the game state and
 * prints the count.
 */
package unnamed;

final class PrintCountTask implements Task {
    private GameScreen2 screen;
    private final int count;

    PrintCountTask(GameScreen2 screen, int count) {
        this.screen = screen;
        this.count = count;
    }

    @Override
    public final void execute() {
        Controller ctrl = this.screen.controller;
        // The second argument evaluates to 1.
        ctrl.sendCount(this.count, 0x14 ^ 0x15);
        GameState.refresh();
        System.out.println(StringDecoder.decryptString("") + this.count + StringDecoder.decryptString(""));
    }
}

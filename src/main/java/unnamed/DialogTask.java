/*
 * Adds the board's text, joined by Item2.joinWith, as a line through Constants.addLine with two
 * fixed numbers, then closes the menu.
 */
package unnamed;

final class DialogTask
implements Action {
    private Constants scheduler;

    DialogTask(Constants scheduler) {
        this.scheduler = scheduler;
    }

    public final void perform() {
        Constants.addLine(this.scheduler, Item2.joinWith(Constants.board.boardText, StringDecoder.decryptString("")), 31 ^ 79, 13 ^ 117);
        GameContext.closeMenu();
    }
}

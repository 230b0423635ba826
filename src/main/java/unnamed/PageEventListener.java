/*
 * Performing calls the scheduler's onReady when it is ready; otherwise it clears the scheduler's
 * lists, texts, items, selection and cells, and the shared board.
 */
package unnamed;

import java.util.Vector;

final class PageEventListener implements Action {
    private Constants scheduler;

    PageEventListener(Constants scheduler) {
        this.scheduler = scheduler;
    }

    public final void perform() {
        if (this.scheduler.ready) {
            this.scheduler.onReady();
        } else {
            this.scheduler.skills.removeAllElements();
            this.scheduler.cells = null;
            // The flag index is taken from the scheduler's default state before reset runs, and
            // the shared game state restarts right after.
            Constants.flagIndex = this.scheduler.defaultState;
            this.scheduler.reset();
            GameState.sharedState.start2();
            this.scheduler.globalObjects.removeAllElements();
            Constants.setTexts(this.scheduler, (String[]) null);
            Constants.setItems(this.scheduler, (Vector<?>) null);
            this.scheduler.selection = null;
            Constants.board = null;
            // The XOR literals give a scroll offset of 0, a state of 1 and active3 false.
            this.scheduler.scrollOffset = 0x15 ^ 0x15;
            this.scheduler.state = 6 ^ 7;
            this.scheduler.active3 = (0x5c ^ 0x5c) != 0;
        }
    }
}

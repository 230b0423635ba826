/*
 * Action on a ScrollMenu that returns from an opened page to the list, or otherwise starts the
 * shared game state.
 */
package unnamed;

final class PageState
implements Action {
    private ScrollMenu state;

    PageState(ScrollMenu state) {
        this.state = state;
    }

    public final void execute() {
        if (this.state.page != -1) {
            this.state.cursor = this.state.page;
            this.state.page = -1;
            this.state.itemCount = ScrollMenu.getItems(this.state).length;
            this.state.maxScroll = this.state.itemCount * this.state.rowHeight - this.state.viewHeight;
            // Centres the cursor row: cursor 5, row height 20 and view height 100 give a scroll
            // target of 50.
            this.state.scrollTarget = this.state.cursor * this.state.rowHeight - this.state.viewHeight / 2;
        } else {
            GameState.sharedState.start2();
        }
    }
}

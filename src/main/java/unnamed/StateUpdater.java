/*
 * Toggles a board between its shown and hidden states. When visible, it hides the board, returns
 * the top layer to home, clears the page buffer and resets the labels; otherwise it resets the
 * board and updates its cursor.
 */
package unnamed;

final class StateUpdater
        implements Action {
    private Board state;

    StateUpdater(Board state) {
        this.state = state;
    }

    public final void perform() {
        if (this.state.visible) {
            // The XOR evaluates to 0, so this sets visible to false.
            this.state.visible = (0x17 ^ 0x17) != 0;
            this.state.topLayer = this.state.home;
            this.state.pageBuffer.reset();
            Board board = this.state;
            // A one-element array; its single slot gets the decoded string.
            String[] labels = new String[0x9a ^ 0x9b];
            labels[0x2a ^ 0x2a] = StringDecoder.decryptString("");
            board.labels = labels;
            // State 5 shows the info label and state 6 the current cursor; any other state keeps
            // the mid layer.
            if (this.state.state == (0xae ^ 0xab)) {
                this.state.midLayer = this.state.infoLabel;
            } else if (this.state.state == (0x98 ^ 0x9e)) {
                this.state.midLayer = this.state.currentCursor;
            }
        } else {
            this.state.reset();
            this.state.cursor.update();
        }
    }
}

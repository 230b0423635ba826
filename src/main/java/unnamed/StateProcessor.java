/*
 * Applies one round of rules to the effects record of a command batch, chosen by its state, mode
 * and phase numbers, and reads and writes static Board and BotFlags fields. Two state and flag
 * combinations show a message and end the pass. Otherwise, in state 6 the item at selectedIndex
 * goes into the slot picked by mode, and is cleared again if Board.isWinningMove accepts it. State
 * 5 then resets its counters, and phase 1 either raises a notification or focuses the selected
 * item.
 */
package unnamed;

final class StateProcessor implements Task {

    /**
     * Held by reference, so every change execute makes to its effects record is seen by other
     * holders of the same batch.
     */
    final CommandBatch state;

    StateProcessor(CommandBatch state) {
        this.state = state;
    }

    @Override
    public final void execute() {
        // Together with the state 6 check below, this returns before any later step runs.
        if (state.effects.state == 5 && state.effects.dirty2 == true) {
            GameContext.showMessage(StringDecoder.decryptString(""));
            return;
        }

        if (state.effects.state == 6 && state.effects.active == true) {
            GameContext.showMessage(StringDecoder.decryptString(""));
            return;
        }

        // Store the selected item in the slot picked by the slot mode
        if (state.effects.state == 6 && Board.allItems.size() > 0) {
            // Unlike the phase 1 path further down, no bounds check guards selectedIndex in these
            // mode branches.
            if (state.effects.mode == 1) {
                state.effects.east = (Item2) Board.allItems.elementAt(state.effects.selectedIndex);
                // The slot is filled before isWinningMove runs because the check reads the effects
                // record. A true result resets the slot to null, so a rejected item never stays
                // stored.
                if (Board.isWinningMove(state.effects, state.effects.east)) {
                    GameContext.showMessage(StringDecoder.decryptString(""));
                    state.effects.east = null;
                }
            }

            // Mode 2 stores no item. It only sets enabled2[1], so enabled2 must have at least two
            // entries.
            if (state.effects.mode == 2 && Board.cacheD != null) {
                state.effects.enabled2[1] = true;
            }

            if (state.effects.mode == 3) {
                state.effects.north = (Item2) Board.allItems.elementAt(state.effects.selectedIndex);
                if (Board.isWinningMove(state.effects, state.effects.north)) {
                    GameContext.showMessage(StringDecoder.decryptString(""));
                    state.effects.north = null;
                }
            }

            if (state.effects.mode == 4) {
                state.effects.quaternaryItem = (Item2) Board.allItems.elementAt(state.effects.selectedIndex);
                if (Board.isWinningMove(state.effects, state.effects.quaternaryItem)) {
                    GameContext.showMessage(StringDecoder.decryptString(""));
                    state.effects.quaternaryItem = null;
                }
            }

            if (state.effects.mode == 5) {
                // Mode 5 writes the board-wide focusedItem instead of a field of the effects
                // record.
                Board.focusedItem = (Item2) Board.allItems.elementAt(state.effects.selectedIndex);
                if (Board.isWinningMove(state.effects, Board.focusedItem)) {
                    GameContext.showMessage(StringDecoder.decryptString(""));
                    Board.focusedItem = null;
                }
            }

            if (state.effects.mode == 6) {
                state.effects.bottomRegion = (Item2) Board.allItems.elementAt(state.effects.selectedIndex);
                if (Board.isWinningMove(state.effects, state.effects.bottomRegion)) {
                    GameContext.showMessage(StringDecoder.decryptString(""));
                    state.effects.bottomRegion = null;
                }
            }
        }

        if (state.effects.state == 5) {
            if (state.effects.pendingUpdate == true) {
                state.effects.pendingUpdate = false;
            }

            // A timer at or below zero is refilled: timer 0 with timerReset 30 becomes 30.
            if (state.effects.timer <= 0) {
                state.effects.timer = state.effects.timerReset;
            }

            if (state.effects.cooldown > 0) {
                state.effects.cooldown = 0;
            }
        }

        // This runs in every state that reached this point.
        if (BotFlags.overrideActive == true) {
            state.effects.cycle = 5;
        }

        if (state.effects.phase == 1 && state.effects.state != 6 && Board.allItems.size() > 0 && state.effects.selectedIndex != -1) {
            // Upper bound only: with three items, an index of 3 or more skips the selection.
            if (state.effects.selectedIndex <= Board.allItems.size() - 1) {
                if (state.effects.active == false) {

                    // In state 1, while Board.firstRun is false, a notification carrying a
                    // RefreshTask for this processor replaces focusing the item.
                    if (state.effects.state == 1 && Board.firstRun == false) {
                        GameContext.notify(StringDecoder.decryptString(""), new RefreshTask(this));
                    } else {
                        Board.focusedItem = (Item2) Board.allItems.elementAt(state.effects.selectedIndex);
                    }
                }
            }
        }
    }
}

package unnamed;

final class StateProcessor implements Task {

    final CommandBatch state;

    StateProcessor(CommandBatch state) {
        this.state = state;
    }

    @Override
    public final void execute() {
        if (state.effects.flags == 5 && state.effects.busy == true) {
            GameState.showMessage(StringDecoder.decryptString(""));
            return;
        }

        if (state.effects.flags == 6 && state.effects.handlers == true) {
            GameState.showMessage(StringDecoder.decryptString(""));
            return;
        }

        // Store the selected item in the slot picked by the slot mode
        if (state.effects.flags == 6 && ListItemPanel.allItems.size() > 0) {
            if (state.effects.slotMode == 1) {
                state.effects.firstSlot = (Tile) ListItemPanel.allItems.elementAt(state.effects.selectedIndex);
                if (ListItemPanel.isWinningMove(state.effects, state.effects.firstSlot)) {
                    GameState.showMessage(StringDecoder.decryptString(""));
                    state.effects.firstSlot = null;
                }
            }

            if (state.effects.slotMode == 2 && ListItemPanel.cacheD != null) {
                state.effects.slotFlags[1] = true;
            }

            if (state.effects.slotMode == 3) {
                state.effects.thirdSlot = (Tile) ListItemPanel.allItems.elementAt(state.effects.selectedIndex);
                if (ListItemPanel.isWinningMove(state.effects, state.effects.thirdSlot)) {
                    GameState.showMessage(StringDecoder.decryptString(""));
                    state.effects.thirdSlot = null;
                }
            }

            if (state.effects.slotMode == 4) {
                state.effects.fourthSlot = (Tile) ListItemPanel.allItems.elementAt(state.effects.selectedIndex);
                if (ListItemPanel.isWinningMove(state.effects, state.effects.fourthSlot)) {
                    GameState.showMessage(StringDecoder.decryptString(""));
                    state.effects.fourthSlot = null;
                }
            }

            if (state.effects.slotMode == 5) {
                ListItemPanel.focusedItem = (Tile) ListItemPanel.allItems.elementAt(state.effects.selectedIndex);
                if (ListItemPanel.isWinningMove(state.effects, ListItemPanel.focusedItem)) {
                    GameState.showMessage(StringDecoder.decryptString(""));
                    ListItemPanel.focusedItem = null;
                }
            }

            if (state.effects.slotMode == 6) {
                state.effects.sixthSlot = (Tile) ListItemPanel.allItems.elementAt(state.effects.selectedIndex);
                if (ListItemPanel.isWinningMove(state.effects, state.effects.sixthSlot)) {
                    GameState.showMessage(StringDecoder.decryptString(""));
                    state.effects.sixthSlot = null;
                }
            }
        }

        if (state.effects.flags == 5) {
            if (state.effects.pendingUpdate == true) {
                state.effects.pendingUpdate = false;
            }

            if (state.effects.timer <= 0) {
                state.effects.timer = state.effects.timerReset;
            }

            if (state.effects.cooldown > 0) {
                state.effects.cooldown = 0;
            }
        }

        if (GameContext.overrideActive == true) {
            state.effects.stateCode = 5;
        }

        if (state.effects.selectionMode == 1 && state.effects.flags != 6 && ListItemPanel.allItems.size() > 0 && state.effects.selectedIndex != -1) {
            if (state.effects.selectedIndex <= ListItemPanel.allItems.size() - 1) {
                if (state.effects.handlers == false) {

                    if (state.effects.flags == 1 && ListItemPanel.enabled == false) {
                        GameState.showConfirm(StringDecoder.decryptString(""), new RefreshTask(this));
                    } else {
                        ListItemPanel.focusedItem = (Tile) ListItemPanel.allItems.elementAt(state.effects.selectedIndex);
                    }
                }
            }
        }
    }
}

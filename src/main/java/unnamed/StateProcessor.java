package unnamed;

final class StateProcessor implements Task {

    final CommandBatch state;

    StateProcessor(CommandBatch state) {
        this.state = state;
    }

    @Override
    public final void execute() {
        if (state.effects.flags == 5 && state.effects.busy == true) {
            GameContext.showMessage(StringDecoder.decryptString(""));
            return;
        }

        if (state.effects.flags == 6 && state.effects.handlers == true) {
            GameContext.showMessage(StringDecoder.decryptString(""));
            return;
        }

        // Store the selected item in the slot picked by the slot mode
        if (state.effects.flags == 6 && ListItemPanel.allItems.size() > 0) {
            if (state.effects.slotMode == 1) {
                state.effects.firstSlot = (Item2) ListItemPanel.allItems.elementAt(state.effects.selectedIndex);
                if (ListItemPanel.isWinningMove(state.effects, state.effects.firstSlot)) {
                    GameContext.showMessage(StringDecoder.decryptString(""));
                    state.effects.firstSlot = null;
                }
            }

            if (state.effects.slotMode == 2 && ListItemPanel.cacheD != null) {
                state.effects.slotFlags[1] = true;
            }

            if (state.effects.slotMode == 3) {
                state.effects.thirdSlot = (Item2) ListItemPanel.allItems.elementAt(state.effects.selectedIndex);
                if (ListItemPanel.isWinningMove(state.effects, state.effects.thirdSlot)) {
                    GameContext.showMessage(StringDecoder.decryptString(""));
                    state.effects.thirdSlot = null;
                }
            }

            if (state.effects.slotMode == 4) {
                state.effects.fourthSlot = (Item2) ListItemPanel.allItems.elementAt(state.effects.selectedIndex);
                if (ListItemPanel.isWinningMove(state.effects, state.effects.fourthSlot)) {
                    GameContext.showMessage(StringDecoder.decryptString(""));
                    state.effects.fourthSlot = null;
                }
            }

            if (state.effects.slotMode == 5) {
                ListItemPanel.focusedItem = (Item2) ListItemPanel.allItems.elementAt(state.effects.selectedIndex);
                if (ListItemPanel.isWinningMove(state.effects, ListItemPanel.focusedItem)) {
                    GameContext.showMessage(StringDecoder.decryptString(""));
                    ListItemPanel.focusedItem = null;
                }
            }

            if (state.effects.slotMode == 6) {
                state.effects.sixthSlot = (Item2) ListItemPanel.allItems.elementAt(state.effects.selectedIndex);
                if (ListItemPanel.isWinningMove(state.effects, state.effects.sixthSlot)) {
                    GameContext.showMessage(StringDecoder.decryptString(""));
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

        if (BotFlags.overrideActive == true) {
            state.effects.stateCode = 5;
        }

        if (state.effects.selectionMode == 1 && state.effects.flags != 6 && ListItemPanel.allItems.size() > 0 && state.effects.selectedIndex != -1) {
            if (state.effects.selectedIndex <= ListItemPanel.allItems.size() - 1) {
                if (state.effects.handlers == false) {

                    if (state.effects.flags == 1 && ListItemPanel.enabled == false) {
                        GameContext.showConfirm(StringDecoder.decryptString(""), new RefreshTask(this));
                    } else {
                        ListItemPanel.focusedItem = (Item2) ListItemPanel.allItems.elementAt(state.effects.selectedIndex);
                    }
                }
            }
        }
    }
}

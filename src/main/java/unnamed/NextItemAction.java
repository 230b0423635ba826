/*
 * A task that refreshes its scheduler, then counts only the enabled configs in Lookup.configs
 * whose kind equals Constants.flagIndex and picks the one at the scheduler's cursor2 position. It
 * raises a notification carrying a RefreshTask5 for that config, or shows a message and stops if
 * the shared channel is connected.
 */
package unnamed;

final class NextItemAction implements Task {
    private Constants scheduler;

    NextItemAction(Constants scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void perform() {
        this.scheduler.refresh();
        // A position at or beyond the total list size can never match, so it returns before any
        // check or scan.
        if (this.scheduler.cursor2 >= Lookup.configs.size()) {
            return;
        }
        if (GameState.sharedState.channel.isConnected()) {
            GameContext.showMessage(StringDecoder.decryptString(""));
            return;
        }
        // Find the cursor2-th armed entry whose flag matches the scheduler's.
        int n = 0;
        int size = Lookup.configs.size();
        for (int i = 0; i < size; i++) {
            GameConfig config = (GameConfig) Lookup.configs.elementAt(i);
            if (config.kind == Constants.flagIndex) {
                if (config.enabled) {
                    // For example, cursor2 1 with matching enabled configs at indices 2 and 5
                    // selects index 5; if there is no match, nothing is raised.
                    if (n == this.scheduler.cursor2) {
                        GameConfig selected = (GameConfig) Lookup.configs.elementAt(i);
                        GameState.notify(StringDecoder.decryptString(""),
                                new RefreshTask5(this, selected));
                        return;
                    }
                    n++;
                }
            }
        }
    }
}

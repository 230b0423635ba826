/*
 * Action that calls start2 on the shared game state, then clears the static TextScrollScreen
 * instance and the held screen's lines.
 */
package unnamed;

final class ConnectionReleaser
                implements Action {
        private TextScrollScreen holder;

        ConnectionReleaser(TextScrollScreen holder) {
                this.holder = holder;
        }

        public final void perform() {
                GameState.sharedState.start2();
                TextScrollScreen.resetInstance((TextScrollScreen) null);
                this.holder.lines = null;
        }
}

package unnamed;

final class ConnectionReleaser
                implements Action {
        private TextScrollScreen holder;

        ConnectionReleaser(TextScrollScreen holder) {
                this.holder = holder;
        }

        public final void perform() {
                GameState.sharedState.sendSignal();
                TextScrollScreen.clearInstance((TextScrollScreen) null);
                this.holder.callback = null;
        }
}

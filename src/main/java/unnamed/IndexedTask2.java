package unnamed;

final class IndexedTask2 implements Action {
    private final int index;

    IndexedTask2(StartScreen screen, int index) {
        this.index = index;
    }

    @Override
    public final void execute() {
        try {
            int amount;
            if ((amount = Integer.parseInt(GameState.screen.label.getText())) <= 0
                    || amount > PlayerSprite.itemTypes[this.index].capacity
                    - PlayerSprite.itemTypes[this.index].count) {
                return;
            }

            GameState.sharedState.eventSink.send((short)this.index, 0x57 ^ 0x56, amount);
            GameState.refresh();
        } catch (Exception e) {
        }

    }
}

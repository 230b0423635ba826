/*
 * Action that reads a count typed into a shared text field and multiplies it by the state's scale.
 * If the total is over the limit for the state's mode, it adds a line at the cursor cell;
 * otherwise it raises a notification that carries a ScoreCallback for that count.
 */
package unnamed;

final class ScoreTask
implements Action {
    final DispatchTask game;
    private final GameConfig state;
    private final GameConfig view;
    private final int limit;

    ScoreTask(DispatchTask panel, GameConfig state, GameConfig view, int limit) {
        this.game = panel;
        this.state = state;
        this.view = view;
        this.limit = limit;
    }

    @Override
    public final void perform() {
        try {
            int n = Integer.parseInt(GameState.accel.textField.getText());
            // Negative counts are ignored silently, while zero passes through.
            if (n < 0) {
                return;
            }
            // Mode 0 is checked against zeroLimit and mode 1 against oneLimit, so no other mode is
            // ever over the limit; for example, scale 5, n 3 and zeroLimit 10 give 15 > 10, so the
            // line is added.
            if (this.state.mode == 0 && this.state.scale * n > GameState.sharedState.channel.zeroLimit || this.state.mode == 1 && this.state.scale * n > GameState.sharedState.channel.oneLimit) {
                // The cursor index maps to an 18-pixel grid: with 4 columns, cursor 6 gives x 36
                // and y 18.
                Constants.addLine(game.slot, 
        StringDecoder.text(""),
                        game.constants.cursor2 % game.constants.columns * 18, game.constants.cursor2 / game.constants.columns * 18);
            } else {
                GameState.notify(StringDecoder.text("") + n + StringDecoder.text("") + this.state.name + StringDecoder.text("") + this.state.label + StringDecoder.text("") + this.state.scale * n + (this.state.mode == 0 ? StringDecoder.text("") : 
        StringDecoder.text("")) + StringDecoder.text(""), new ScoreCallback(this, this.view, this.limit, n, this.state));
            }
        }
        catch (Exception e) {
            // A non-numeric field makes parseInt throw and ends here, as does any other exception
            // in the block.
            GameState.showMessage(StringDecoder.text(""));
        }
    }
}

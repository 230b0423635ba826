/*
 * Handles a confirmed amount typed into the shared text field. A negative amount is ignored. It
 * then multiplies the amount by the board's scale and compares the result with a mode-specific
 * limit. Over the limit, a line is added to the level's board. Otherwise it builds a message and
 * passes it to GameContext.notify with a UnitSpawnTask carrying the amount.
 */
package unnamed;

final class ScoreSubmitter
implements Action {
    final BoardUpdater level;
    private final GameConfig board;
    private final GameConfig bounds;
    private final int slot;

    ScoreSubmitter(BoardUpdater level, GameConfig board, GameConfig bounds, int slot) {
        this.level = level;
        this.board = board;
        this.bounds = bounds;
        this.slot = slot;
    }

    @Override
    public final void perform() {
        try {
            // Empty or non-numeric text throws here and ends in the catch, which shows a message.
            int amount = Integer.parseInt(GameState.accel.textField.getText());
            if (amount < 0) {
                return;
            }
            // The requested amount exceeds the limit for this mode
            if (this.board.mode == 0 && amount * this.board.scale > GameState.sharedState.channel.lockY || this.board.mode == (8 ^ 9) && amount * this.board.scale > GameState.sharedState.channel.lockYAlt) {
                Constants board = this.level.board;
                // The board uses an 18-unit grid: with cursor2 = 7 and 3 columns the line goes at
                // (18, 36).
                int cellX = board.cursor2 % board.columns * (0x31 ^ 0x23);
                Constants.addLine(board, StringDecoder.decryptString(""), cellX, board.cursor2 / board.columns * (0x7f ^ 0x6d));
                return;
            }
            StringBuffer stringBuffer = new StringBuffer(StringDecoder.decryptString("")).append(amount).append(StringDecoder.decryptString("")).append(this.board.name).append(StringDecoder.decryptString("")).append(amount * this.board.scale);
            String string2 = this.board.mode == 0 ? StringDecoder.decryptString("") : StringDecoder.decryptString("");
            stringBuffer.append(string2).append(StringDecoder.decryptString(""));
            GameContext.notify(stringBuffer.toString(), new UnitSpawnTask(this, this.bounds, this.slot, amount, this.board));
        }
        catch (Exception exception) {
            GameContext.showMessage(StringDecoder.decryptString(""));
        }
    }
}

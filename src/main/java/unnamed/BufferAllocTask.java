/*
 * Refreshes the game state, allocates the shared GameScreen3 buffer array and sets fire mode to 2,
 * then closes the dialog even if allocation threw.
 */
package unnamed;

final class BufferAllocTask implements Action {

    BufferAllocTask(GameScreen3 g) {
    }

    @Override
    public final void execute() {
        GameState.refresh();
        try {
            // Any exception from allocation is caught, so fire mode stays unchanged on failure.
            GameScreen3.buffer = new byte[Constants.BUFFER_COUNT][Constants.BUFFER_SIZE];
            GameScreen3.fireMode = 2;

        } catch (Exception exception) {
            String s1;
            s1 = StringDecoder.decode("") + exception.toString();
        }
        GameState.closeDialog();
    }
}

/*
 * Opens the shared text prompt prefilled with the current delay and makes it the active task; the
 * inline action reads the typed text back from that same prompt's field.
 */
package unnamed;

// Menu 4's walker step row (its label shows CampBot.moveDelay): asks for the milliseconds between two steps.
final class CampDelayAction implements Action {

    @Override
    public final void perform() {
        Constants.fetchState().refresh();
        GameState.accel.show(StringDecoder.text("") + CampBot.moveDelay + StringDecoder.text(""), new Action() {
            @Override
            public void perform() {
                try {
                    // Only a positive number is kept and reported; zero, a negative value or text
                    // that does not parse falls through to the second message and leaves moveDelay
                    // unchanged.
                    long value = Long.parseLong(GameState.accel.textField.getText());
                    if (value > 0) {
                        CampBot.moveDelay = value;
                        GameScreen3.register(StringDecoder.text("") + value);
                        return;
                    }
                } catch (Exception e) {
                }
                GameScreen3.register(StringDecoder.text(""));
            }
        }, 1, 10, true);
        GameState.activeTask = GameState.accel;
    }
}

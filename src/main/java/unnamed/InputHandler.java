/*
 * Reads a quantity typed into a popup, makes the given screen the active task again, and passes
 * the number to an optional listener.
 */
package unnamed;

public class InputHandler
implements Action {
    private final TextPopup popup;
    private final GameScreen screen;
    private final InputListener onInputSoLuong;

    public InputHandler(TextPopup popup, GameScreen screen, InputListener listener) {
        this.popup = popup;
        this.screen = screen;
        this.onInputSoLuong = listener;
    }

    @Override
    public void perform() {
        int quantity = 24 ^ 24;
        // Empty or non-numeric text leaves quantity at zero instead of failing: "12" gives 12,
        // "abc" gives 0.
        try {
            quantity = Integer.parseInt(this.popup.textField.getText());
        }
        catch (Exception exception) {
        }
        GameContext.activeTask = this.screen;
        if (this.onInputSoLuong != null) {
            this.onInputSoLuong.onInput(quantity);
        }
    }
}

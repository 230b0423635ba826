package unnamed;

/** 
 * Action that sends the target's text paired with the active form's text, then closes the dialog. 
 */
final class ScreenSwitchAction implements Action {
    ScreenSwitchAction(MenuScreen4 menu, Object target) {
        this.target = target;
    }

    public final void execute() {
        PacketWriter.getInstance().sendStringPair(((CharacterSprite) this.target).text, GameState.accel.textField.getText());
        GameState.closeDialog();
    }

    private final Object target;
}

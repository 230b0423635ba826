package unnamed;

final class ActionTask4 implements Action {
    ActionTask4(TextInputField textInputField) {
        this.inputField = textInputField;
    }
    public final void execute() {
        this.inputField.backspace();
    }
    private TextInputField inputField;
}

/*
 * Deletes one character from the text field it was made with, by calling that field's backspace.
 */
package unnamed;

final class EditorListener implements Action {
    EditorListener(TextInputField textInputField) {
        this.inputField = textInputField;
    }
    public final void execute() {
        this.inputField.backspace();
    }
    private TextInputField inputField;
}

/*
 * Shows help by filling the shared scrolling text box with a decoded title and body; no other
 * state changes.
 */
package unnamed;

// Row of the tool's third sub-menu (MenuScreen2 step 3): shows the help text in the scrolling text box,
// which its own soft key closes (MenuItemCallback).
final class HelpScreen implements Action {

    @Override
    public final void perform() {
        ScrollingTextBox.getInstance().setText(StringDecoder.decryptString(""), StringDecoder.decryptString(""));
    }
}

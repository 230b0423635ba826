/*
 * Performing sets the placeholder text, then gives GameState a notification together with a new
 * NetThread bound to this menu.
 */
package unnamed;

public class NotifyMenuAction implements Action {
    final MenuCanvas2 menu;

    NotifyMenuAction(MenuCanvas2 menu) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        Placeholder.text = StringDecoder.text("");
        GameState.notify(StringDecoder.text(""), new NetThread(this.menu));
    }
}

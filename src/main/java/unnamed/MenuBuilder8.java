/*
 * Action that builds a five-entry menu, each labelled by a decoded string and bound to a handler
 * for the host screen, and installs it in GameState.menu.
 */
package unnamed;

import java.util.Vector;

final class MenuBuilder8 implements Action {
    private StageScreen2 host;

    public static String title;

    MenuBuilder8(StageScreen2 screen) {
        host = screen;
    }

    @Override
    public final void perform() {
        Vector items = new Vector();

        items.addElement(new MenuItem(StringDecoder.decode(""), new CommandHandler(host)));

        items.addElement(new MenuItem(StringDecoder.decode(""), new TextResetAction(host)));

        items.addElement(new MenuItem(StringDecoder.decode(""), new ResetAction(host)));

        items.addElement(
                new MenuItem(StringDecoder.decode(""), new DeferredFlushTask(host)));

        // Unlike the others, this entry is not tied to the host. It opens a ScreenController built
        // with 1.
        items.addElement(new MenuItem(StringDecoder.decode(""), new ScreenController(
                0x3e ^ 0x3f)));

        GameState.menu.setItems(items, 0xad559b22 ^ 0xad559b22);
    }
}

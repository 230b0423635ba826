/*
 * Fills the shared menu with an optional first entry and an exit entry when the owner's mode is 0.
 * The first entry appears only when the shared channel's active2 is 0.
 */
package unnamed;

import java.util.Vector;

final class GameMenuBuilder implements Action
{
    final ScrollingTextItem owner;
    
    GameMenuBuilder(final ScrollingTextItem owner) {
        this.owner = owner;
    }
    
    @Override
    public final void execute() {
        final Vector vector = new Vector<>();
        if (ScrollingTextItem.getMode(this.owner) == 0) {
            if (GameState.sharedState.channel.active2 == 0) {
                vector.addElement(new MenuItem(StringDecoder.text(""), new ViewBinder(this)));
            }
            vector.addElement(new MenuItem(StringDecoder.text(""), new ExitAction(this)));
        }
        // 40 ^ 0x28 is 0; in any other owner mode the menu receives an empty vector.
        GameState.menu.setItems(vector, 40 ^ 0x28);
    }
}

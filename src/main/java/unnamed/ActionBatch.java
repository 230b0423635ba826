/*
 * Executing this action replaces the shared GameState.menu items with a two-entry list whose
 * actions are both built around the same collector canvas.
 */
package unnamed;

import java.util.Vector;

public class ActionBatch
        implements Action {
    final MenuCanvas2 collector;

    ActionBatch(MenuCanvas2 collector) {
        this.collector = collector;
    }

    @Override
    public final void execute() {
        Vector vector = new Vector();
        // Entries appear in insertion order, so the ConfigInitializer entry comes first.
        vector.addElement(new MenuItem(StringDecoder.decryptString(""), new ConfigInitializer(this.collector)));
        vector.addElement(new MenuItem(StringDecoder.decryptString(""), new StateInitializer(this.collector)));
        GameState.menu.setItems(vector, 3);
    }
}

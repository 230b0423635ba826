/*
 * Action that fills the shared game menu with six entries, each pairing a resource label with an
 * action bound to the same canvas.
 */
package unnamed;

import java.util.Vector;

public class ReportBuilder
implements Action {
    /**
     * Evaluates to false when the class loads.
     */
    public static boolean DEBUG = (0x22 ^ 0x22) != 0;
    final MenuCanvas2 canvas;

    ReportBuilder(MenuCanvas2 mIDlet) {
        this.canvas = mIDlet;
    }

    @Override
    public final void execute() {
        Vector items = new Vector();
        items.addElement(new MenuItem(TextResources.get(""), new OptionMenuLoader(this.canvas)));
        items.addElement(new MenuItem(TextResources.get(""), new ActionBatch(this.canvas)));
        items.addElement(new MenuItem(TextResources.get(""), new MenuBuilder2(this.canvas)));
        items.addElement(new MenuItem(TextResources.get(""), new VectorTask(this.canvas)));
        items.addElement(new MenuItem(TextResources.get(""), new MenuBuilder11(this.canvas)));
        items.addElement(new MenuItem(TextResources.get(""), new ScoreLoader(this.canvas)));

        // The Vector holds the entries in the order they were added, and the second argument
        // evaluates to 3.
        GameState.menu.setItems(items, 0xb1 ^ 0xb2);
    }
}

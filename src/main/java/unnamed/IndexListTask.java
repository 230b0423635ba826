/*
 * Builds a menu with one entry per slot of ImageBank's region table, labelled by the name that
 * slot's value indexes.
 */
package unnamed;

import java.util.Vector;

final class IndexListTask implements Action {
    final GameScreen3 host;
    
    IndexListTask(GameScreen3 host) {
        this.host = host;
    }
    
    @Override
    public final void execute() {
        RegionTable table;
        if ((table = ImageBank.findRegionTable()) != null) {
           Vector items = new Vector();
 
           for(int next = 120 ^ 120; next < table.xs.length; ) {
              int index = next++;
              int value = table.xs[index];
              MenuItem item = new MenuItem(ImageBank.names[table.xs[index]], new FlushTask3(this, table, index, value));
              items.addElement(item);
           }
 
           // The XOR evaluates to 3, the same mode ItemMenu passes; with no table the menu is left
           // unchanged.
           GameState.menu.setItems(items, 181 ^ 182);
        }
    }
}

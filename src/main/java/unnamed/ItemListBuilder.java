/*
 * Action that replaces the shared menu's items with a two-entry list, a flag-reset entry and a
 * flag-set entry, both given this builder.
 */
package unnamed;

import java.util.Vector;

final class ItemListBuilder implements Action {


  ItemListBuilder(MenuCommand2 command) {
  }

  public final void execute() {
    Vector vector;
    (vector = new Vector()).addElement(
        new MenuItem(StringDecoder.decryptString(""), new FlagResetTask(this)));
    vector.addElement(new MenuItem(StringDecoder.decryptString(""), new FlagSetter(this)));
    // Passes 0 as the second argument along with the new list.
    GameState.menu.setItems(vector, 0);
  }
}

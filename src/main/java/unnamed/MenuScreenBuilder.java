/*
 * Action that fills the game menu with three entries, each pairing a decoded string with an action
 * bound to the same canvas.
 */
package unnamed;

import java.util.Vector;

public class MenuScreenBuilder implements Action {

   final MenuCanvas2 source;


   MenuScreenBuilder(MenuCanvas2 canvas) {
      this.source = canvas;
   }

   @Override
   public final void execute() {
      // A new Vector is built on each execute call.
      Vector items = new Vector();
      items.addElement(new MenuItem(StringDecoder.decryptString(""), new ScreenOpener(this.source)));
      items.addElement(new MenuItem(StringDecoder.decryptString(""), new FormOpenAction(this.source)));
      items.addElement(new MenuItem(StringDecoder.decryptString(""), new StateSetterB(this.source)));
      GameState.menu.setItems(items, 3);
   }
}

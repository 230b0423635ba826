/*
 * execute only clears GameState.activeTask; the text box argument is ignored.
 */
package unnamed;

final class MenuItemCallback implements Action {

   MenuItemCallback(ScrollingTextBox textBox) {}

   public final void execute() {
      GameState.activeTask = null;
   }
}

/*
 * Deactivates the scroll list and MenuBuilder6, then runs the selected item's action, skipping it
 * when selectedIndex is -1.
 */
package unnamed;

final class SelectionReset implements Action
{
   SelectionReset(ScrollList target)
   {
      this.target = target;
   }

   @Override
   public final void execute()
   {
      this.target.active = (0x9b ^ 0x9b) != 0;
      MenuBuilder6.active = (0x37 ^ 0x37) != 0;
      if (this.target.selectedIndex != -1)
      {
         ((MenuItem)this.target.items.elementAt(this.target.selectedIndex)).action.execute();
      }

   }

   private ScrollList target;
}

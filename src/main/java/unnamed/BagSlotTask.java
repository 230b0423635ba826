/*
 * Handles a pick in a bag grid: it refreshes the grid, finds the chosen entry in the shared item
 * list, checks bag room and money, and then shows a confirmation that carries the template and
 * entry to AddItemAction. When slot is -1 the grid cursor indexes the whole list directly;
 * otherwise the cursor counts only entries whose template frameX equals slot.
 */
package unnamed;

final class BagSlotTask implements Action {
   final Constants grid;
   private final int slot;

   BagSlotTask(Constants grid, int slot) {
      this.grid = grid;
      this.slot = slot;
   }

   public final void perform() {
      this.grid.refresh();
      // Refresh runs before the blocked check, and the whole action is skipped while the grid is
      // blocked.
      if (!Constants.isBlocked(this.grid)) {
         Item2 selected = null;
         int matchIndex = 0;
         if (this.slot != -1) {
            int index = 0;

            // pick the cursor2-th entry whose template matches the slot
            for(int size = GameState.sharedState.items.size(); index < size; ++index) {
               Item2 entry = (Item2)GameState.sharedState.items.elementAt(index);
               MonsterData template = Lookup.getTemplate(entry.itemId);
               // For example, with slot 3 and cursor2 1, the second entry with frameX 3 is chosen;
               // if fewer entries match, selected stays null.
               if (template.frameX == this.slot) {
                  if (matchIndex == this.grid.cursor2) {
                     selected = entry;
                     break;
                  }

                  ++matchIndex;
               }
            }
         } else {
            selected = (Item2)GameState.sharedState.items.elementAt(this.grid.cursor2);
         }

         Item2 entry = selected;
         // The bag counts as full at 42 items per page, e.g. 84 with two pages; the notice is
         // drawn at the cursor's cell, 18 units per column and row.
         if (GameState.sharedState.channel.getBagItemCount() >= 42 * GameState.sharedState.channel.bagPages) {
            Constants.addLine(grid,StringDecoder.decryptString(""), this.grid.cursor2 % this.grid.columns * 18, this.grid.cursor2 / this.grid.columns * 18);
         } else {
            MonsterData template = Lookup.getTemplate(selected.itemId);
            // The template's frameCount is compared against money as the price.
            if (template.frameCount > GameState.sharedState.channel.money) {
               Constants.addLine(grid,StringDecoder.decryptString(""), this.grid.cursor2 % this.grid.columns * 18, this.grid.cursor2 / this.grid.columns * 18);
            } else {
               String message = null;
               // A zero delay selects the first of two message layouts; both include the name and
               // frameCount.
               if (template.delay == 0) {
                  message = (new StringBuffer(StringDecoder.decryptString(""))).append(template.name).append(StringDecoder.decryptString("")).append(template.frameCount).append(StringDecoder.decryptString("")).toString();
               } else {
                  message = (new StringBuffer(StringDecoder.decryptString(""))).append(template.name).append(StringDecoder.decryptString("")).append(template.frameCount).append(StringDecoder.decryptString("")).toString();
               }

               GameContext.showConfirm(message, new AddItemAction(this, template, entry));
            }
         }
      }
   }
}

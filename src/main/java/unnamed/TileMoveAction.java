/*
 * Acts on the shared item under the scene's cursor unless the scene is blocked. It first checks
 * whether an item with the same slot is already in the scene's queue. It then either prints a
 * message at the cursor cell, or queues the item and opens the shared accel dialog with a
 * LevelLoadAction.
 */
package unnamed;

final class TileMoveAction implements Action {
   final Constants host;
   // The same scene, as LevelLoadAction names it.
   final Constants panel;

   TileMoveAction(Constants host) {
      this.host = host;
      this.panel = host;
      return;
   }

   final public void perform() {
      int position = -1;
      int existing = 0x0;
      host.changed = false;

      if (!Constants.isBlocked(host)) {
         Item2 selected = (Item2) GameState.sharedState.items.elementAt(host.cursor2);

         if (0x0 < host.queue.size()) {
            int count = host.queue.size();

            for (int i = 0x0; i < count; ++i) {
               Item2 owned = (Item2) host.queue.elementAt(i);

               if (owned.slot == selected.slot) {
                  position = i;
                  existing = selected.duration;

                  break;
               }
            }
         }

         // The combined count must stay below 999. For example, 990 + 8 = 998 passes, while 990 +
         // 9 = 999 falls through to the message at 182.
         if ((existing + (GameState.sharedState.channel.keyBuffer[selected.slot])) < 999) {
            final short required = ImageBank.tiers[selected.slot].id;

            if (required > GameState.sharedState.channel.seed) {
               // Cells are 18 px. With cursor2 = 7 and columns = 5, the message appears at (36,
               // 18).
               Constants.addLine(host, StringDecoder.decryptString(""), (host.cursor2 % host.columns) * 18, (host.cursor2 / host.columns) * 18);
               return;
            } else {
               // A slot that is not yet queued is appended, and its index becomes the position.
               if (position == -1) {
                  position = host.queue.size();
                  host.queue.addElement(selected);
               }

               // 18 ^ 19 is 1, and (80 ^ 81) != 0 is true.
               GameState.accel.show(StringDecoder.decryptString(""), new LevelLoadAction(this, position, required), 18 ^ 19, 10, (80 ^ 81) != 0);
               GameState.activeTask = GameState.accel;
               return;
            }
         }

         Constants.addLine(host, StringDecoder.decryptString(""), (host.cursor2 % host.columns) * 18, (host.cursor2 / host.columns) * 18);
      }

      return;
   }
}

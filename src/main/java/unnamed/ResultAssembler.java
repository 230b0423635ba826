package unnamed;

import java.util.Vector;

/**
 * Checks how many entries the slot holder has. If there are enough, it packs its non-null slots
 * and per-skill bytes into one packet. It then empties every slot and the cell list and finishes
 * with the bottom layer's action.
 */
final class ResultAssembler implements Action {
   private Constants slots;

   ResultAssembler(Constants slots) {
      this.slots = slots;
   }

   public final void execute() {
      // 25 ^ 24 is 1, so countEntries gets true, and fewer than 5 (113 ^ 116) such entries stops
      // here with a message.
      if(this.slots.countEntries((25 ^ 24) != 0) < (113 ^ 116)) {
         GameState.showMessage(StringDecoder.decryptString(""));
      } else if(this.slots.countEntries((158 ^ 158) != 0) < 0) {
         GameState.showMessage((new StringBuffer(StringDecoder.decryptString(""))).append(177 ^ 177).append(StringDecoder.decryptString(""))
            .toString());
      } else {
         Vector items = new Vector();
         // Slot 2 is placed first, and the loop below skips index 2 so it is not added twice.
         if(Constants.getSlots(this.slots)[180 ^ 182] != null) {
            items.addElement(Constants.getSlots(this.slots)[69 ^ 71]);
         }

         int i;
         for(i = 48 ^ 48; i < Constants.getSlots(this.slots).length; ++i) {
            if(i != (197 ^ 199) && Constants.getSlots(this.slots)[i] != null) {
               items.addElement(Constants.getSlots(this.slots)[i]);
            }
         }

         // Six bytes, one per slot number 1 to 6; the looked-up code's last digit must fall in
         // that range or the index goes out of bounds.
         byte[] bytes = new byte[114 ^ 116];
         int size = this.slots.cells.size();

         for(i = 19 ^ 19; i < size; ++i) {
            // the entries placed are SkillInfo stacks (Constants.cells), read as Recovery reads them
            SkillInfo entry = (SkillInfo)this.slots.cells.elementAt(i);
            GameConfig counter = Lookup.getConfig(entry.skillId);
            // the last digit of the looked-up code gives the 1-based slot
            bytes[Integer.parseInt(counter.name.substring(counter.name.length() - (23 ^ 22))) - (94 ^ 95)] = (byte)entry.cooldown;
         }

         PacketWriter.getInstance().sendItemsWithBytes(items, bytes);
         // The flag passed is false, because 112 ^ 112 is 0.
         GameState.notify(StringDecoder.decryptString(""), (112 ^ 112) != 0);

         for(i = 102 ^ 102; i < Constants.getSlots(this.slots).length; ++i) {
            Constants.getSlots(this.slots)[i] = null;
         }

         if(this.slots.cells != null) {
            this.slots.cells.removeAllElements();
         }

         // Runs only after the slots and cells are cleared, so the follow-up action sees an empty
         // holder.
         this.slots.bottomLayer.action.perform();
      }
   }
}

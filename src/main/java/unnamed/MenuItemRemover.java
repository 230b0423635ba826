/*
 * Sends the item's bonus as a flushed byte, shows a message, then removes the item at index from
 * the model's list.
 */
package unnamed;

final class MenuItemRemover implements Action
{
   MenuItemRemover(Constants model, Item2 item, int index)
   {
      this.model = model;
      this.item = item;
      this.index = index;
   }

   public final void execute()
   {
      PacketWriter.getInstance().sendByteFlush(this.item.bonus);
      GameState.setMessage(StringDecoder.decryptString(""), (0xb9 ^ 0xb8) != 0);
      // Removal comes last, so index must still be in range when execute runs, or removeElementAt
      // throws.
      this.model.items.removeElementAt(this.index);
   }

   private Constants model;
   private final Item2 item;
   private final int index;
}

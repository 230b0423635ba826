/*
 * Sends the target's slot and channel with a leading 0, clears its dirty flag (0xc8^0xc8 is 0, so
 * false) and refreshes the game state.
 */
package unnamed;

final class RedrawAction implements Action
{
   RedrawAction(ItemSlot target)
   {
      this.target = target;
   }

   public final void execute()
   {
      PacketWriter.getInstance().sendSlotChannel(4 ^ 4, this.target.slot, this.target.channel);
      this.target.dirty = (0xc8 ^ 0xc8) != 0;
      GameState.refresh();
   }

   private ItemSlot target;
}

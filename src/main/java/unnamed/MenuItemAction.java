/*
 * Sends the pair (14, held item's bonus) through the shared PacketWriter instance when executed.
 */
package unnamed;

final class MenuItemAction implements Action {
   private final Item2 owner;

   MenuItemAction(Constants constants, Item2 item) {
      this.owner = item;
   }

   public final void execute() {
      Item2 item;
      int bonus = (item = this.owner).bonus;
      PacketWriter.getInstance().sendPair(14, bonus);
   }
}

/*
 * Sends the pair 13 and the stored item's bonus through the shared PacketWriter whenever it runs.
 */
package unnamed;

final class DispatchCommand implements Action {

   private final Item2 context;


   DispatchCommand(Constants constants, Item2 item) {
      this.context = item;
   }

   public final void execute() {
      PacketWriter.getInstance().sendPair((0x00000064 ^ 0x00000069), this.context.bonus);
   }
}

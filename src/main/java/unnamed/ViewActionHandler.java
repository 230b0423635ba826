/*
 * Sends the pair 14 (15 ^ 1) and the target item's bonus through the shared packet writer.
 */
package unnamed;

final class ViewActionHandler implements Action {

   private final Item2 target;

   ViewActionHandler(Constants constants, Item2 target) {
      this.target = target;
   }

   public final void execute() {
      (PacketWriter.getInstance()).sendPair(15 ^ 1, this.target.bonus);
   }
}

/*
 * When performed, sends the target item's bonus as a pair under code 12 (0x44 ^ 0x48).
 */
package unnamed;

final class RefreshAction4 implements Action {
   private final Item2 target;
   RefreshAction4(Constants session, Item2 target) {
      this.target = target;
      return;
   }
   public final void perform() {
      PacketWriter.getInstance().sendPair(0x44 ^ 0x48, target.bonus);

      return;
   }
}

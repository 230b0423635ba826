/*
 * Action bound to one index that sends that entry's three shorts through PacketWriter. It then
 * starts the orbit effect, refreshes images and sets the screen label to the matching string.
 */
package unnamed;

final class LocalizedLabel implements Action {

   private final short[] values;
   private final int index;
   private final String[] labels;

   LocalizedLabel(GameScreen2 screen, short[] values, int index, String[] labels) {
      this.values = values;
      this.index = index;
      this.labels = labels;
   }

   @Override
   public final void execute() {
      // each entry holds three consecutive shorts
      short secondValue = this.values[this.index * 3 + 1];
      short thirdValue = this.values[this.index * 3 + 2];
      PacketWriter.getInstance().sendTripleShort(this.values[this.index * 3], secondValue, thirdValue);
      OrbitEffect.getInstance().start2();
      ImageBank.refresh();
      GameScreen3.label = this.labels[this.index];
   }
}

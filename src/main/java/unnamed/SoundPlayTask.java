/*
 * Plays a sound and then switches label to the chosen text, after restarting the orbit effect at
 * the current map and flushing images.
 */
package unnamed;

final class SoundPlayTask implements Action {
   private GameScreen3 world;
   private final int soundId;
   private final int index;
   private final short[] offsets;
   private final String[] texts;

   SoundPlayTask(GameScreen3 world, int soundId, short[] offsets, int index, String[] texts) {
      this.world = world;
      this.soundId = soundId;
      this.offsets = offsets;
      this.index = index;
      this.texts = texts;
   }

   @Override
   public final void execute() {
      // offsets holds three entries per index and only the first is passed, so index*3 must be
      // within offsets and index within texts.
      PacketWriter.getInstance().play((byte)this.soundId, this.offsets[this.index * 3]);
      OrbitEffect.getInstance().start2();
      OrbitEffect.getInstance().setOrigin(GameScreen3.mapId, 0, 0);
      ImageBank.flush();
      GameScreen3.label = this.texts[this.index];
   }
}

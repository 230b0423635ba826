package unnamed;

public final class TimedSprite extends SpriteBase {
   public final void process(CharacterSprite sprite) {
      super.process(sprite);
      if(sprite.animationState == 0) {
         return;
      }

      this.animate(sprite, false, 1, 0);
      ++sprite.frameCounter;
   }
}

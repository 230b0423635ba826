/*
 * Runs the base sprite update and then, unless the animation state is 0, draws a frame and
 * advances the frame counter.
 */
package unnamed;

public final class TimedSprite extends SpriteBase {
   public final void update(CharacterSprite sprite) {
      super.update(sprite);
      if(sprite.animationState == 0) {
         return;
      }

      this.drawFrame(sprite, false, 1, 0);
      ++sprite.frameCounter;
   }
}

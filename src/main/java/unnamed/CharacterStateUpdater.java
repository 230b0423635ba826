/*
 * Drives a timed action sequence on a CharacterSprite. Each update runs the base update first,
 * then acts only while pending is nonzero. It picks animPhase and facing from frameCounter, spawns
 * once at frame 1, adds an effect at frame 5, and clears the sequence at frame 15.
 */
package unnamed;

public final class CharacterStateUpdater extends SpriteBase {

   public final void onEnemy(Enemy enemy) {
   }

   // advances the sprite's animation by one frame; the sequence resets after frame 15
   public final void update(CharacterSprite sprite) {
      super.update(sprite);
      if(sprite.pending != 0) {
         if(sprite.frameCounter == 15) {
            sprite.pending = 0;
            sprite.frameCounter = 0;
            sprite.facing = 0;
         } else if(sprite.frameCounter != 12 && sprite.frameCounter != 11) {
            if(sprite.frameCounter != 10 && sprite.frameCounter != 9) {
               if(sprite.frameCounter != 8 && sprite.frameCounter != 7) {
                  if(sprite.frameCounter == 1) {
                     // The spawn point is the sprite's position shifted by the direction tables at
                     // dirIndex.
                     SpriteList.spawn(sprite.idX + dirOffsetX[sprite.dirIndex], sprite.idY + dirOffsetY[sprite.dirIndex], 16);
                  }

                  sprite.animPhase = 4;
                  sprite.facing = 4;
               } else {
                  sprite.animPhase = 4;
                  sprite.facing = 5;
               }
            } else {
               sprite.animPhase = 5;
               sprite.facing = 6;
            }
         } else {
            sprite.animPhase = 5;
            sprite.facing = 7;
         }

         if(sprite.frameCounter == 5) {
            GameScreen3.addEffect(0, sprite, sprite.menu, sprite.idX, sprite.idY - 15, sprite.startX, sprite.dirty, 1);
         }

         // This runs after the frame-15 reset too, so frameCounter is left at 1, not 0.
         ++sprite.frameCounter;
      }
   }
}

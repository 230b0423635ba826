/*
 * Drives a frame-counted animation for a character sprite on each update call. While the sprite is
 * enabled, frameCounter picks its direction and facing, adds a sprite on even early frames, fires
 * an effect at frame 9, and disables and resets the sprite at frame 16. onEnemy does nothing.
 */
package unnamed;

public final class SpriteRenderer extends SpriteBase {

    public final void onEnemy(Enemy gameX) {
    }

    public final void update(CharacterSprite charSprite) {
        super.update(charSprite);
        if (charSprite.enabled) {
            // Frame 16 ends the sequence. Clearing enabled and the counter makes later updates
            // skip this block until the sprite is enabled again.
            if (charSprite.frameCounter == (short) 16) {
                charSprite.enabled = false;
                charSprite.frameCounter = (short) 0;
                charSprite.facing = (short) 0;
            } else if (charSprite.frameCounter >= (short) 14 && charSprite.frameCounter < (short) 16) {
                charSprite.direction = (byte) 5;
                charSprite.facing = (short) 7;
            } else if (charSprite.frameCounter == (short) 13 || charSprite.frameCounter == (short) 12) {
                charSprite.direction = (byte) 5;
                charSprite.facing = (short) 6;
            } else if (charSprite.frameCounter == (short) 11 || charSprite.frameCounter == (short) 10) {
                charSprite.direction = (byte) 4;
                charSprite.facing = (short) 5;
            } else {
                // Counter values below 10 reach this branch, and even ones add a sprite at the
                // index offset. Starting from 0, that is frames 0, 2, 4, 6 and 8.
                if (charSprite.frameCounter % 2 == 0) {
                    SpriteList.addSprite(charSprite.idX + SpriteBase.labels[charSprite.index], charSprite.idY + SpriteBase.offsetY[charSprite.index], 3);
                }
                charSprite.direction = (byte) 4;
                charSprite.facing = (short) 4;
            }
            // Checked after the branch chain, so frame 9 takes the default branch and also
            // triggers the effect once.
            if (charSprite.frameCounter == (short) 9) {
                GameScreen3.addEffect(1, charSprite, charSprite.menu, charSprite.idX + SpriteBase.labels[charSprite.index], charSprite.idY + SpriteBase.offsetY[charSprite.index], charSprite.startX, charSprite.dirty);
            }
            charSprite.frameCounter += 1;
        }
    }
}

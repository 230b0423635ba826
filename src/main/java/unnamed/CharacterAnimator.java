/*
 * Plays a timed animation on a character whose phase is nonzero, setting speed and facing on each
 * frame and spawning one effect, then returning the character to phase zero.
 */
package unnamed;

public final class CharacterAnimator extends SpriteBase
{

    public final void onEnemy(final Enemy enemy)
    {
    }

    public final void update(final CharacterSprite character)
    {
        super.update(character);
        // Phase zero means idle: only the base update runs and the frame counter stays where it
        // is.
        if (character.phase == 0)
        {
            return;
        }
        // Frame 8 ends the sequence, but the increment below still runs, so the counter is left at
        // 1.
        if (character.frameCounter == (0x1C ^ 0x14)) {
            character.phase = (byte)(0x3C ^ 0x3C);
            character.frameCounter = (short)(0x49 ^ 0x49);
            character.facing = (short)(0x61 ^ 0x61);
        }
        else if (character.frameCounter == (0x75 ^ 0x72) || character.frameCounter == (0x2A ^ 0x2C)) {
            // Frames 6 and 7 get speed 5 and facing 7, frames 4 and 5 get speed 5 and facing 6,
            // and frames 2 and 3 get speed 4 and facing 5.
            character.speed = (byte)(0x30 ^ 0x35);
            character.facing = (short)(0x9D ^ 0x9A);
        }
        else if (character.frameCounter == (0xA3 ^ 0xA6) || character.frameCounter == (0xC0 ^ 0xC4)) {
            character.speed = (byte)(0x1D ^ 0x18);
            character.facing = (short)(0xA5 ^ 0xA3);
        }
        else if (character.frameCounter == (0x55 ^ 0x56) || character.frameCounter == (0xBC ^ 0xBE)) {
            character.speed = (byte)(0x45 ^ 0x41);
            character.facing = (short)(0x37 ^ 0x32);
        }
        else {
            // Only frames 0 and 1 reach this branch.
            character.speed = (byte)(0x2 ^ 0x6);
            character.facing = (short)(0x42 ^ 0x46);
        }
        if (character.frameCounter == (0x98 ^ 0x9B)) {
            // On frame 3 an effect is added at the character's idY minus 15.
            GameScreen3.addEffect(0x7A ^ 0x7A, character, character.menu, character.idX, character.idY - (0x5C ^ 0x53), character.startX, character.dirty, 0x90 ^ 0x90);
        }
        ++character.frameCounter;
    }
}

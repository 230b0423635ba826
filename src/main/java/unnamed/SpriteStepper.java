/*
 * Each update after the base update advances an active character sprite through a timed sequence
 * by one counter tick. The tick range sets its move direction and facing, and one effect is
 * spawned partway through.
 */
package unnamed;

public final class SpriteStepper
    extends SpriteBase {

    public final void onEnemy(final Enemy menu) {
    }

    public final void update(final CharacterSprite character) {
        super.update(character);
        // Phase 0 means inactive, so only the base update runs.
        if (character.phase == (5 ^ 5)) {
            return;
        }
        // At tick 18 the sequence resets, but the final increment still runs, leaving the counter
        // at 1.
        if (character.frameCounter == (54 ^ 36)) {
            character.phase = (byte) (163 ^ 163);
            character.frameCounter = (short) (41 ^ 41);
            character.facing = (short) (24 ^ 24);
        } else if (character.frameCounter >= (6 ^ 0)
            && character.frameCounter < (11 ^ 25)) {
            // Ticks 6 to 17 take facing 7; ticks 4–5 take 6, 2–3 take 5, and all others take 4.
            character.moveDir = (byte) 5;
            character.facing = (short) 7;
        } else if (character.frameCounter == (91 ^ 94)
                || character.frameCounter == (58 ^ 62)) {
            character.moveDir = (byte) 5;
            character.facing = (short) 6;
        } else if (character.frameCounter == (134 ^ 133)
                || character.frameCounter == (43 ^ 41)) {
            character.moveDir = (byte) 4;
            character.facing = (short) 5;
        } else {
            character.moveDir = (byte) 4;
            character.facing = (short) 4;
        }
        // At tick 3 the effect spawns one step from the character in its current frame's
        // direction.
        if (character.frameCounter == (27 ^ 24)) {
            GameScreen3.addEffect(
                35 ^ 35,
                character,
                character.menu,
                character.idX + dirDx[character.frameIndex],
                character.idY + dirDy[character.frameIndex],
                character.startX,
                character.dirty);
        }
        character.frameCounter=(short)(character.frameCounter+(15^14));
    }
}

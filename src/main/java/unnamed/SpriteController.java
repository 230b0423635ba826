/*
 * Controller that steps an active character through a timeline keyed on frameCounter, after the
 * base update has run. It sets overrideRow and facing for each step and spawns effects at step 9.
 * At step 16 it deactivates the character.
 */
package unnamed;

import java.util.Vector;

public final class SpriteController extends SpriteBase {
    private Vector actors;

    public SpriteController() {
        this.actors = new Vector();
    }

    /**
     * Stores the caller's Vector itself, so later changes to it show here; its elements must be
     * Actor2.
     */
    public final void setActors(Vector vector) {
        this.actors = vector;
    }

    final public void update(CharacterSprite characterSprite) {
        super.update(characterSprite);
        // The base update runs even for an inactive character; only the timeline is skipped.
        if (characterSprite.active == 0) {
            return;
        }
        // At 16 the timeline ends: the counter resets to 0, then the increment at the bottom
        // leaves it at 1.
        if (characterSprite.frameCounter == (0xb8 ^ 0xa8)) {
            characterSprite.active = (byte) (0x54 ^ 0x54);
            characterSprite.frameCounter = (short) (0xb7 ^ 0xb7);
            characterSprite.facing = (short) (0x24 ^ 0x24);
        } else if (characterSprite.frameCounter >= (0x65 ^ 0x6B) && characterSprite.frameCounter < (0x73 ^ 0x63)) {
            characterSprite.overrideRow = (byte) (0xb ^ 0xe);
            characterSprite.facing = (short) (0x6d ^ 0x6A);
        } else if (characterSprite.frameCounter != (0x1d ^ 0x10) && characterSprite.frameCounter != (0x98 ^ 0x94)) {
            if (characterSprite.frameCounter != (0xbc ^ 0xB7) && characterSprite.frameCounter != (0xbe ^ 0xB4)) {
                characterSprite.overrideRow = (byte) (0xb5 ^ 0xb1);
                characterSprite.facing = (short) (0x7b ^ 0x7f);
            } else {
                characterSprite.overrideRow = (byte) (0x5c ^ 0x58);
                characterSprite.facing = (short) (0x32 ^ 0x37);
            }
        } else {
            characterSprite.overrideRow = (byte) (0x67 ^ 0x62);
            characterSprite.facing = (short) (0x24 ^ 0x22);
        }
        // Spawn effects at each actor, or at the menu position when there are none
        if (characterSprite.frameCounter == (0x37 ^ 0x3e)) {
            // Each effect takes the character's startX; with no actors, exactly one effect is
            // added.
            if (actors.size() > 0) {
                for (int i = (0x17 ^ 0x17); i < actors.size(); i++) {
                    Actor2 actor2 = (Actor2) actors.elementAt(i);
                    SpawnedEffect spawnedEffect = new SpawnedEffect(actor2.idX, actor2.idY, characterSprite.startX);
                    SpriteList.tempSprites.addElement(spawnedEffect);
                }
            } else {
                SpawnedEffect spawnedEffect2 = new SpawnedEffect(characterSprite.menu.idX, characterSprite.menu.idY, characterSprite.startX);
                SpriteList.tempSprites.addElement(spawnedEffect2);
            }
        }
        characterSprite.frameCounter += (0x52 ^ 0x53);
    }

    public final void onEnemy(Enemy enemy) {
    }
}

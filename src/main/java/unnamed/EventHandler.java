/*
 * Extends the base sprite update with a timed animation sequence. While a character's animFlag is
 * nonzero, each update picks an animation row and frame from animTick and then increments it. On
 * tick 3 it triggers effects on the character's menu object, and on tick 8 it clears the flag so
 * later updates return early.
 */
package unnamed;

public final class EventHandler extends SpriteBase {
    public final void onEnemy(Enemy enemy) {}

    public final void update(CharacterSprite character) {
        super.update(character);
        if (character.animFlag == 0) {
            return;
        }
        // Ticks share frames in pairs: 0-1 give row 4 frame 4, 2-3 row 4 frame 5, 4-5 row 5 frame
        // 6, and 6-7 row 5 frame 7.
        if (character.animTick == 8) {
            character.animFlag = 0;
            character.animTick = 0;
            character.animFrame = 0;
        } else if (character.animTick == 7 || character.animTick == 6) {
            character.animRow = 5;
            character.animFrame = 7;
        } else if (character.animTick == 5 || character.animTick == 4) {
            character.animRow = 5;
            character.animFrame = 6;
        } else if (character.animTick == 3 || character.animTick == 2) {
            character.animRow = 4;
            character.animFrame = 5;
        } else {
            character.animRow = 4;
            character.animFrame = 4;
        }
        // Runs once per sequence, on tick 3. The enemy reaction runs only for menu kind 1 with
        // dirty 0 or 2.
        if (character.animTick == 3 && character.menu != null) {
            if (character.menu.kind == 1) {
                if (character.dirty == 0) {
                    SpriteList.addSprite(character.menu.idX, character.menu.idY - 10, 11);
                    ((Enemy) character.menu).applyLayout();
                } else if (character.dirty == 2) {
                    SpriteList.addSprite(character.menu.idX, character.menu.idY - 10, 12);
                    ((Enemy) character.menu).slideLeft();
                }
            }
            character.menu.flashTimer = 2;

            // startX values 0 and 2000000 skip both the number text and sprite 15.
            if (character.startX != 0 && character.startX != 2000000) {
                GameContext.sharedState.sendSignal(new StringBuffer(StringDecoder.decryptString("")).append(character.startX).toString(), 0, character.menu.idX, character.menu.idY - 15, -1, -2);
                SpriteList.addSprite(character.menu.idX, character.menu.idY - 20, 15);
            }

            if (character.dirty != 0) {
                // The bounds check stops a large dirty code from indexing past the end of
                // Message2.strings.
                if (character.dirty < Message2.strings.length) {
                    GameContext.sharedState.sendSignal(Message2.strings[character.dirty], 0, character.menu.idX, character.menu.idY - 15, 2, -2);
                }
            }
        }
        character.animTick += 1;
    }
}

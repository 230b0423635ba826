/*
 * Per-frame sprite logic on top of SpriteBase. After the base update, visible sprites animate
 * upward. On the update where frameCounter equals 3, a sprite with a menu target spawns sprites,
 * sets the target's flash timer and sends up to two signals.
 */
package unnamed;

public final class SpriteUpdater extends SpriteBase {
    public final void onEnemy(Enemy trap) {
    }

    public final void update(CharacterSprite sprite) {
        super.update(sprite);

        // Invisible sprites return before the increment, so their frameCounter does not advance.
        if (sprite.visible == 0) return;

        SpriteBase.animateUp(sprite);

        if (sprite.frameCounter == (30 ^ 29) &&
                sprite.menu != null) {
            // Kind 1 targets are cast to Enemy. Dirty 0 spawns type 11 and applies layout; dirty 2
            // spawns type 12 and slides left.
            if (sprite.menu.kind == (152 ^ 153)) {
                if (sprite.dirty == 0) {
                    SpriteList.addSprite(sprite.menu.idX,
                            sprite.menu.idY - (100 ^ 110),
                            78 ^ 69);
                    ((Enemy) sprite.menu).applyLayout();
                } else if (sprite.dirty == (138 ^ 136)) {
                    SpriteList.addSprite(sprite.menu.idX,
                            sprite.menu.idY - (197 ^ 207),
                            38 ^ 42);
                    ((Enemy) sprite.menu).slideLeft();
                }
            }
            sprite.menu.flashTimer = 83 ^ 81;

            // Values 0 and 2000000 send no numeric signal.
            if (sprite.startX != 0 &&
                    sprite.startX != 2000000) {
                GameState.sharedState.sendSignal(
                        StringDecoder.decryptString("") + sprite.startX,
                        48 ^ 48,
                        sprite.menu.idX,
                        sprite.menu.idY - (171 ^ 164),
                        -1,
                        170 ^ -172);
            }

            // dirty indexes Message2.strings, so the bound check keeps out-of-range values from
            // throwing.
            if (sprite.dirty != 0 && sprite.dirty < Message2.strings.length) {
                GameState.sharedState.sendSignal(
                        Message2.strings[sprite.dirty],
                        101 ^ 101,
                        sprite.menu.idX,
                        sprite.menu.idY - (43 ^ 36),
                        29 ^ 31,
                        47 ^ -47);
            }
        }


        sprite.frameCounter += 107 ^ 106;
    }
}

/*
 * Advances a moving sprite's step animation one frame per update: the frame count picks pose and
 * facing, frame 8 fires spawned sprites and signals, and frame 15 ends the move.
 */
package unnamed;

public final class Player extends SpriteBase {
    public final void update(CharacterSprite sprite) {
        super.update(sprite);
        if (sprite.pendingMove == 0) {
            return;
        }
        // Frames 0 to 6 give pose 4 facing 4, 7 and 8 facing 5, 9 and 10 pose 5 facing 6, and 11
        // to 14 pose 5 facing 7; at 15 the count is zeroed, then raised to 1 by the final
        // increment.
        if (sprite.frameCounter == (0x85 ^ 0x8A)) {
            sprite.pendingMove = (byte) (0xA ^ 0xA);
            sprite.frameCounter = (short) (0x6B ^ 0x6B);
            sprite.facing = (short) (0x82 ^ 0x82);
        } else if (sprite.frameCounter == (0x74 ^ 0x78) || sprite.frameCounter == (0x86 ^ 0x8D) || sprite.frameCounter == (0xBE ^ 0xB3) || sprite.frameCounter == (0xBE ^ 0xB0)) {
            sprite.pose = (byte) (0xE ^ 0xB);
            sprite.facing = (short) (0xAB ^ 0xAC);
        } else if (sprite.frameCounter == (0xC3 ^ 0xC9) || sprite.frameCounter == (0x07 ^ 0x0E)) {
            sprite.pose = (byte) (0xA5 ^ 0xA0);
            sprite.facing = (short) (0xAF ^ 0xA9);
        } else if (sprite.frameCounter == (0x08 ^ 0x00) || sprite.frameCounter == (0x0E ^ 0x09)) {
            sprite.pose = (byte) (0x2D ^ 0x29);
            sprite.facing = (short) (0x7B ^ 0x7E);
        } else {
            sprite.pose = (byte) (0x01 ^ 0x05);
            sprite.facing = (short) (0x92 ^ 0x96);
        }
        // Frame 8 is reached once per move, so these spawns and signals fire a single time.
        if (sprite.frameCounter == (0x01 ^ 0x09)) {
            if (sprite.menu != null) {
                // For a target of kind 1, dirty 0 adds a sprite of type 11 and dirty 2 a temporary
                // one of type 12, both 10 above the target.
                if (sprite.menu.kind == (0x3C ^ 0x3D)) {
                    if (sprite.dirty == (0xB5 ^ 0xB5)) {
                        SpriteList.addSprite(sprite.menu.idX, sprite.menu.idY - (0xB ^ 0x1), 0x35 ^ 0x3E);
                        ((Enemy) sprite.menu).applyLayout();
                    } else if (sprite.dirty == (0xB5 ^ 0xB7)) {
                        SpriteList.addTempSprite(sprite.menu.idX, sprite.menu.idY - (0x01 ^ 0x0B), 0x3E ^ 0x32);
                        ((Enemy) sprite.menu).slideLeft();
                    }
                }
                sprite.menu.phase = 0xA3 ^ 0xA1;
            }
            if (sprite.dirty != (0x96 ^ 0x97)) {
                SpriteList.addTempSprite(sprite.menu.idX, sprite.menu.idY - (0x8F ^ 0x85), 0x78 ^ 0x75);
            }
            // Signals sit 15 above the target; this one carries startX as text and is skipped when
            // startX is 0 or 2000000.
            if (sprite.startX != (0xC7 ^ 0xC7) && sprite.startX != 2000000) {
                GameState.sharedState.sendSignal(StringDecoder.decryptString("") + sprite.startX, 0x70 ^ 0x70, sprite.menu.idX, sprite.menu.idY - (0x29 ^ 0x26), -1, 0x60 ^ 0xFFFFFF9E);
            }
            if (sprite.dirty != (0x83 ^ 0x83) && sprite.dirty < Message2.strings.length) {
                GameState.sharedState.sendSignal(Message2.strings[sprite.dirty], 0xC1 ^ 0xC1, sprite.menu.idX, sprite.menu.idY - (0x79 ^ 0x76), 0x87 ^ 0x85, 0x63 ^ 0xFFFFFF9D);
            }
        }
        sprite.frameCounter += (0xC1 ^ 0xC0);
    }
}

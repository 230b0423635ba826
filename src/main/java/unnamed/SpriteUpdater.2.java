package unnamed;

public final class SpriteUpdater extends AbstractGameObject {

    public final void updateEnemy(Enemy enemy) {
    }

    public final void updateCharacter(CharacterSprite sprite) {
        super.updateCharacter(sprite);

        if (sprite.activeFlag == 0) return;

        updateState(sprite);

        if (sprite.frameCounter == (0x2e ^ 0x2d)) {
            if (sprite.menu != null) {
                if (sprite.menu.objectType == (0x6f ^ 0x6e)) {
                    ((Enemy)sprite.menu).applyLayout();
                }
                sprite.menu.drawState = 0xa3 ^ 0xa1;
            }

            SpriteList.addSprite(sprite.menu.idX, sprite.menu.idY - (0xbd ^ 0xb7), 0x98 ^ 0x9b);

            if (sprite.startX != 2000000) {
                GameContext.state.showFloatingText(
                        new StringBuffer(StringDecoder.decryptString("")).append(sprite.startX).toString(),
                        0x69 ^ 0x69,
                        sprite.menu.idX,
                        sprite.menu.idY - (0xa5 ^ 0xaa),
                        -1,
                        0x79 ^ 0xffffff87);
            }
        }

        sprite.frameCounter += 0x44 ^ 0x45;
    }
}

package unnamed;

import java.util.Vector;

public final class ItemListPanel2 extends SpriteBase {
    private boolean visible;
    private byte layer;
    private Vector entries;

    public ItemListPanel2(byte kind, boolean showPopup, byte layer) {
        entries = new Vector();
        visible = showPopup;
        this.layer = layer;
    }

    @Override
    public final void setItems(Vector f3) {
        entries = f3;
    }

    @Override
    public final void replaceItems(Vector f3) {
        entries = f3;
    }

    @Override
    public final void update(CharacterSprite entity) {
        super.update(entity);

        if (entity.activeFlag == 0) {
            return;
        }
        SpriteBase.animateUp(entity);

        if (entity.frameCounter == (0x36 ^ 0x3c)) {
            for (int index = 0x1c ^ 0x1c; index < entries.size(); index++) {

                ActorSprite menuNode = (ActorSprite)
                        entries.elementAt(index);

                GameScreen3.addEffect(0, entity, menuNode, entity.idX, entity.idY - (0xc9 ^ 0xc6),
                        entity.startX,
                         entity.dirty,
                        layer);
            }
        }

        if (visible && entity.frameCounter == (0xaa ^ 0xa4)) {
            if (entries.size() > 0) {
                EnemyWave popup =
                        new EnemyWave(entries, entity);
                SpriteList.tempSprites.addElement(popup);
            } else {
                Vector single = new Vector();
                single.addElement(entity.menu);
                EnemyWave popup2 =
                        new EnemyWave(single, entity);
                SpriteList.tempSprites.addElement(popup2);
            }
        }
        ++entity.frameCounter;
    }

    @Override
    public final void onEnemy(Enemy enemy) {
        if (!(entries == null) && entries.size() > (0x1d ^ 0x1d)) {
            for (int i = 0x43 ^ 0x43; i < entries.size(); i++) {
                ActorSprite menuSprite = (ActorSprite)
                        entries.elementAt(i);

                GameScreen3.addEffect(
                        0,
                        enemy,
                        menuSprite,
                        enemy.idX,
                        enemy.idY - (0x8e ^ 0x81),
                        (0x6 ^ 0x6),
                        (byte) ((0x28 ^ 0x28) ^ (0xcb ^ 0xcb)),
                        layer);
            }
        } else {
            GameScreen3.addEffect(
                    (0x26 ^ 0x26),
                    enemy,
                    enemy.owner,
                    enemy.idX,
                    enemy.idY - (0x84 ^ 0x8b),
                    8 ^ 8,
                    (byte) (8 ^ 8),
                    layer);
        }

        ++enemy.timer;
    }
}

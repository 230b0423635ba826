/*
 * Loads one image from a resource pack when built, and on each visible update advances the
 * sprite's animation and periodically adds explosion sprites around listed actors. Either setter
 * replaces the whole list, update reads it, and onEnemy does nothing.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;

public final class ItemListSprite extends SpriteBase {
    Image image;
    private Vector items = new Vector();

    public ItemListSprite(int _creationFlags) {
        // The pack is opened before the image is fetched and released only afterwards.
        ResourcePack.openFromResource(StringDecoder.decryptString(""));
        this.image = ResourcePack.getSharedImage(StringDecoder.decryptString(""));
        ResourcePack.release();
    }

    /**
     * The caller's Vector is stored by reference, so later changes to it reach update. Its
     * elements must be Actor2, or the cast in update throws.
     */
    public final void setItems(Vector _items) {
        this.items = _items;
    }

    public final void setItemList(Vector _items) {
        this.items = _items;
    }

    public final void onEnemy(Enemy _enemy) {}

    public final void update(CharacterSprite sprite) {
        super.update(sprite);
        // A hidden sprite returns before frameCounter advances, so the spawn rhythm pauses while
        // hidden.
        if (sprite.visible == 0) {
            return;
        }
        SpriteBase.animateUp(sprite);
        // Every third frame spawn explosions around each listed actor, or around the menu if the list is empty
        if (sprite.frameCounter % 3 == 0) {
            if (this.items.size() > 0) {
                for (int _idx = 0; _idx < this.items.size(); _idx++) {
                    Actor2 actor = (Actor2) this.items.elementAt(_idx);
                    for (int _ii = 0; _ii < 6; _ii++) {
                        // An actor at x 100 yields an x of 75 plus randomInt(50).
                        ExplosionSprite explosion = new ExplosionSprite(this,
                                actor.idX - 25 + Lookup.randomInt(50),
                                actor.idY - 25 + Lookup.randomInt(50));
                        SpriteList.tempSprites.addElement(explosion);
                    }
                }
            } else {
                for (int _idx = 0; _idx < 6; _idx++) {
                    ExplosionSprite explosion = new ExplosionSprite(this,
                            sprite.menu.idX - 25 + Lookup.randomInt(50),
                            sprite.menu.idY - 25 + Lookup.randomInt(50));
                    SpriteList.tempSprites.addElement(explosion);
                }
            }
        }
        // The counter starts its increment after the check, so a counter of 0 spawns immediately.
        sprite.frameCounter += 1;
    }
}

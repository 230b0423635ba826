/*
 * Sprite that draws and labels a monster looked up by its speed value in the first monster group,
 * with the drawing raised by its velocity.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class IconItem1 extends MovingSprite {

    @Override
    public final void paint(Graphics g) {
        MonsterData md = ((MonsterData[]) Lookup.groups.elementAt(0))[this.speed];
        SpriteCache.drawSprite(g, md.offsetY, this.idX, this.idY - this.velocity);

    }

    @Override
    public final boolean isActive() {
        // 33 ^ 32 is 1, so this always returns true.
        return (33 ^ 32) != 0;
    }

    @Override
    public final String getLabel() {
        return ((MonsterData[]) Lookup.groups.elementAt(0))[this.speed].name;
    }

}

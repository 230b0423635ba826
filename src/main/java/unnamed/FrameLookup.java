/*
 * Both static methods hand their arguments unchanged to SpriteCache and return its result. The
 * private constructor keeps the class from being made.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The sprite cache under the name ItemView and ParticleEffect2 use (SpriteCache is final, so its two
 * members they call are passed on here).
 */
final class FrameLookup {

    private FrameLookup() {
    }

    static CachedImage getEntry(short id) {
        return SpriteCache.getEntry(id);
    }

    static void drawSprite(Graphics g, short id, int x, int y) {
        SpriteCache.drawSprite(g, id, x, y);
    }
}

/*
 * Every method here has an empty body, so a subclass draws, animates and moves only through what
 * it overrides. The public fields are plain state that the owner of the sprite reads and writes
 * directly.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

// The base of the small world sprites that are not actors: the timed entries an actor draws in front of or
// behind itself (AnimatedSprite3, kept in ActorSprite.frontEntries/backEntries), and the map's effect
// sprites (EffectSprite, AnimatedSprite4). Its subclasses override what they use.
public abstract class Drawable {
    // Position on the map, in pixels.
    public short idX;
    public short idY;
    // The kind of world sprite (13 for a map effect).
    public byte spriteType;
    // Set by the subclass when it has played out.
    public boolean finished;
    public boolean expired;

    // Draws the sprite with its anchor at (x, y): the actor's position for the entries of an actor.
    public void drawFrame(Graphics g, int x, int y) {
    }

    // Draws the sprite at its own position.
    public void render(Graphics g) {
    }

    // One step of its animation.
    public void tick() {
    }

    /**
     * There is no body here, so what the offset means depends on the subclass that overrides it.
     */
    public void setOffset(short x, short y) {
    }
}

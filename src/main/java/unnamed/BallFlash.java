/*
 * Adds nothing to ShowerSprite: its one constructor passes all eight arguments through unchanged,
 * so all behaviour is the superclass's.
 */
package unnamed;

// The burst a ball leaves where it lands: ShowerSprite with the same arguments SpriteEffect gives its burst.
final class BallFlash extends ShowerSprite {
    BallFlash(int x, int y, int spriteId, int speed, int frameWidth, int frameHeight, boolean trail, boolean useTemp) {
        super(x, y, spriteId, speed, frameWidth, frameHeight, trail, useTemp);
    }
}

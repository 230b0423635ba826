/*
 * Adds only the field labels2 to ShowerSprite and passes all eight constructor arguments through
 * unchanged and in the same order.
 */
package unnamed;

// The burst of drops under the name SpawnedEffect, SpriteEffect and TileSprite2 use: ShowerSprite with the
// same eight arguments (x, y, sprite id, speed, frame width, frame height, trail, in tempSprites).
public class ParticleSystem extends ShowerSprite {
    // The x TileSprite2 draws its frame at.
    public int labels2;

    public ParticleSystem(int posX, int posY, int spriteId, int speed, int frameWidth, int frameHeight,
            boolean trail, boolean useTemp) {
        // labels2 is not set here and stays 0 until a caller assigns it.
        super(posX, posY, spriteId, speed, frameWidth, frameHeight, trail, useTemp);
    }
}

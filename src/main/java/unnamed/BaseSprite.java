/*
 * Abstract; it adds a single public byte, labels2, to CharacterSprite and inherits everything
 * else.
 */
package unnamed;

// The map object drawn from a sprite bank (CacheEntry): a character of the world with a draw layer; in mode 1
// it plays its frames in place instead of the character update.
public abstract class BaseSprite extends CharacterSprite {
    public byte labels2;
}

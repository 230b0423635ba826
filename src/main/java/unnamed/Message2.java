/*
 * Starts empty, so any index read throws until a filled array is assigned.
 */
package unnamed;

/** Texts shown over a character by index (CharacterSprite.dirty, messageIndex). */
public final class Message2 {
    public static String[] strings = new String[0];
}

/*
 * Holds one monster's display and stat fields: a name, ten short slots, flags, type id, level, a
 * frame rectangle with draw offsets, frame count, delay and direction. A static Hashtable cache is
 * created once when the class loads, next to a fixed table of twenty decoded strings shared by
 * every instance.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

public final class MonsterData {
    public String name;

    public static final String[] strings = new String[]{
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
    };

    public short[] slots;
    public byte flags;
    public byte typeId;
    public short level;
    public short frameX;
    public short frameY;
    public short frameWidth;
    public short frameHeight;
    public short offsetX;
    public short offsetY;
    public int frameCount;
    public short delay;
    public byte direction;

    public static Hashtable cache;

    public MonsterData() {
        delay = 0;
        // Every slot starts at zero because Java zero-fills new arrays.
        slots = new short[10];
        flags = 0;
        // the created vector is not kept
        new Vector();
    }

    static {
        cache = new Hashtable();
    }
}

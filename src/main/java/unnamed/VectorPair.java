/*
 * Holds the cell lists of one sprite frame: items, extras and sourceItems, plus two byte flags
 * that start at zero. With two arguments, items and sourceItems are one shared vector and extras
 * is the second.
 */
package unnamed;

import java.util.Vector;

public final class VectorPair {
    public Vector items;
    public Vector extras;
    public Vector sourceItems;
    public byte stateFlag;
    public byte modeFlag;

     public VectorPair(Vector vector) {
        this.items = new Vector();
        this.extras = new Vector();
        this.sourceItems = new Vector();
        this.stateFlag = (byte) 0;
        this.modeFlag = (byte) 0;
        this.items = vector;
     }

     public VectorPair(Vector vector, Vector vector2) {
        this.items = new Vector();
        this.extras = new Vector();
        this.sourceItems = new Vector();
        this.stateFlag = (byte) 0;
        this.modeFlag = (byte) 0;
        this.sourceItems = vector;
        this.extras = vector2;
        // Both fields now refer to the same Vector, so a change made through one shows through the
        // other.
        this.items = this.sourceItems;
     }
}

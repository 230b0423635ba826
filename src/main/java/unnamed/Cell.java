/*
 * One piece of a sprite frame, with its offset, clip index, flip flag and layer.
 */
package unnamed;

class Cell {

    short x;

    short y;

    byte clip;

    byte flip;

    byte layer;

    Cell(short x, short y, byte clip) {
        this.x = x;
        this.y = y;
        this.clip = clip;
    }

}

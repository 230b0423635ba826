package unnamed;

import java.util.Vector;

class VectorPair {

    Vector items;

    Vector extras;

    VectorPair(Vector items, Vector extras) {
        this.items = items;
        this.extras = extras;
    }

}

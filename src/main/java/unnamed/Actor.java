package unnamed;

// A bonus a firework Stage holds: when the firework ends it is collected and its value rises over it. Nothing
// in the tree hands Stage any yet (Ball passes none).
abstract class Actor extends Actor2 {
    int bonus;
    short height;

    void collect() {
        // The code shows no behaviour for collecting a bonus.
    }
}

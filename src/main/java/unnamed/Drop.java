/*
 * A bare holder: the constructor sets only the position, so drift, streak length and timing stay
 * zero until the effect that owns the drop fills them in.
 */
package unnamed;

// One particle of the weather effect (ParticleEffect2): a position kept at ten times screen scale, its
// drift, its streak length and its animation timing.
final class Drop {
    public int posX;
    public int posY;
    public int velocityX;
    public int length;
    public int age;
    // Ticks into the current cycle of frameDuration ticks.
    public int elapsed;
    public int frameDuration;
    public byte frame;

    Drop(int x, int y) {
        this.posX = x;
        this.posY = y;
    }
}

/*
 * A plain mutable holder; the constructor sets only the position, so vx, vy and age start at 0.
 */
package unnamed;

// A spark of the wheel's prize burst: position, speed and age in ticks.
final class Particle {
    public int px;
    public int py;
    public int vx;
    public int vy;
    public int age;

    Particle(int x, int y) {
        this.px = x;
        this.py = y;
    }
}

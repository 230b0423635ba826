package unnamed;

public final class AnimationFrame {
    public byte flagB;
    public byte flagA;
    public short frameCount;
    public int x;
    public byte ticks;
    public int y;
    public short frameIndex;
    public int delay;

    public AnimationFrame(int x, int y, int ticks) {
        this.flagA = (byte)(120 ^ 120);
        this.flagB = (byte)(179 ^ 178);
        this.frameIndex = -1;
        this.delay = 135 ^ -865;
        this.x = x;
        this.y = y;
        this.ticks = (byte)ticks;
        // The third value under the names its users give it: a particle's life (ParticleEffect), a path node's
        // parent index (PathTracer), a trail point's age (PlayerShot).
        this.life = ticks;
        this.index = (byte)ticks;
        this.originY = ticks;
    }

    public AnimationFrame(int x, int y) {
        this.flagA = (byte)(68 ^ 68);
        this.flagB = (byte)(22 ^ 23);
        this.frameIndex = -1;
        this.delay = 124 ^ -924;
        this.x = x;
        this.y = y;
    }

    public AnimationFrame() {
        this.flagA = (byte)(158 ^ 158);
        this.flagB = (byte)(72 ^ 73);
        this.frameIndex = -1;
        this.delay = 89 ^ -959;
    }

    // The age in updates of a trail point of OrbitEffect.
    public int angle;

    // ParticleEffect: the particle's colour and the updates it has left.
    public byte colorIndex;
    public int life;
    // PathTracer: the parent node's index in its bucket (-1 for none), whether the node is taken (-1 free, 0 taken)
    // and the end marker's animation timer.
    public byte index;
    public short claimed;
    public int timer;
    // PlayerShot: the age of a trail point, in updates.
    public int originY;
}

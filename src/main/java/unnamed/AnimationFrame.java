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
}

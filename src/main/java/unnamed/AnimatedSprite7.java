package unnamed;

import javax.microedition.lcdui.Graphics;

// A timed effect attached to an actor (ActorSprite.addEffect): effect image `index` plays its frames over the
// actor until the deadline (a System.currentTimeMillis() time) passes. An actor keeps one per index; adding
// the same index again only moves the deadline.
final class AnimatedSprite7 {
    public int index;
    public long deadline;
    public boolean finished;
    // Set while the effect repeats its frames (ActorSprite.noRepeats).
    public boolean repeat;
    // How far below the actor's anchor the effect is drawn when the caller asks for it.
    public int frameOffset;
    private boolean reverse;
    private boolean next;
    private int frame;
    private byte loopCount;
    private byte loopGroup;

    AnimatedSprite7(int index, long deadline) {
        this.index = index;
        this.deadline = deadline;
    }

    AnimatedSprite7(int index, long deadline, boolean reverse, boolean repeat, boolean next, int frameOffset,
            byte loopCount) {
        this(index, deadline);
        this.reverse = reverse;
        this.repeat = repeat;
        this.next = next;
        this.frameOffset = frameOffset;
        this.loopCount = loopCount;
    }

    public final void setLoopCount(byte loopGroup) {
        this.loopGroup = loopGroup;
    }

    public final boolean isExpired() {
        return System.currentTimeMillis() >= this.deadline;
    }

    // Steps the frame (backwards when reverse is set) and ends the effect once its deadline has passed.
    public final void tick() {
        int count = frameCount();
        this.frame = (this.frame + (this.reverse ? count - 1 : 1)) % count;
        if (isExpired()) {
            this.finished = true;
        }
    }

    public final void paintFrameAt(Graphics g, int x, int y) {
        paint(g, x, y);
    }

    public final void paintFrameAltAt(Graphics g, int x, int y) {
        paint(g, x, y);
    }

    // The frame is cut from the effect image of this index as AnimatedSprite5 cuts it.
    private void paint(Graphics g, int x, int y) {
        if (this.index < 0 || this.index >= AnimatedSprite5.frameTable.length) {
            return;
        }
        ImageBank.drawFrame(g, this.index, 0, AnimatedSprite5.frameTable[this.index][this.frame] * AnimatedSprite5.heights[this.index],
                AnimatedSprite5.widths[this.index], AnimatedSprite5.heights[this.index], x, y,
                Graphics.HCENTER | Graphics.BOTTOM);
    }

    private int frameCount() {
        if (this.index < 0 || this.index >= AnimatedSprite5.frameTable.length) {
            return 1;
        }
        return AnimatedSprite5.frameTable[this.index].length;
    }
}

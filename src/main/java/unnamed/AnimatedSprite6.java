/*
 * A one-shot effect that draws image-bank strip 15 at its anchor point and steps through a fixed
 * eight-frame sequence, flagging itself finished when the sequence ends. update moves frameIndex
 * forward and paint reads it to choose which frame of the strip to draw.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class AnimatedSprite6 extends EffectBase {
    /**
     * Each row is a frame sequence, indexed by sequence together with columns; there is only one
     * row, so sequence 0 plays frames 0,1,2,1,0,1,2,0.
     */
    private static final byte[][] frameTable = {new byte[]{0, 1, 2, 1, 0, 1, 2, 0}};
    private static byte[] columns = new byte[]{15};
    private int tick;
    private int frameIndex;
    private byte sequence;

    public AnimatedSprite6(int x, int y, int layer) {
        this.x = x;
        this.y = y;
        this.sequence = 0;
    }

    public final void paint(Graphics g) {
        // The frame offset is the frame number times the strip's height from
        // AnimatedSprite5.heights, so frame 2 is offset by two heights; the sprite is centred
        // horizontally on x with its bottom at y.
        ImageBank.drawFrame(g, columns[this.sequence], 0,
                frameTable[this.sequence][this.frameIndex] * AnimatedSprite5.heights[columns[this.sequence]],
                AnimatedSprite5.widths[columns[this.sequence]], AnimatedSprite5.heights[columns[this.sequence]],
                this.x, this.y, Graphics.HCENTER | Graphics.BOTTOM);
    }

    public final void update() {
        // advance one frame every second tick; mark finished after the last frame
        this.tick++;
        if (this.tick % 2 == 0) {
            this.frameIndex++;
            // With eight entries and one step every two ticks, finished becomes true on tick 16;
            // the wrap to 0 keeps paint's index in range if it runs again.
            if (this.frameIndex >= frameTable[this.sequence].length) {
                this.frameIndex = 0;
                this.finished = true;
            }
        }
    }
}

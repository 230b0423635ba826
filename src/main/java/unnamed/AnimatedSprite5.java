package unnamed;

import javax.microedition.lcdui.Graphics;

// The base of the short-lived effect sprites kept in SpriteList.sprites / tempSprites. The plain sprite is an
// effect of a kind (spriteId) at (posX, posY): after its delay it plays the kind's frames, one every second
// tick as ChildEntry does, cut from the effect image of that id, and is finished after the last one.
// Subclasses move and draw themselves.
public class AnimatedSprite5 {
    // Frame size per effect image id. Ids 0..19 are the sizes FrameTable cuts the same images with; the
    // others are not in the code (the images are blank placeholders) and stay at a 16 px placeholder.
    public static int[] widths = new int[64];
    public static int[] heights = new int[64];

    // The frame order of each kind. The tables are not in the code: every kind plays the first four frames of
    // its strip, a placeholder like the blank images.
    public static byte[][] frameTable = new byte[64][];

    static {
        for (int i = 0; i < widths.length; i++) {
            widths[i] = i < FrameTable.frameData[0].length ? FrameTable.frameData[0][i] : 16;
            heights[i] = i < FrameTable.frameData[1].length ? FrameTable.frameData[1][i] : 16;
            frameTable[i] = new byte[] {0, 1, 2, 3};
        }
    }

    public int posX;
    public int posY;
    public boolean finished;
    public short spriteId;
    // Ticks to wait before the first frame is shown.
    public byte delay;
    // Set by FrameTable (0 for kind 30, else 1); what it changes is not in the code.
    public byte mode;
    public int frame;
    // Kept for the subclasses that set them (PlayerShot's shot type, SeekingSprite's height).
    public int active;
    public int height;

    public AnimatedSprite5() {
    }

    public AnimatedSprite5(int x, int y, int spriteId) {
        this.posX = x;
        this.posY = y;
        this.spriteId = (short) spriteId;
    }

    public void update() {
        if (this.delay > 0) {
            this.delay--;
            return;
        }
        if (GameState.frameCounter % 2 == 0) {
            this.frame++;
            if (this.frame >= frameTable[this.spriteId].length) {
                this.frame = frameTable[this.spriteId].length - 1;
                this.finished = true;
            }
        }
    }

    public void draw(Graphics g) {
        paint(g);
    }

    public void paint(Graphics g) {
        if (this.delay > 0 || this.spriteId < 0 || this.spriteId >= frameTable.length) {
            return;
        }
        ImageBank.drawFrame(g, this.spriteId, 0, frameTable[this.spriteId][this.frame] * heights[this.spriteId],
                widths[this.spriteId], heights[this.spriteId], this.posX, this.posY, Graphics.HCENTER | Graphics.VCENTER);
    }
}

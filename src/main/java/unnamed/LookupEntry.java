/*
 * Holds one monster kind's metrics and its sheet image. loadImage() and load() build a transparent
 * placeholder sized from width and height. draw() cuts frame n from the vertical strip at y = n *
 * height and places it by offsetX and offsetY. initFrames() and frames() manage the per-facing
 * sheet list.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A monster kind (ImageBank.entries[type]). Enemy stores an empty one and asks the server for the kind
 * when a monster of it is first seen; the message handler fills the fields. Its image has a hidden
 * name, so loadImage() gives a blank placeholder as large as the regions the monsters cut from it.
 */
public final class LookupEntry {
    public String name;
    // One frame's size; frames lie one under the other.
    public short width;
    public short height;
    // The point a frame is drawn from.
    public short offsetX;
    public short offsetY;
    // Where the shadow goes, from the monster's point.
    public short shadowX;
    public short shadowY;
    // The row of Enemy.frameTable its monsters use.
    public byte animType;
    public byte moveSpeed;
    public byte phase;
    public byte state;
    public Image image;
    // Crawler's sheets (SpriteSheet3), one per facing.
    public Vector frameData;
    // BallScreen's sheet, and whether it is being loaded.
    public SpriteSheet2 pendingList;
    public boolean loading;

    public LookupEntry() {
        // Seeding name from the decoder means it never starts null.
        this.name = StringDecoder.decryptString("");
    }

    // The placeholder: 16 frames (the largest row of Enemy.frameTable is 15), and at least the 40 px
    // that the previews (Spawner, StageScreen) cut below frame 8 or from the top.
    public final void loadImage() {
        // Image.createRGBImage rejects a zero or negative size, so a kind whose width is still 0
        // gets a 1 px wide image.
        int w = Math.max(this.width, 1);
        // Worked numbers: height 24 gives max(384, 232, 40) = 384; height 3 gives max(48, 64, 40)
        // = 64; height 0 gives 40.
        int h = Math.max(Math.max(this.height << 4, this.height * 8 + 40), 40);
        // A new int array is all zeros, and with processAlpha true every pixel is fully
        // transparent.
        this.image = Image.createRGBImage(new int[w * h], w, h, true);
    }

    // The kind's graphics, asked for again by BallScreen; its sheet is under a hidden name too.
    public final void load() {
        loadImage();
    }

    public final void initFrames() {
        // Replaces any earlier list with an empty Vector; frames() returns null until this runs
        // once.
        this.frameData = new Vector();
    }

    public final Vector frames() {
        return this.frameData;
    }

    // The image Crawler's sheets cut their groups from.
    public final Image frameAt(int facing) {
        // The facing argument is ignored, so every facing gets the same image.
        return this.image;
    }

    // One frame, drawn from the kind's offset (Enemy.paint); a sheet that does not hold the frame (the blank
    // placeholder of a sheet not yet sent) draws nothing.
    public final void draw(Graphics g, int x, int y, int transform, int anchor, int frame) {
        // Worked bounds check: with height 24 and an image 384 px high, frames 0 to 15 fit, while
        // frame 16 needs 408 px and is skipped. A sheet narrower than width is skipped too.
        if (this.image != null && this.width <= this.image.getWidth() && (frame + 1) * this.height <= this.image.getHeight()) {
            g.drawRegion(this.image, 0, frame * this.height, this.width, this.height, transform,
                    x - this.offsetX, y - this.offsetY, anchor);
        }
    }
}

/*
 * A placed countdown box. The total seconds are split into minutes (level) and seconds. tick
 * recomputes the seconds left from the wall clock, rolls over into the next lower minute and
 * rebuilds the text, and paint draws a background image plus, when cX is set, a framed time label
 * and an icon. An optional ItemEntry is added to the shared GameState object list when the box is
 * made; reset reuses, creates or removes that entry.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class CountdownEntity extends Actor2 {
    /**
     * Null when no item id (below 0) was given; paint then uses a different background image and
     * shows no time box.
     */
    public ItemEntry item;
    private int level;
    private int secondsLeft;
    private long startTime;
    /**
     * Seconds left in the current minute, recomputed by each tick; it can reach 0 or below on the
     * tick that rolls over.
     */
    private byte displaySeconds;
    private byte fontIndex;
    public boolean highlighted;
    private String text;
    // The base x the countdown is made with, its caption, and whether its time and icon are drawn; nothing in
    // the tree sets the last yet.
    short cG;
    String db;
    boolean cX;

    public CountdownEntity(int baseX, int itemId, int x, int y, String caption, int imageFrame,
            int seconds, boolean highlighted, byte bobOffset, byte fontIndex) {
        this.level = 0x12 ^ 0x12;
        this.startTime = 0L;
        this.text = StringDecoder.decryptString("");
        this.cG = (short) baseX;
        this.idX = (short) x;
        this.idY = (short) y;
        this.cF = (byte) (0x88 ^ 0x82);
        this.db = caption;
        // split the total into whole minutes and remaining seconds
        this.level = seconds / (0x80 ^ 0xbc);
        this.secondsLeft = seconds % (0xc ^ 0x30);
        this.item = null;
        this.highlighted = highlighted;
        this.startTime = System.currentTimeMillis();
        this.fontIndex = fontIndex;
        if (itemId > -1) {
            // The item sits 16 px right of the box and 16 px plus bobOffset below it.
            this.item = new ItemEntry(itemId, x + (0x5f ^ 0x4f), y + (0x8f ^ 0x9f) + bobOffset, imageFrame);
            GameState.sharedState.objects.addElement(this.item);
        }
    }

    /**
     * Sets the same fields as the constructor and restarts the clock, but keeps the existing
     * ItemEntry when there is one.
     */
    public final void reset(int baseX, int itemId, int x, int y, String caption, int imageFrame,
            int seconds, boolean highlighted, byte bobOffset, byte fontIndex) {
        this.cG = (short) baseX;
        this.idX = (short) x;
        this.idY = (short) y;
        this.cF = (byte) (0x7b ^ 0x71);
        this.db = caption;
        this.level = seconds / (0x37 ^ 0xb);
        this.secondsLeft = seconds % (0x72 ^ 0x4e);
        this.highlighted = highlighted;
        this.startTime = System.currentTimeMillis();
        this.fontIndex = fontIndex;
        if (itemId > -1) {
            // The item is reused in place: state is set to 1 and its id and frame are replaced,
            // but its position is not updated to the new x and y.
            if (this.item != null) {
                this.item.state = 0xa ^ 0xb;
                this.item.itemId = (short) itemId;
                this.item.frame = (byte) imageFrame;
                return;
            }
            this.item = new ItemEntry(itemId, x + (0x30 ^ 0x20), y + (8 ^ 0x18) + bobOffset, imageFrame);
            GameState.sharedState.objects.addElement(this.item);
            return;
        }
        else {
            // An id below 0 takes the item out of the shared object list and drops it, so later
            // paints show the no-item image.
            if (this.item != null) {
                GameState.sharedState.objects.removeElement(this.item);
                this.item = null;
            }
            return;
        }
    }

    /**
     * The background is image 2 when highlighted with an item, image 0 when highlighted without
     * one, and image 1 otherwise, all drawn at anchor 0.
     */
    public final void paint(Graphics graphics) {
        if (ImageBank.x != null) {
            if (this.highlighted) {
                if (this.item == null) {
                    graphics.drawImage(ImageBank.x[0x92 ^ 0x92], this.idX, this.idY, 0xb4 ^ 0xb4);
                }
                else {
                    graphics.drawImage(ImageBank.x[0x58 ^ 0x5a], this.idX, this.idY, 0x61 ^ 0x61);
                }
            }
            else {
                graphics.drawImage(ImageBank.x[0xbe ^ 0xbf], this.idX, this.idY, 0x2f ^ 0x2f);
            }
        }
        if (this.cX) {
            // The time box appears only while level is 0 or more and an item exists, so the
            // null-item y branches below never apply here.
            if (this.level > -1 && this.item != null) {
                int textWidth = BitmapFont.altFontList[this.fontIndex].measureWidth(this.text);
                graphics.setColor(1593912);
                // The box is centred on idX + 16 and is textWidth + 5 wide and 14 high. Its top is
                // item.state + 15 above idY: with state 1, that is 16 px above.
                graphics.fillRect(this.idX + (0x52 ^ 0x42) - textWidth / (1 ^ 3) - (0x66 ^ 0x65),
                        this.idY - ((this.item == null) ? (0xa8 ^ 0xa0) : (this.item.state + (0x7d ^ 0x72))),
                        textWidth + (0xbe ^ 0xbb), 0x91 ^ 0x9f);
                graphics.setColor(16772608);
                graphics.drawRect(this.idX + (0x2d ^ 0x3d) - textWidth / (0x17 ^ 0x15) - (0x16 ^ 0x15),
                        this.idY - ((this.item == null) ? (0x74 ^ 0x7c) : (this.item.state + (0x56 ^ 0x59))),
                        textWidth + (0x3e ^ 0x3b), 0x9c ^ 0x92);
                BitmapFont.altFontList[this.fontIndex].drawString(graphics, this.text, this.idX + (0x83 ^ 0x93),
                        this.idY - ((this.item == null) ? (0x89 ^ 0x81) : (this.item.state + (0x1a ^ 0x15))),
                        0xa8 ^ 0xaa);
            }
            if (TextItem.icon != null) {
                // Adding frameCounter % 8 makes the icon bob down by 0 to 7 px over each 8 frames.
                TextItem.icon.draw(0xbf ^ 0xbf, this.idX + (0x4f ^ 0x5f),
                        this.idY - ((this.item == null) ? (0x2e ^ 0x26) : this.item.state)
                                + GameState.frameCounter % (0x50 ^ 0x58),
                        0x9c ^ 0x9c, 0x15 ^ 0x34, graphics);
            }
        }
    }

    public final void tick() {
        // Elapsed whole seconds are subtracted from secondsLeft. Example: with secondsLeft 5,
        // after 5 s this gives 0.
        this.displaySeconds = (byte) (this.secondsLeft - (System.currentTimeMillis() - this.startTime) / 1000L);
        // On rollover, one minute is taken off level, the clock restarts and 59 seconds remain.
        // Example: level 2 with 0 seconds becomes level 1 with 59.
        if (this.displaySeconds <= 0) {
            this.level -= 0x99 ^ 0x98;
            this.startTime = System.currentTimeMillis();
            this.secondsLeft = 0x82 ^ 0xb9;
        }
        // Once level drops below 0, the text is no longer rebuilt and the box is hidden.
        if (this.cX && this.level > -1 && this.item != null) {
            this.text = new StringBuffer(
                    String.valueOf(
                            (this.level < (0x7e ^ 0x74)) ? new StringBuffer(StringDecoder.decryptString(""))
                                    .append(this.level).toString()
                                    : new StringBuffer(String.valueOf(this.level)).toString()))
                    .append(StringDecoder.decryptString(""))
                    .append((this.displaySeconds < (0x65 ^ 0x6f))
                            ? new StringBuffer(StringDecoder.decryptString("")).append(this.displaySeconds).toString()
                            : new StringBuffer(String.valueOf(this.displaySeconds)).toString())
                    .toString();
        }
        // The base tick runs after the countdown update.
        super.tick();
    }

    public final void shift(final short x, final short y) {
    }


    // The group SettingsSaver keeps in the settings (key 3); nothing in the code sets it.
    public int groupIndex;

    /**
     * Moves only the box; the attached ItemEntry keeps its own position.
     */
    public final void setPosition(short x, short y) {
        this.idX = x;
        this.idY = y;
    }
}

/*
 * Shows a framed pop-up list of MenuItem labels with a title band and lets the user pick one by
 * keys or by touch, with a scroll offset that eases toward its target. setItems sizes and places
 * the box from the widest label and the screen size, then resets the selection and scroll state.
 * Each frame, update3 turns key and pointer input into selectedIndex and targetOffset and runs the
 * middle layer's action on a tap. paintList moves offset toward targetOffset and draws the frame,
 * rows, title and scrollbar. paintList and moveSelection read items, so they rely on an earlier
 * setItems call with a non-empty vector.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ScrollList extends SceneBase {
    public boolean active;
    /**
     * Holds the offset at the moment a drag begins, so the drag distance is added to where the
     * list stood rather than to where it has since moved.
     */
    private int prevOffset = 0x4e ^ 0x4e;

    /**
     * Carries the sub-pixel remainder of the easing step (its low 4 bits, in sixteenths) from one
     * frame to the next.
     */
    private int acceleration;
    /**
     * The pixel scroll offset actually drawn, always kept between 0 and maxOffset.
     */
    private int offset = 0xc7 ^ 0xc7;







    public Vector items;
    private int originX;
    private int viewHeight;


    private int viewWidth;
    private int maxOffset = 0x82 ^ 0x82;

    /**
     * Equals 4; the scrollbar appears only above this many items and uses it as the visible
     * fraction when sizing the thumb.
     */
    public static int MAX_ROW = 0x76 ^ 0x72;
    public int selectedIndex;
    public String title = StringDecoder.decryptString("");

    public static boolean enabled = (0xac ^ 0xac) != 0;

    int originY;
    /**
     * The top edge used to turn a pointer y into a row index; setItems starts it at height minus
     * one banner row.
     */
    private int lastY;
    private int targetOffset;
    private boolean moving;
    private int velocity;

    public ScrollList() {
        super();
        // midLayer is given the same action object as topLayer, so both layers run the same
        // SelectionReset.
        this.topLayer = new MenuItem(StringDecoder.decryptString(""), new SelectionReset(this));
        this.midLayer = new MenuItem(StringDecoder.decryptString(""), this.topLayer.action);
        this.bottomLayer = new MenuItem(StringDecoder.decryptString(""), new FlagResetter(this));
    }

    /**
     * Whatever is selected, this puts the selection on the first item and targetOffset at 0,
     * because 0*bannerY - 2*bannerY is negative and is clamped up; paintList then eases the list
     * back to the top.
     */
    public final void clampTarget() {
        if (this.items != null) {
            this.selectedIndex = 0x21 ^ 0x21;
            this.targetOffset = this.selectedIndex * GameScreen4.bannerY
                    - (GameScreen4.bannerY << (0xc1 ^ 0xc0));
            if (this.targetOffset < 0) {
                this.targetOffset = 0x82 ^ 0x82;
            }

            if (this.targetOffset > this.maxOffset) {
                this.targetOffset = this.maxOffset;
            }

        }
    }

    /**
     * Does nothing for a null or empty vector. Otherwise it keeps the old position only in the
     * sense that every size, origin and scroll field is recomputed here.
     */
    public final void setItems(Vector newItems, int align) {
        if (newItems != null) {
            if (newItems.size() > 0) {
                this.items = newItems;
                this.viewWidth = 0x2f ^ 0x2f;
                this.viewHeight = 0x91 ^ 0x91;

                int index;
                for(index = 0x6c ^ 0x6c; index < newItems.size(); ++index) {
                    MenuItem item = (MenuItem)newItems.elementAt(index);
                    int w = BitmapFont.altFontList[0x31 ^ 0x31].measureWidth(item.label);
                    if (w > this.viewWidth) {
                        this.viewWidth = w;
                    }
                }

                // Adds 14 pixels of padding, then keeps the width between 100 and the screen width
                // minus 10.
                this.viewWidth += 0x93 ^ 0x9d;
                if (this.viewWidth < (0x7d ^ 0x19)) {
                    this.viewWidth = 0x12 ^ 0x76;
                }

                if (this.viewWidth > GameState.width - (0x22 ^ 0x28)) {
                    this.viewWidth = GameState.width - (0x66 ^ 0x6c);
                }

                int maxVisible;
                // The number of rows that fit in the screen height minus 40, never less than 1.
                // Example: height 240 and bannerY 20 give 10 rows.
                if ((maxVisible = (GameState.height - (0x64 ^ 0x4c)) / GameScreen4.bannerY) < (0x3e ^ 0x3f)) {
                    maxVisible = 0x32 ^ 0x33;
                }

                int visibleCount;
                if ((visibleCount = newItems.size()) > maxVisible) {
                    visibleCount = maxVisible;
                }

                // One banner row for the title, one per visible item and 4 spare pixels. With
                // bannerY 20 and 10 rows this is 224.
                this.viewHeight = GameScreen4.bannerY + visibleCount * GameScreen4.bannerY + (0x62 ^ 0x66);
                // Counts only the rows that don't fit. For example, 15 items with 10 visible give
                // 5*20 = 100 pixels of scroll.
                this.maxOffset = (this.items.size() - visibleCount) * GameScreen4.bannerY;
                if (this.maxOffset < 0) {
                    this.maxOffset = 1 ^ 1;
                }

                index = GameScreen4.bannerY - (0x9c ^ 0x96);
                this.originY = GameState.height - (0x6c ^ 0x72) - this.viewHeight + index;
                // align 0 puts the box 2 pixels from the left and align 1 puts it 2 pixels from
                // the right. align 2 centres it on both axes, and any other value centres it only
                // horizontally at the bottom-anchored y.
                if (align == 0) {
                    this.originX = 0xc4 ^ 0xc6;
                } else if (align == (0x63 ^ 0x62)) {
                    this.originX = GameState.width - this.viewWidth - (0x3f ^ 0x3d);
                } else if (align == (0x6d ^ 0x6f)) {
                    this.originX = (GameState.width >> (0x77 ^ 0x76)) - (this.viewWidth >> (0x87 ^ 0x86));
                    this.originY = GameState.height - this.viewHeight >> (0x2d ^ 0x2c);
                } else {
                    this.originX = (GameState.width >> (0xb5 ^ 0xb4)) - (this.viewWidth >> (0x62 ^ 0x63));
                }

                // On screens shorter than 200 pixels the box is pushed down 10 more pixels.
                if (GameState.height < (0xa4 ^ 0x6c)) {
                    this.originY += 0x8e ^ 0x84;
                }

                this.lastY = GameState.height - GameScreen4.bannerY;
                this.active = (0x5d ^ 0x5c) != 0;
                this.selectedIndex = 0x3a ^ 0x3a;
                this.offset = 0x1b ^ 0x1b;
                this.targetOffset = 0x9b ^ 0x9b;
                this.acceleration = 0x8f ^ 0x8f;
                this.velocity = 0x22 ^ 0x22;
                this.moving = (0x39 ^ 0x39) != 0;
                if (GameState.touchMode) {
                    GameState.activate();
                }
            }
        }
    }

    // moves the selection with wrap-around and scrolls it into view
    private void moveSelection(int delta) {
        // Wraps at both ends: stepping back from 0 lands on the last item, and stepping past the
        // last lands on 0.
        this.selectedIndex += delta;
        if (this.selectedIndex < 0) {
            this.selectedIndex = this.items.size() - (0x54 ^ 0x55);
        }

        if (this.selectedIndex > this.items.size() - (6 ^ 7)) {
            this.selectedIndex = 0xe ^ 0xe;
        }

        // Scrolls so the selected row sits two rows below the top. For example, with bannerY 20
        // and row 5 this gives 100 - 40 = 60, which is then clamped to 0..maxOffset.
        this.targetOffset = this.selectedIndex * GameScreen4.bannerY
                - (GameScreen4.bannerY << (0x8b ^ 0x8a));
        if (this.targetOffset < 0) {
            this.targetOffset = 0x52 ^ 0x52;
        }

        if (this.targetOffset > this.maxOffset) {
            this.targetOffset = this.maxOffset;
        }

    }

    public final void update3() {
        int index;
        // Key code 2 steps back one item and key code 8 steps forward one.
        if (GameState.isKeyPressed(0x4b ^ 0x49)) {
            this.moveSelection(-1);
        } else if (GameState.isKeyPressed(0x78 ^ 0x70)) {
            this.moveSelection(0xb5 ^ 0xb4);
        }

        if (GameState.pointerPressed && GameState.isPointerInRect(this.originX, this.originY, this.viewWidth, this.viewHeight)) {
            // On the first pressed frame inside the box, this records the start offset and snaps
            // offset to targetOffset so the drag starts from a settled position.
            if (!this.moving) {
                this.prevOffset = this.offset;
                this.moving = (0x13 ^ 0x12) != 0;
                this.offset = this.targetOffset;
            }

            index = this.lastY + (0xa9 ^ 0xab);
            // Turns the pointer y into a row: the list offset plus the distance below lastY + 2,
            // divided by the row height. It is then clamped to 0..size-1.
            if ((index = (this.targetOffset + GameState.cursorY - index) / GameScreen4.bannerY) < 0) {
                index = 0x49 ^ 0x49;
            }

            if (index > this.items.size() - (0xc7 ^ 0xc6)) {
                index = this.items.size() - (0x2b ^ 0x2a);
            }

            this.selectedIndex = index;
            // Any vertical movement counts as a drag: the list follows the finger from prevOffset,
            // and the highlight is cleared with -1.
            if (Math.abs(GameState.pointerY - GameState.cursorY) != 0) {
                this.targetOffset = this.prevOffset + (GameState.pointerY - GameState.cursorY);
                if (this.targetOffset < 0) {
                    this.targetOffset = 0x6e ^ 0x6e;
                }

                if (this.targetOffset > this.maxOffset) {
                    this.targetOffset = this.maxOffset;
                }

                this.selectedIndex = -1;
            }
        }

        if (GameState.pointerReleased) {
            this.moving = (0x49 ^ 0x49) != 0;
            if (GameState.isPointerInRect(this.originX, this.originY, this.viewWidth, this.viewHeight)) {
                // Clears the release flag so other handlers further on don't react to the same
                // tap.
                GameState.pointerReleased = (0x1c ^ 0x1c) != 0;
                index = this.lastY + (0x60 ^ 0x62);
                if ((index = (this.targetOffset + GameState.cursorY - index) / GameScreen4.bannerY) < 0) {
                    index = 0x6e ^ 0x6e;
                }

                if (index > this.items.size() - (0xba ^ 0xbb)) {
                    index = this.items.size() - (0x90 ^ 0x91);
                }

                // A tap selects and fires only if the pointer moved at most 10 pixels and the
                // scroll animation has settled, so the end of a drag or fling doesn't trigger an
                // item.
                if (Math.abs(GameState.pointerY - GameState.cursorY) <= (0xc6 ^ 0xcc)
                        && this.offset == this.targetOffset) {
                    this.selectedIndex = index;
                    if (this.selectedIndex != -1 && this.midLayer != null) {
                        this.midLayer.action.execute();
                    }
                }
            }
        }

        super.update();
    }

    public final void paintList(Graphics graphics) {
        GameState.paint(graphics);
        // ease the drawn offset toward the target offset
        if (this.offset != this.targetOffset) {
            // Fixed-point easing: a quarter of the gap is added each frame in sixteenths, and the
            // low 4 bits are kept as the remainder. For example, a gap of 80 adds 320, so offset
            // moves by 20 and 0 is kept; a gap of 1 moves one pixel only every fourth frame.
            this.velocity = this.targetOffset - this.offset << (0x7d ^ 0x7f);
            this.acceleration += this.velocity;
            this.offset += this.acceleration >> (0x66 ^ 0x62);
            this.acceleration &= 0xa5 ^ 0xaa;
            if (this.offset < 0) {
                this.offset = 0xc8 ^ 0xc8;
            }

            if (this.offset > this.maxOffset) {
                this.offset = this.maxOffset;
            }
        }

        int x = this.originX;
        int y = this.originY;
        int w = this.viewWidth;
        int ht = this.viewHeight;
        // Layers from back to front: a black copy offset by 2 pixels, two outer frames 2 and 1
        // pixels wider, the body, the title band and its 1-pixel bottom line, and an outline. The
        // drawRect size is reduced by 1 because drawRect covers one more pixel than its width.
        graphics.setColor(0xb9 ^ 0xb9);
        graphics.fillRect(x + (0xaa ^ 0xa8), y + (0x92 ^ 0x90), w, ht);
        graphics.setColor(15194272);
        graphics.fillRect(x - (0xc8 ^ 0xca), y - (0x92 ^ 0x90), w + (0x7a ^ 0x7e), ht + (0x61 ^ 0x65));
        graphics.setColor(7032605);
        graphics.fillRect(x - (0x6e ^ 0x6f), y - (0xf ^ 0xe), w + (0x6b ^ 0x69), ht + (3 ^ 1));
        graphics.setColor(1973790);
        graphics.fillRect(x, y, w, ht);
        graphics.setColor(9109504);
        graphics.fillRect(x, y, w, GameScreen4.bannerY);
        graphics.setColor(14201690);
        graphics.fillRect(x, y + GameScreen4.bannerY - (0x1d ^ 0x1c), w, 0x86 ^ 0x87);
        graphics.setColor(10914381);
        graphics.drawRect(x, y, w - (0x67 ^ 0x66), ht - (3 ^ 2));
        int listY = y + GameScreen4.bannerY;
        int listH = ht - GameScreen4.bannerY;
        // The clip is set in screen coordinates before the translate, so rows scrolled past the
        // title band or bottom edge are cut off. The translate is undone with the same 6 and 2
        // after the loop.
        graphics.setClip(x + (0xb ^ 0xa), listY + (0x88 ^ 0x89), w - (0x9b ^ 0x99), listH - (0xb3 ^ 0xb1));
        graphics.translate(x + (0x8f ^ 0x89), listY + (0x47 ^ 0x45));

        int index;
        for(index = 0xbd ^ 0xbd; index < this.items.size(); ++index) {
            // Every row is drawn at its scrolled position and the clip hides the rest; -4 and -2
            // below are offsets left of the translated origin.
            int rowY = index * GameScreen4.bannerY - this.offset;
            if (this.selectedIndex != -1 && index == this.selectedIndex) {
                graphics.setColor(13144111);
                graphics.fillRect(0x4f ^ 0xffffffb3, rowY, w - (0xc4 ^ 0xc8), GameScreen4.bannerY - (0x54 ^ 0x55));
                graphics.setColor(16241274);
                graphics.fillRect(0x69 ^ 0xffffff95, rowY, w - (4 ^ 8), 0xac ^ 0xad);
                graphics.setColor(9067028);
                graphics.fillRect(0x89 ^ 0xffffff75, rowY + GameScreen4.bannerY - (0x6b ^ 0x69), w - (0x9c ^ 0x90), 0x68 ^ 0x69);
                graphics.setColor(16773808);
                graphics.fillRect(0x28 ^ 0xffffffd6, rowY + (0x5e ^ 0x5a), 0x82 ^ 0x80, GameScreen4.bannerY - (0x3b ^ 0x33));
            }

            BitmapFont font;
            font = this.selectedIndex != -1 && index == this.selectedIndex
                    ? BitmapFont.altFontList[0x36 ^ 0x36]
                    : BitmapFont.digitFont;
            // In touch mode every label uses boldFont at GameState.offsetX, whichever font was
            // picked for the selected row.
            if (GameState.touchMode) {
                BitmapFont.boldFont.drawString(graphics, ((MenuItem)this.items.elementAt(index)).label, GameState.offsetX, (0x2b ^ 0x28) + rowY, 0x2c ^ 0x2e);
            } else {
                font.drawString(graphics, ((MenuItem)this.items.elementAt(index)).label, 0x47 ^ 0x45, (0xb0 ^ 0xb3) + rowY, 0x46 ^ 0x46);
            }
        }

        graphics.translate(-(x + (0x62 ^ 0x64)), -(listY + (0x6f ^ 0x6d)));
        graphics.setClip(0xa8 ^ 0xa8, 0xba ^ 0xba, GameState.width, GameState.height);
        if (this.title != null && this.title.length() > 0) {
            BitmapFont.altFontList[0xa1 ^ 0xa1].drawString(graphics, this.title, x + (w >> (0x73 ^ 0x72)), y + (0xb4 ^ 0xb7), 0x94 ^ 0x96);
        } else {
            BitmapFont.altFontList[0xac ^ 0xac].drawString(graphics, StringDecoder.decryptString(""), x + (w >> (0x4a ^ 0x4b)), y + (3 ^ 0), 0xc4 ^ 0xc6);
        }

        int barX;
        int barY;
        int barH;
        int thumbH;
        int maxOff;
        if (this.items.size() > MAX_ROW) {
            barX = x + w - (0x77 ^ 0x72);
            barY = listY + (0xb2 ^ 0xb0);
            barH = listH - (0x65 ^ 0x61);
            graphics.setColor(3815994);
            graphics.fillRect(barX, barY, 0x48 ^ 0x4b, barH);
            // The thumb is sized as MAX_ROW/size of the track, at least 10 pixels, and placed in
            // proportion to offset/maxOffset. For example, a 100-pixel track and 8 items give a
            // 50-pixel thumb, which sits at barY + 25 when offset is half of maxOffset.
            thumbH = barH * MAX_ROW / this.items.size();
            if (thumbH < (0x81 ^ 0x8b)) {
                thumbH = 0x9b ^ 0x91;
            }

            maxOff = this.maxOffset;
            int thumbY = barY;
            if (maxOff > 0) {
                thumbY = barY + (barH - thumbH) * this.offset / maxOff;
            }

            graphics.setColor(14070110);
            graphics.fillRect(barX, thumbY, 0x8e ^ 0x8d, thumbH);
        }

        super.paint(graphics);
    }

    /**
     * Steps lastY halfway toward originY (at least 1 pixel), but the final assignment leaves lastY
     * equal to originY in every case. Touch hit-testing then measures rows from the box's top.
     */
    public final void resetLastY() {
        int step;
        if (this.lastY > this.originY) {
            step = this.lastY - this.originY >> 1;
            if (step < (0x87 ^ 0x86)) {
                step = 0x11 ^ 0x10;
            }

            this.lastY -= step;
        }

        this.lastY = this.originY;
    }
}

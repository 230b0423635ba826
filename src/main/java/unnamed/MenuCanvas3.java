/*
 * Runs an on-screen touch keypad at the bottom of the screen that turns pointer presses into
 * canvas key events. In touch mode the constructor takes about a third of GameState.height for the
 * pad and lays out two grids over the same rectangle: a 4x2 key bar and a 4x3 full keyboard. Each
 * frame update() reads the pointer state and fires keys, and paint() draws whichever grid the
 * static enabled flag selects, highlighting selectedIndex. A quick tap on bar cell 2 switches to
 * the full keyboard, while holding it cycles TextInputField's case mode and picks the matching
 * item set through updateCurrentItems.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class MenuCanvas3 {

    /**
     * Geometry of the pad; baseY is where the shrunken game area ends and the pad begins.
     */
    private int rowOffset, baseY, width, height;
    private int cellWidth, cellHeight;
    /**
     * In the full keyboard, visibleRows is the column count (4) and extraRows the row count (3);
     * left/top/columnStride/rowStride place its cells.
     */
    private int left, top, rowStride, columnStride, columnCount, rowCount, visibleRows, extraRows;
    
    /**
     * labels holds the 8 bar captions; the three 12-entry item sets are the full keyboard captions
     * per case mode, and currentItems points at one of them.
     */
    private String[] labels, itemsB, itemsC, itemsD, currentItems;
    /**
     * Key code sent for each bar cell, indexed by cell number row-major; cell 2's entry is not
     * sent because that cell is handled by the hold timer.
     */
    private byte[] keyCodes;

    /**
     * -1 means no cell is pressed, so paint highlights nothing.
     */
    private int selectedIndex = -1;
    /**
     * Static and public, so it is shared by every instance and selects which grid update() and
     * paint() use.
     */
    public static boolean enabled = false;
    private static boolean timerArmed = false;
    
    /**
     * Press time of cell 2 in hundredths of a second.
     */
    private long lastTickTime;
    public static SpriteSheet spriteSheet;

    /**
     * Outside touch mode nothing is set up, so the arrays stay null and the game area keeps its
     * full height.
     */
    public MenuCanvas3() {
        if (GameState.touchMode) {
            GameState.flipped = false;

            // Division binds tighter than the shift, so this is (height/6)*2; e.g. height 320
            // gives 53<<1 = 106, leaving 214 for the game and placing the pad at y 214.
            this.height = GameState.height / 6 << 1;
            GameState.height -= this.height;
            this.rowOffset = 0;
            this.baseY = GameState.height;
            this.width = GameState.width;

            this.cellWidth = this.width / 4;
            // With width 240 and pad height 106, bar cells are 60x53 and full keyboard cells are
            // 60x35.
            this.cellHeight = this.height / 2;
            this.left = 0;
            this.top = this.baseY;
            this.rowStride = this.height / 3;
            this.columnStride = this.width / 4;
            this.columnCount = 4;
            this.rowCount = 2;
            this.visibleRows = 4;
            this.extraRows = 3;

            this.labels = new String[]{
                StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""),
                StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""),
                StringDecoder.decryptString(""), StringDecoder.decryptString("")
            };
            this.itemsB = new String[]{
                StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""),
                StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""),
                StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""),
                StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString("")
            };
            this.itemsC = new String[]{
                StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""),
                StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""),
                StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""),
                StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString("")
            };
            this.itemsD = new String[]{
                StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""),
                StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""),
                StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""),
                StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString("")
            };

            this.keyCodes = new byte[]{
                -6, -1, 0, -7,
                -3, -2, -4, -5
            };

            // No press has been timed yet.
            this.lastTickTime = -1L;
            // Picks the item set for the case mode current at construction.
            updateCurrentItems();
        }
    }

    /**
     * Called each frame; a press is handled once and then consumed by clearing the flags, and a
     * release clears the highlight.
     */
    public final void update() {
        if (enabled) {
            // Bàn phím đầy đủ 4x3
            if (GameState.isPointerInRect(this.left, this.top, this.width, this.height)) {
                if (GameState.pointerPressed) {
                    // Column is clamped to the last one so a touch on the right edge still hits a
                    // cell.
                    int indexX = (GameContext.pointerX - this.left) / this.columnStride;
                    if (indexX >= this.visibleRows) indexX = this.visibleRows - 1;
                    int indexY = (GameContext.pointerY - this.top) / this.rowStride;
                    // Row-major index over 4 columns; e.g. a touch in column 1, row 2 gives 1 +
                    // 2*4 = 9.
                    this.selectedIndex = indexX + indexY * this.visibleRows;
                    int index = this.selectedIndex;
                    int indexM3 = index % 4;

                    // Cells with index % 4 == 3 form the right column and act as commands rather
                    // than characters.
                    if (indexM3 == 3) {
                        switch (index) {
                            case 3:
                                // Cell 3 submits an open chat; otherwise it triggers the top
                                // layer's action when its label matches.
                                if (GameState.sharedState.chatOpen) {
                                    GameState.sharedState.chatInput.submit();
                                } else if (GameState.current.topLayer != null && GameState.current.topLayer.label.equals(StringDecoder.decryptString(""))) {
                                    GameState.current.topLayer.action.perform();
                                }
                                break;
                            case 7:
                            case 9:
                                // Cell 7 closes the full keyboard and returns to the bar.
                                enabled = false;
                                break;
                            case 10:
                                GameContext.canvas.keyPressed(48);
                                break;
                            case 11:
                                GameContext.canvas.keyPressed(48);
                                break;
                        }
                    } else {
                        // On the shared screen with no task, menu or chat active, a tap opens the
                        // chat input instead of sending a key.
                        if (GameState.current == GameState.sharedState && GameState.activeTask == null && !GameState.menu.active
                                && !GameState.sharedState.chatOpen) {
                            GameState.sharedState.chatOpen = true;
                            GameState.sharedState.chatInput.open(StringDecoder.decryptString(""));
                        } else {
                            // Skips the command column so columns 0..2 map to consecutive codes
                            // from 49 ('1'): index 0 gives 49, index 4 gives 52, index 9 gives 56.
                            GameContext.canvas.keyPressed(index + 49 - index / 4);
                        }
                    }
                    // Consumes the press so it is not handled again in later frames.
                    GameContext.pointerPressed = false;
                    GameState.pointerReleased = false;
                }
                if (GameContext.pointerReleased && this.selectedIndex != -1) {
                    this.selectedIndex = -1;
                    GameState.pointerReleased = false;
                }
            }
        } else {
            // Thanh phím 4x2
            if (timerArmed && GameContext.pointerReleased) {
                timerArmed = false;
                // Times are in hundredths of a second, so more than 40 means held over 400 ms;
                // e.g. press at 1000 and release at 1050 counts as a hold.
                if (System.currentTimeMillis() / 10L - this.lastTickTime > 40L) {
                    // A hold cycles the case mode and swaps the full keyboard item set to match.
                    TextInputField.nextCaseMode();
                    this.updateCurrentItems();
                } else {
                    this.selectedIndex = -1;
                    // A short tap opens the full keyboard with nothing highlighted.
                    enabled = true;
                }
            }

            if (GameState.isPointerInRect(0, this.baseY, this.width, this.height)) {
                if (GameState.pointerPressed) {
                    // The bar starts at x 0, so no left offset is subtracted; the column is
                    // clamped to 3.
                    int indexX = GameContext.pointerX / this.cellWidth;
                    if (indexX >= this.columnCount) indexX = this.columnCount - 1;
                    int indexY = (GameContext.pointerY - this.baseY) / this.cellHeight;
                    this.selectedIndex = indexX + indexY * this.columnCount;
                    int index = this.selectedIndex;
                    // Ô 2: nhấn giữ lâu thì đổi chế độ chữ, nhấn nhanh thì mở bàn phím đầy đủ
                    if (index == 2) {
                        this.lastTickTime = System.currentTimeMillis() / 10L;
                        timerArmed = true;
                    } else {
                        // Every other bar cell sends its key code at once, paired with keyReleased
                        // on pointer release below.
                        GameContext.canvas.keyPressed(this.keyCodes[index]);
                    }
                    GameContext.pointerPressed = false;
                    GameState.pointerReleased = false;
                }
                if (GameContext.pointerReleased && this.selectedIndex != -1) {
                    int index = this.selectedIndex;
                    // Cell 2 sent no press, so it gets no release; the length check keeps the
                    // index inside keyCodes.
                    if (index != 2 && index < this.keyCodes.length) {
                        GameContext.canvas.keyReleased(this.keyCodes[index]);
                    }
                    this.selectedIndex = -1;
                    GameState.pointerReleased = false;
                }
            }
        }
    }

    /**
     * Case modes 0 and 1 share one item set; any other mode leaves currentItems unchanged.
     */
    private void updateCurrentItems() {
        switch (TextInputField.caseMode) {
            case 0:
            case 1:
                this.currentItems = this.itemsB;
                break;
            case 2:
                this.currentItems = this.itemsC;
                break;
            case 3:
                this.currentItems = this.itemsD;
                break;
        }
    }

    /**
     * Draws in absolute screen coordinates, so the current translation is undone first.
     */
    public final void paint(Graphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        if (enabled) {
            g.setClip(this.left, this.top, this.width, this.height);
            g.setColor(0xe5f4fb);
            g.fillRect(this.left, this.top, this.width, this.height);
            g.setColor(1);
            // Width and height minus one keep the border inside the filled area.
            g.drawRect(this.left, this.top, this.width - 1, this.height - 1);

            // Starting at 1 draws only interior dividers, since the border already covers the
            // edges.
            for (int i = 1; i < this.visibleRows; ++i) {
                g.fillRect(this.left + i * this.columnStride, this.top, 1, this.height);
            }
            for (int i = 1; i < this.extraRows; ++i) {
                g.fillRect(this.left, this.top + i * this.rowStride, this.width, 1);
            }

            // Loops over itemsC's length but draws from currentItems, which works because all
            // three item sets hold 12 entries.
            for (int idx = 0; idx < this.itemsC.length; ++idx) {
                // Each cell's clip reaches 5 px above the cell because the text is drawn 5 px
                // above the cell's middle.
                g.setClip(this.left + idx % this.visibleRows * this.columnStride, 
                          this.top + idx / this.visibleRows * this.rowStride - 5, 
                          this.columnStride, this.rowStride + 5);
                // The highlight is inset by one pixel so the divider lines stay visible.
                if (this.selectedIndex == idx) {
                    g.setColor(0xfbfc8a);
                    g.fillRect(this.left + idx % this.visibleRows * this.columnStride + 1,
                               this.top + idx / this.visibleRows * this.rowStride + 1,
                               this.columnStride - 2, this.rowStride - 2);
                }
                BitmapFont.boldFont.drawString(g, this.currentItems[idx],
                    this.left + idx % this.visibleRows * this.columnStride + this.columnStride / 2,
                    this.top + idx / this.visibleRows * this.rowStride - 5 + this.rowStride / 2,
                    2);
            }
        } else {
            // The bar grid uses cellWidth/cellHeight from x 0 instead of the full keyboard
            // strides.
            g.setClip(0, this.baseY, this.width, this.height);
            g.setColor(0xe5f4fb);
            g.fillRect(0, this.baseY, this.width, this.height);
            g.setColor(1);
            g.drawRect(0, this.baseY, this.width - 1, this.height - 1);

            for (int i = 1; i < this.columnCount; ++i) {
                g.fillRect(0 + i * this.cellWidth, this.baseY, 1, this.height);
            }
            for (int i = 1; i < this.rowCount; ++i) {
                g.fillRect(0, this.baseY + i * this.cellHeight, this.width, 1);
            }

            for (int idx = 0; idx < this.labels.length; ++idx) {
                if (this.selectedIndex == idx) {
                    g.setColor(0xfbfc8a);
                    g.fillRect(0 + idx % this.columnCount * this.cellWidth + 1,
                               this.baseY + idx / this.columnCount * this.cellHeight + 1,
                               this.cellWidth - 2, this.cellHeight - 2);
                }
                // Some captions act as markers: the first draws the current case mode name, the
                // next four draw sprite frames, and any other caption is drawn as text.
                if (this.labels[idx].equals(StringDecoder.decryptString(""))) {
                    BitmapFont.boldFont.drawString(g, TextInputField.labels[TextInputField.caseMode],
                        0 + idx % this.columnCount * this.cellWidth + this.cellWidth / 2,
                        this.baseY + idx / this.columnCount * this.cellHeight - 5 + this.cellHeight / 2,
                        2);
                } else if (this.labels[idx].equals(StringDecoder.decryptString(""))) {
                    // Sprite frames are centred on the cell without the 5 px text lift.
                    spriteSheet.drawFrame(0, 0 + idx % this.columnCount * this.cellWidth + this.cellWidth / 2,
                                this.baseY + idx / this.columnCount * this.cellHeight + this.cellHeight / 2, 4, 3, g);
                } else if (this.labels[idx].equals(StringDecoder.decryptString(""))) {
                    spriteSheet.drawFrame(0, 0 + idx % this.columnCount * this.cellWidth + this.cellWidth / 2,
                                this.baseY + idx / this.columnCount * this.cellHeight + this.cellHeight / 2, 7, 3, g);
                } else if (this.labels[idx].equals(StringDecoder.decryptString(""))) {
                    spriteSheet.drawFrame(0, 0 + idx % this.columnCount * this.cellWidth + this.cellWidth / 2,
                                this.baseY + idx / this.columnCount * this.cellHeight + this.cellHeight / 2, 0, 3, g);
                } else if (this.labels[idx].equals(StringDecoder.decryptString(""))) {
                    spriteSheet.drawFrame(0, 0 + idx % this.columnCount * this.cellWidth + this.cellWidth / 2,
                                this.baseY + idx / this.columnCount * this.cellHeight + this.cellHeight / 2, 2, 3, g);
                } else {
                    // Plain captions use the same 5 px lift as the full keyboard text.
                    BitmapFont.boldFont.drawString(g, this.labels[idx],
                        0 + idx % this.columnCount * this.cellWidth + this.cellWidth / 2,
                        this.baseY + idx / this.columnCount * this.cellHeight - 5 + this.cellHeight / 2,
                        2);
                }
            }
        }
    }
}

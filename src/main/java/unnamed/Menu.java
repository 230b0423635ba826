/*
 * Runs a three-slot character menu: setCells installs the slot array and builds four buttons,
 * paint draws the slot boxes and the selected slot's details, and update moves the cursor by key
 * or tap. The cursor is the index of the highlighted position; keys and taps keep it within 0 to
 * 2, but auto-create sets it to slots.length. Any cursor at or past slots.length puts the menu
 * action button on top and hides the select button. The same array is held in cells, slots, items
 * and entries, so setCells assigns all four together.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Menu extends GameScreen4 {

    // 静态实例
    public static Menu instance;

    public CharacterSlot[] cells;
    CharacterSlot[] slots;
    // Other names of the same slots (AutoRunner, BotThread).
    public CharacterSlot[] items;
    public CharacterSlot[] entries;
    public int cursor = 0;
    private MenuItem cellTapButton;
    private MenuItem menuActionButton;
    public MenuItem selectButton;
    private MenuItem stopButton;
    /**
     * Nothing here clears this flag, so the auto-create runs at most once per Menu instance.
     */
    private boolean autoCreateDone = false;
    private boolean needAutoCreate = false;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static Menu getInstance() {
        if (instance == null) {
            instance = new Menu();
        }
        return instance;
    }

    /**
     * Does nothing unless the socket client reports connected, which leaves earlier slots and
     * buttons in place. Otherwise it resets the shared game state and refreshes it when startY is
     * false, then installs the slots.
     */
    public final void setCells(CharacterSlot[] slots) {
        if (!SocketClient.getInstance().connected) {
            return;
        }
        GameState.sharedState.reset();
        if (!GameState.sharedState.startY) {
            GameState.refresh();
        }

        this.cells = slots;
        this.slots = slots;
        this.items = slots;
        this.entries = slots;
        // Each call builds new buttons, each one pairing a label with a listener that is given
        // this menu.
        this.cellTapButton = new MenuItem(StringDecoder.decryptString(""), new MenuSelector(this));
        this.menuActionButton = new MenuItem(StringDecoder.decryptString(""), new MenuActionListener(this));
        this.selectButton = new MenuItem(StringDecoder.decryptString(""), new Host(this));
        this.stopButton = new MenuItem(StringDecoder.decryptString(""), new StopAction(this));

        // With no entry of frameIndex 1 in the first three slots, the create action runs on the next update
        boolean needCreate = true;
        // Only indices 0 to 2 are checked. Example: a length-5 array with frameIndex 1 only at
        // index 3 still leaves needCreate true.
        for (int i = 0; i < 3; i++) {
            if (i < slots.length && slots[i] != null && slots[i].frameIndex == 1) {
                needCreate = false;
                break;
            }
        }
        if (needCreate) {
            needAutoCreate = true;
        }

        if (this.cursor < this.slots.length) {
            this.topLayer = this.cellTapButton;
            this.midLayer = this.selectButton;
        } else {
            this.topLayer = this.menuActionButton;
            this.midLayer = null;
        }
        this.bottomLayer = this.stopButton;

        // With an empty array the select label keeps the text it was built with.
        if (slots.length > 0) {
            this.selectButton.label =
                    (this.cursor < slots.length)
                            ? (slots[this.cursor].frameIndex == 1)
                                    ? StringDecoder.decryptString("")
                                    : StringDecoder.decryptString("")
                            : StringDecoder.decryptString("");
        }
    }

    @Override
    public final void paint(Graphics g) {
        StageScreen2.getInstance();
        StageScreen2.drawLayers(g);
        GameContext.drawBackground(g);

        BitmapFont.boldFont.drawString(
                g, StringDecoder.decryptString(""), GameContext.offsetX, GameContext.offsetY - 65, Graphics.VCENTER);

        // Boxes step 40 pixels from offsetX-60. For i=1, startX is offsetX-20, so the 34-wide box
        // starts at offsetX-17 and the slot is drawn at offsetX.
        int startX = GameContext.offsetX - 60;
        int startY = GameContext.offsetY - 30;

        for (int i = 0; i < 3; i++) {
            // The selected box and the other boxes use separate colour pairs. Within a pair, a
            // slot whose frameIndex is not 1 gets the alternate colour, and positions past the
            // array keep the base colour.
            if (i == this.cursor) {
                g.setColor(15769344);
                if (i < this.cells.length) {
                    g.setColor((this.cells.length > 0 && this.cells[i].frameIndex != 1) ? 2205861 : 15769344);
                }
            } else {
                g.setColor(10644224);
                if (i < this.cells.length) {
                    g.setColor((this.cells.length > 0 && this.cells[i].frameIndex != 1) ? 34949 : 10644224);
                }
            }
            g.fillRect(startX + 3, startY - 10, 34, 84);

            g.setColor(1379840);
            g.drawRect(startX + 3, startY - 10, 34, 84);

            if (i < this.slots.length) {
                // The draw position is stored on the slot in idX/idY before the slot draws itself.
                this.slots[i].idX = (short) (startX + 20);
                this.slots[i].idY = (short) (startY + 64);
                this.slots[i].draw(g, this.slots[i].idX, this.slots[i].idY);
            }
            startX += 40;
        }

        // Details are shown only when the cursor is on an existing slot. The number after the text
        // is frameSrcX when positive and 1 otherwise.
        if (this.cursor < this.slots.length) {
            BitmapFont.boldFont.drawString(
                    g,
                    String.valueOf(this.cells[this.cursor].text) + StringDecoder.decryptString("")
                            + (this.cells[this.cursor].frameSrcX > 0 ? (int) this.cells[this.cursor].frameSrcX : 1),
                    GameContext.offsetX,
                    GameContext.offsetY + 45,
                    Graphics.VCENTER);

            // The second line appears only for frameIndex 0.
            if (this.cells[this.cursor].frameIndex == 0) {
                BitmapFont.boldFont.drawString(
                        g,
                        StringDecoder.decryptString("")
                                + this.cells[this.cursor].byteTablesX
                                + StringDecoder.decryptString(""),
                        GameContext.offsetX,
                        GameContext.offsetY + 58,
                        Graphics.VCENTER);
            }

            // Selects row iconIndex*11 of the icon strip. The 11x11 icon sits 15 pixels left of
            // the centred text's left edge, which is found from the same string's measured width.
            if (this.cells[this.cursor].iconIndex != -1) {
                int textWidth = BitmapFont.boldFont.measureWidth(String.valueOf(this.cells[this.cursor].text) + StringDecoder.decryptString("") + (this.cells[this.cursor].frameSrcX > 0 ? (int) this.cells[this.cursor].frameSrcX : 1));
                g.drawRegion(
                        ImageBank.icons,
                        0,
                        this.cells[this.cursor].iconIndex * 11,
                        11,
                        11,
                        0,
                        GameContext.offsetX - textWidth / 2 - 15,
                        GameContext.offsetY + 48,
                        Graphics.TOP | Graphics.LEFT);
            }
        }

        super.paint(g);
    }

    @Override
    public final void update() {
        // Fires the menu action once, with the cursor moved past the slots. The return skips input
        // handling and super.update for that frame.
        if (needAutoCreate && !autoCreateDone) {
            autoCreateDone = true;
            needAutoCreate = false;
            this.cursor = this.slots.length;
            this.topLayer = menuActionButton;
            this.midLayer = null;
            if (menuActionButton != null && menuActionButton.action != null) {
                menuActionButton.action.perform();
            }
            return;
        }

        GameState.loginScreen.updateScroll();
        for (int i = 0; i < this.slots.length; i++) {
            this.slots[i].update();
        }

        int selectedSlot = -1;
        boolean needRefresh = false;

        // Key 4 moves the cursor back and key 6 moves it forward, wrapping within 0 to 2. Example:
        // cursor 2 plus one becomes 3, which wraps to 0.
        if (GameContext.isKeyPressed(4)) {
            this.cursor -= 1;
            needRefresh = true;
            if (this.cursor < 0) {
                this.cursor = 2;
            }
            if (this.cells.length > 0) {
                this.selectButton.label =
                        (this.cursor < this.cells.length)
                                ? (this.cells[this.cursor].frameIndex == 1)
                                        ? StringDecoder.decryptString("")
                                        : StringDecoder.decryptString("")
                                : StringDecoder.decryptString("");
            }
        } else if (GameContext.isKeyPressed(6)) {
            this.cursor++;
            needRefresh = true;
            if (this.cursor > 2) {
                this.cursor = 0;
            }
            if (this.cells.length > 0) {
                this.selectButton.label =
                        (this.cursor < this.cells.length)
                                ? (this.cells[this.cursor].frameIndex == 0x01)
                                        ? StringDecoder.decryptString("")
                                        : StringDecoder.decryptString("")
                                : StringDecoder.decryptString("");
            }
        }

        // A tap inside the slot row picks a slot; tapping the selected slot again fires the left button
        if (GameContext.pointerPressed
                && GameContext.isPointerInRect(
                GameContext.offsetX - 58, GameContext.offsetY - 40, 115, 84)) {
            // The column is the tap's offset from offsetX-58 divided by 38. An offset of 80 gives
            // 2. Offsets from 114 give 3, which the check below does not assign.
            selectedSlot = ((GameContext.pointerX - (GameContext.offsetX - 58)) / 38);
            needRefresh = true;
        }

        if (needRefresh) {
            // This runs before the cursor moves, so only a tap on the already selected column
            // fires the top button. A tap elsewhere just selects that column. Key presses leave
            // selectedSlot at -1, which never matches.
            if (selectedSlot == this.cursor) {
                this.topLayer.action.perform();
            }

            if (selectedSlot < 3 && selectedSlot >= 0) {
                this.cursor = selectedSlot;
            }

            // The buttons and the select label follow the cursor, the tapped slot's too
            if (this.cursor < this.slots.length) {
                this.topLayer = this.cellTapButton;
                this.midLayer = this.selectButton;
                this.selectButton.label = (this.slots[this.cursor].frameIndex == 1)
                        ? StringDecoder.decryptString("") : StringDecoder.decryptString("");
            } else {
                this.topLayer = this.menuActionButton;
                this.midLayer = null;
            }
        }

        // Superclass update runs after the layers are set, so it sees the buttons chosen for this
        // frame.
        super.update();
    }
}

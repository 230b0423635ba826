/*
 * A singleton screen that shows a centred panel with item icons at fixed slot positions and a text
 * box beside or over them. The items vector holds SaveRecord entries, and each one is drawn at its
 * own x and y. Key flags and pointer releases change the selection. A pointer tap also fires the
 * action held in topLayer, while removeCurrent, moveSelectionUp and moveSelectionDown send list
 * actions 1, 2 and 3 for the selected index. setText wraps a message into lines and sets busy,
 * which switches the text box from the selected item's tooltip to those scrollable lines.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ItemListPanel extends GameScreen4 {

    /**
     * Lazily created by getInstance; the public constructor can still make further instances.
     */
    private static ItemListPanel instance;

   

public static ItemListPanel getInstance() {
		if(instance == null)
			return instance = new ItemListPanel();
		else
			return instance;
	}

	public ItemListPanel()
    {
        busy = false;
        text = StringDecoder.decryptString("");
        // Horizontal shift applied to the slot hit boxes in resetState and to the background image
        // in touch mode; resetState sets it to zero when not in touch mode.
        offsetAdjust = 76;
        // The scroller must exist before resetState runs, because resetState resets it.
        scroller = new KineticScroller();
        items = new Vector();
        lines = (new String[] {
            StringDecoder.decryptString("")
        });
        tooltip = null;
        resetState();
        okButton = new MenuItem(StringDecoder.decryptString(""), new ConnectionCloser(this));
        leftButton = new MenuItem(StringDecoder.decryptString(""), new RefreshTask3(this));
        downButton = new MenuItem(StringDecoder.decryptString(""), new ControllerRunner(this));
        upButton = new MenuItem(GameState.touchMode ? StringDecoder.decryptString("") : StringDecoder.decryptString(""), new UpButtonListener(this));
        rightButton = new MenuItem(StringDecoder.decryptString(""), new RightButtonListener(this));
        cancelButton = new MenuItem(StringDecoder.decryptString(""), new NullCommand(this));
        bottomLayer = okButton;
        topLayer = upButton;
        midLayer = rightButton;
        panelWidth = 300;
        panelHeight = 180;
        if(!GameState.touchMode)
            panelWidth = 180;
        // Centres the panel; for example a 480 wide screen in touch mode gives 240 - 150 = 90.
        panelX = (GameState.width / 2) - (panelWidth / 2);
        panelY = (GameState.height / 2) - (panelHeight / 2);
        boxWidth = 140;
        // On wide touch layouts the text box sits in the right half of the panel
        if(GameState.touchMode && panelWidth == 300)
        {
            // With panelX 90 this places the box at x 240 with width 144 and height 144.
            left = panelX + panelWidth / 2;
            top = panelY + 25;
            boxWidth = (panelWidth / 2) - 6;
            boxHeight = panelHeight - 36;
        }
    }

    protected final void removeCurrent()
    {
        if(selectedIndex < 0 || selectedIndex > items.size() - 1)
            return;
        PacketWriter.getInstance().sendListAction(selectedIndex, 1);
        items.elementAt(selectedIndex);
    }

    public final void setText(String s)
    {
        // Wrap width is 120 without touch; on the wide touch panel it is 140... more exactly (150
        // - 6) - 16 = 128.
        int wrapWidth = GameState.touchMode ? boxWidth - 16 : 120;
        String parts[] = GeometryUtil.splitString(s, StringDecoder.decryptString(""));
        int total = 0;
        int pos = 0;
        // The first pass only counts wrapped lines so the result array can be sized, and the
        // second pass fills it; for example two parts that wrap into 2 and 1 lines give an array
        // of 3.
        for(int p = 0; p < parts.length; p++)
        {
            String wrapped[] = BitmapFont.altFontList[0].wrapText(parts[p], wrapWidth);
            total += wrapped.length;
        }

        String result[] = new String[total];
        for(int p = 0; p < parts.length; p++)
        {
            String wrapped[] = BitmapFont.altFontList[0].wrapText(parts[p], wrapWidth);
            for(int w = 0; w < wrapped.length; w++)
            {
                result[pos] = wrapped[w];
                pos++;
            }
        }

        lines = result;
        if(!GameState.touchMode)
        {
            if(lines.length == 1)
            {
                boxHeight = 35;
                top = GameState.height / 2 - BitmapFont.altFontList[0].getLineHeight() / 2;
            } else
            {
                // Lines are spaced bannerY - 3 apart plus a 5 pixel margin, then the height is
                // capped at 150 and top is kept at least 5 below the screen edge.
                boxHeight = lines.length * (bannerY - 3) + 5;
                top = GameState.height / 2 - (lines.length * (bannerY - 3)) / 2;
            }
            if(top < 5)
                top = 5;
            if(boxHeight > 150)
                boxHeight = 150;
            left = GameState.width / 2 - 75;
        }
        // While busy, drawPanel shows these lines instead of the tooltip, and without touch the
        // arrow keys only scroll them.
        busy = true;
        if(!GameState.touchMode)
        {
            // Without touch, both soft key slots switch to cancelButton while the text is shown.
            topLayer = cancelButton;
            midLayer = cancelButton;
        }
    }

    protected final void moveSelectionUp()
    {
        PacketWriter.getInstance().sendListAction(selectedIndex, 2);
    }

    protected final void moveSelectionDown()
    {
        PacketWriter.getInstance().sendListAction(selectedIndex, 3);
    }

    public final void resetState()
    {
        xOffsets = new int[8];
        yOffsets = new int[8];
        // Slots sit in a 150 pixel square centred on screen; with width 240, height 320 and no
        // touch, slot 0 lands at x 45 + 10 = 55 and y 97 + 72 = 169.
        int baseX = (GameState.width / 2) - 75;
        int baseY = (GameState.height / 2) - 75;
        xOffsets[0] = 10;
        yOffsets[0] = 72;
        xOffsets[1] = 43;
        yOffsets[1] = 62;
        xOffsets[2] = 20;
        yOffsets[2] = 28;
        xOffsets[3] = 52;
        yOffsets[3] = 17;
        xOffsets[4] = 70;
        yOffsets[4] = 56;
        xOffsets[5] = 82;
        yOffsets[5] = 7;
        xOffsets[6] = 106;
        yOffsets[6] = 22;
        xOffsets[7] = 112;
        yOffsets[7] = 64;
        baseY += 12;
        if(!GameState.touchMode)
            offsetAdjust = 0;
        for(int k = 0; k < xOffsets.length; k++)
        {
            xOffsets[k] += baseX - offsetAdjust;
            yOffsets[k] += baseY;
        }

        // The item list, selection and text are also cleared here, so calling this empties the
        // panel.
        scroller.reset();
        items = new Vector();
        selectedIndex = 0;
        lines = (new String[] {
            StringDecoder.decryptString("")
        });
    }

    private void drawTextFrame(Graphics g)
    {
        g.setColor(25695);
        // The frame is drawn first so the tooltip or the wrapped lines appear on top of it.
        g.fillRect(left - 5, top + 10, boxWidth, boxHeight - 10);
        g.setColor(16774720);
        g.drawRect(left - 5, top + 10, boxWidth, boxHeight - 10);
        if(busy)
            return;
        // In touch mode the tooltip parts are listed in the box, 14 pixels apart.
        if(tooltip != null && GameState.touchMode)
        {
            String parts[] = GeometryUtil.splitString(tooltip, StringDecoder.decryptString(""));
            for(int i = 0; i < parts.length; i++)
                BitmapFont.altFontList[0].drawString(g, parts[i], left, top + (i * 14) + 14, 0);

        }
    }

    private void drawPanel(Graphics g)
    {
        GameState.drawBackground(g);
        // The wide panel always draws the box, and shows lines only when busy; the narrow panel
        // draws nothing here unless busy.
        if(panelWidth >= 300)
        {
            drawTextFrame(g);
            if(!busy)
                return;
        } else
        if(busy)
            drawTextFrame(g);
        else
            return;
        // The scroller is configured each frame from the current line count, so new text from
        // setText takes effect on the next paint.
        scroller.configure(lines.length, bannerY, left, top, boxWidth - 2, boxHeight - 10, true, 0);
        scroller.applyClip(g, left - 3, top + 10, boxWidth - 2, boxHeight - 15);
        for(int i = 0; i < lines.length; i++)
            BitmapFont.altFontList[0].drawString(g, lines[i], left, top + (i * (bannerY - 3)) + 14, 0);

    }

    public final void paint(Graphics g)
    {
        if(overlay != null)
            overlay.paint(g);
        ImageBank.drawPanel(g, panelX, panelY, panelWidth, panelHeight, 0, text, false, 0);
        // The background image is centred in the panel without touch, and shifted by offsetAdjust
        // in touch mode.
        int offset = GameState.touchMode ? offsetAdjust : panelWidth / 2;
        SpriteCache.drawImage(g, (short)8214, panelX + offset, (GameState.height / 2) + 12, 3);

        // The tooltip is rebuilt from the selected record on every paint and stays null if that
        // record is missing or the selection is out of range.
        tooltip = null;
        int selX = 0;
        int selY = 0;
        for(int idx = 0; idx < items.size(); idx++)
        {
            SaveRecord record;
            if((record = (SaveRecord)items.elementAt(idx)) == null)
                continue;
            if(selectedIndex == idx)
            {
                g.setColor(25695);
                g.fillRect(record.x, record.y, 16, 30);
                g.setColor(16774720);
                g.drawRect(record.x, record.y, 16, 30);
                selX = record.x;
                selY = record.y;
                String s = StringDecoder.decryptString("");
                // Status values 0, 1 and 2 choose the tooltip's second part; any other status
                // keeps the default.
                if(record.status == 1)
                    s = StringDecoder.decryptString("");
                if(record.status == 0)
                    s = StringDecoder.decryptString("");
                if(record.status == 2)
                    s = StringDecoder.decryptString("");
                tooltip = (new StringBuffer(String.valueOf(record.label))).append(StringDecoder.decryptString("")).append(s).toString();
            }
            SpriteCache.drawImage(g, (short)(record.iconId + 8200), record.x, record.y, 0);
        }
        drawPanel(g);
        if(tooltip != null && !GameState.touchMode && !busy)
        {
            g.setColor(1593912);
            String parts[] = GeometryUtil.splitString(tooltip, StringDecoder.decryptString(""));
            // The popup is sized to the wider of the first two tooltip parts and centred on selX +
            // 16, so splitting the tooltip must give at least two parts.
            int firstWidth = BitmapFont.altFontList[0].measureWidth(parts[0]);
            int secondWidth = BitmapFont.altFontList[0].measureWidth(parts[1]);
            int maxWidth = firstWidth >= secondWidth ? firstWidth : secondWidth;
            g.fillRect((selX + 16) - maxWidth / 2 - 3, selY - 16, maxWidth + 5, 30);
            g.setColor(16772608);
            g.drawRect((selX + 16) - maxWidth / 2 - 3, selY - 16, maxWidth + 5, 30);
            BitmapFont.altFontList[0].drawString(g, parts[0], selX + 16, selY - 15, 2);
            BitmapFont.altFontList[0].drawString(g, parts[1], selX + 16, selY, 2);
        }
        // The superclass paint runs last, so whatever it draws lies over the panel.
        super.paint(g);
    }

    public final void onDestroy()
    {
        // The overlay passed to startWith is destroyed along with this screen.
        if(overlay != null)
            overlay.onDestroy();
        if(GameState.activeTask == null)
        {
            scroller.getState();
            scroller.step();
        }
        super.onDestroy();
    }

    // Scrolls the text box when the up/down keys are pressed
    private void scrollText()
    {
        // The else-if means only one direction applies per call; each step moves 50 pixels clamped
        // to 0..primaryMax, so position 30 moving up ends at 0.
        if(GameState.flagArray[2])
        {
            GameState.flagArray[2] = false;
            scroller.primaryPos -= 50;
            if(scroller.primaryPos < 0)
                scroller.primaryPos = 0;
        } else
        if(GameState.flagArray[8])
        {
            GameState.flagArray[8] = false;
            scroller.primaryPos += 50;
            if(scroller.primaryPos > scroller.primaryMax)
                scroller.primaryPos = scroller.primaryMax;
        }
    }

    public final void update()
    {
        // In touch mode, navigation and scrolling always both run; without touch, busy hands the
        // arrow keys to scrolling alone.
        if(!busy || GameState.touchMode)
        {
            if(GameState.flagArray[4])
            {
                GameState.flagArray[4] = false;
                selectedIndex--;
                // Selection wraps around, so with 3 items moving back from 0 gives 2; with no
                // items it becomes -1, which removeCurrent's range check ignores.
                if(selectedIndex < 0)
                    selectedIndex = items.size() - 1;
                if(GameState.touchMode)
                {
                    // Moving the selection in touch mode leaves text mode and rewinds the scroll.
                    busy = false;
                    scroller.reset();
                }
            }
            if(GameState.flagArray[6])
            {
                GameState.flagArray[6] = false;
                selectedIndex++;
                if(selectedIndex > items.size() - 1)
                    selectedIndex = 0;
                if(GameState.touchMode)
                {
                    busy = false;
                    scroller.reset();
                }
            }
            if(GameState.touchMode)
                scrollText();
        } else
        {
            scrollText();
        }
        if(GameState.touchMode || !busy)
        {
            if(GameState.pointerReleased)
            {
                for(int i = 0; i < xOffsets.length; i++)
                {
                    // Each hit box is 15 wide and 30 tall from the slot's offsets, and the first
                    // slot containing the pointer wins.
                    if(GameState.pointerX < xOffsets[i] || GameState.pointerX > xOffsets[i] + 15 || GameState.pointerY < yOffsets[i] || GameState.pointerY > yOffsets[i] + 30)
                        continue;
                    // The release is consumed so later handlers in this frame do not see it again.
                    GameState.pointerReleased = false;
                    busy = false;
                    scroller.reset();
                    selectedIndex = i;
                    if(!busy && topLayer != null)
                        topLayer.action.perform();
                    break;
                }
            }
        }
        super.update();
    }

    public final void start2()
    {
        super.start2();
    }

    public final void startWith(GameScreen4 screen)
    {
        // Kept so paint draws it beneath the panel and onDestroy destroys it as well.
        overlay = screen;
        super.startWith(screen);
    }

    public GameScreen4 overlay;

    public MenuItem upButton;
    public MenuItem downButton;
    public MenuItem leftButton;
    private MenuItem okButton;
    public MenuItem rightButton;

    private MenuItem cancelButton;

    public String text; 

    private boolean busy;

    private int panelWidth;
    private int panelHeight;
    private int panelX;
    private int panelY;

    public Vector items;
    private int selectedIndex;
    private int left;
    private int top;
    private int boxWidth;
    private int boxHeight;
    public KineticScroller scroller; 
    private String lines[];
    int xOffsets[];
    int yOffsets[];
    private int offsetAdjust;

    /**
     * Two or more parts describing the selected record, rebuilt in paint.
     */
    private String tooltip;

    /**
     * Lets code outside an instance read its busy flag.
     */
    static boolean isBusy(ItemListPanel itemListPanel)
    {
        return itemListPanel.busy;
    }

    static void setBusy(ItemListPanel itemListPanel, boolean flag)
    {
        itemListPanel.busy = false;
    }

    /**
     * Lets code outside an instance read which item is selected.
     */
    static int getSelectedIndex(ItemListPanel itemListPanel)
    {
        return itemListPanel.selectedIndex;
    }

   

}

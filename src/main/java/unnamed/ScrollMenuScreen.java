/*
 * Shows the entries of GameScreen3.log as a word-wrapped, scrollable list drawn over the shared
 * game state, with a highlight bar on one wrapped line. reloadItems wraps every entry and derives
 * the scroll limit, and start2 calls it, so the list is rebuilt each time the screen starts.
 * update turns pointer drags, pointer releases and two key flags into a target offset and a
 * selection, then eases the drawn offset toward that target. paint draws the panel and the
 * highlight, then draws the lines shifted by the eased offset.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ScrollMenuScreen extends GameScreen4
{
    public static ScrollMenuScreen instance;
    /**
     * targetScroll is where scrolling should settle and scrollPos is the drawn pixel offset.
     * scrollVelocity keeps a fractional remainder in its low 4 bits, and maxScroll bounds the
     * offset.
     */
    private int targetScroll, scrollPos, scrollVelocity, scrollAccel, maxScroll;
    /**
     * selected indexes a wrapped line, not a log entry; totalLines counts the wrapped lines of all
     * entries.
     */
    public int selected, totalLines;
    private Vector items;
    private boolean dragStarted;
    private int dragStartPos;

    public final void start2()
    {
        super.start2();
        reloadItems();
    }

    public final void reloadItems()
    {
        items = new Vector();
        totalLines = 0;
        for (int i = 0; i < GameScreen3.log.size(); i++)
        {
            WrappedLine line;
            items.addElement(line = (WrappedLine)GameScreen3.log.elementAt(i));
            // Wrapping writes into the log entry's own lines array, so the wrap width follows the
            // current screen width.
            line.lines = BitmapFont.bodyFont.wrapText(line.text, GameContext.width - 44);
            totalLines += line.lines.length;
        }
        // Rows are 15 px tall and the visible area is height minus 60, with 35 px of slack added.
        // For 30 lines at height 320 this gives 450 - 260 + 35 = 225.
        maxScroll = totalLines * 15 - (GameContext.height - 60) + 35;
        // When the content fits on screen, the limit clamps to 0 and the list cannot scroll.
        if (maxScroll < 0)
        {
            maxScroll = 0;
        }
        targetScroll = scrollPos = 0;
    }

    public ScrollMenuScreen()
    {
        items = new Vector();
        bottomLayer = new MenuItem(StringDecoder.decryptString(""), new FieldResetAction(this));
    }

    public final void paint(Graphics g)
    {
        final int sw = GameContext.width;
        final int sh = GameContext.height;
        GameState.sharedState.paint(g);
        ImageBank.drawPanel(g, 20, 20, sw - 40, sh - 60); //draw background
        BitmapFont.headerFont.drawString(g, StringDecoder.decryptString(""), sw / 2, 26, 2); //header string

        // Clips to the list area, then moves the origin so content row 0 sits at screen y 47 and
        // shifts up by scrollPos.
        g.setClip(20, 46, sw - 40, sh - 90);
        g.translate(20, 47);
        g.translate(0, -scrollPos);
        if (items.size() > 0)
        {
            // The bar at selected*15+2 lines up with the text rows, which start at y 2 and step by
            // 15.
            ImageBank.drawHighlight(g, 4, selected * 15 + 2, sw - 49, 15);
        }
        int idx = 2;
        for (int i = 0; i < items.size(); i++)
        {
            WrappedLine button = (WrappedLine)items.elementAt(i);
            for (int ln = 0; ln < button.lines.length; ln++)
            {
                BitmapFont.bodyFont.drawString(g, button.lines[ln], 8, idx, 0);
                idx += 15;
            }
        }

        GameState.resetClip(g);
        // Restores the full-screen clip so the superclass paints outside the list area.
        g.setClip(0, 0, sw, sh);
        super.paint(g);
    }

    public final void update()
    {
        boolean moved = false;
        if (GameState.isPointerInRect(20, 20, GameState.width - 40, GameState.height - 60))
        {
            if (GameState.pointerPressed)
            {
                if (!dragStarted)
                {
                    // Records the offset at the moment of pressing, so the drag moves relative to
                    // it.
                    dragStartPos = scrollPos;
                    dragStarted = true;
                }
                if (Math.abs(GameState.pointerY - GameState.cursorY) != 0)
                {
                    // The target follows the pointer's distance from cursorY, clamped into
                    // 0..maxScroll.
                    targetScroll = dragStartPos + (GameState.pointerY - GameState.cursorY);
                    if (targetScroll < 0)
                    {
                        targetScroll = 0;
                    }
                    if (targetScroll > maxScroll)
                    {
                        targetScroll = maxScroll;
                    }
                }

            }

            if (GameState.pointerReleased)
            {
                // Clears the release flag so one release selects only once.
                GameState.pointerReleased = false;

                // pick the line under the pointer
                selected = ((targetScroll + GameState.cursorY) - 47) / 15;
                // With targetScroll 30 and cursorY 92, (30+92-47)/15 gives 5. The result is then
                // clamped into 0..totalLines-1, which leaves 0 when there are no lines.
                if (selected > totalLines - 1)
                {
                    selected = totalLines - 1;
                }
                if (selected < 0)
                {
                    selected = 0;
                }

                dragStarted = false;
            }
        }
        // flagArray[8] moves the selection down one line and flagArray[2] moves it up. Each flag
        // is cleared as it is used, so one press moves once.
        if (GameContext.flagArray[8])
        {
            GameContext.flagArray[8] = false;
            selected++;
            if (selected > totalLines - 1)
            {
                selected = totalLines - 1;
            }
            moved = true;
        } else
            if (GameContext.flagArray[2])
            {
                GameContext.flagArray[2] = false;
                selected--;
                if (selected < 0)
                {
                    selected = 0;
                }
                moved = true;
            }
        // ease scrollPos toward targetScroll
        if (scrollPos != targetScroll)
        {
            // Velocity is 4-bit fixed point. With a gap of 100, the acceleration of 400 moves
            // scrollPos 25 and leaves 400&15=0, so each step covers about a quarter of the
            // remaining gap.
            scrollAccel = (targetScroll - scrollPos) << 2;
            scrollVelocity += scrollAccel;
            scrollPos += scrollVelocity >> 4;
            scrollVelocity &= 15;
            if (scrollPos < 0)
            {
                scrollPos = 0;
            }
            if (scrollPos > maxScroll)
            {
                scrollPos = maxScroll;
            }
        }
        if (moved)
        {
            // After a key move, the selected line is placed a fifth of the visible height below
            // the top. With selected 10 at height 320, this gives 150 - 52 = 98. The target is not
            // clamped here, but the clamps on scrollPos keep the drawn offset in range.
            targetScroll = selected * 15 - (GameContext.height - 60) / 5;
        }
        super.update();
    }

    public final void onDestroy()
    {
        // Destroys the shared background state before the superclass tears down.
        GameState.sharedState.onDestroy();
        super.onDestroy();
    }
}

package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A scrollable text dialog box for displaying descriptions or messages.
 * Shows text in a bordered panel with a title header. Supports smooth
 * vertical scrolling through wrapped text lines.
 *
 */
public final class ScrollingTextBox extends GameScreen {

    private static ScrollingTextBox instance;

    /** Word-wrapped text lines */
    private String[] lines;
    /** Header text displayed at top */
    private String text;
    /** Box position and size */
    private int x = 135 ^ 181;
    private int y = 177 ^ 165;
    private int width = GameContext.width - (111 ^ 11);
    private int height = GameContext.height - (115 ^ 91) - GameScreen4.animDelay;

    // Scroll state
    private static int targetScroll;
    private static int scrollOffset;
    private static int scrollVelocity;
    private static int scrollDelta;
    private static int maxScroll;
    private static int cursor = 178 ^ 178;
    private static int minCursor = 199 ^ 199;

    public static ScrollingTextBox getInstance() {
        if (instance == null) {
            instance = new ScrollingTextBox();
        }
        return instance;
    }

    public ScrollingTextBox() {
        bottomLayer = new MenuItem(
                StringDecoder.decryptString(""),
                new MenuItemCallback(this)
        );
        // Calculate minimum cursor position
        minCursor = (height - (100 ^ 122)) / (51 ^ 49) / (104 ^ 102);
    }

    /**
     * Configures the text box content and makes it active.
     * @param content Body text, wrapped to the box width
     * @param headerText Title displayed at top
     */
    public final void setText(String content, String headerText) {
        // Word-wrap the text to fit box width
        lines = BitmapFont.digitFont.wrapText(content, width - (18 ^ 29));
        text = headerText;

        // Calculate scroll bounds
        int visibleLines = height - (76 ^ 85);
        maxScroll = lines.length * (72 ^ 70) - visibleLines + (86 ^ 89);
        if (maxScroll < 0) {
            maxScroll = 112 ^ 112;
        }

        scrollOffset = targetScroll = 60 ^ 60;
        cursor = minCursor;
        GameContext.activeTask = this;
    }

    public final void paint(Graphics graphics) {
        GameState.drawBackground(graphics);
        // Draw box background
        ImageBank.drawPanel(graphics, x, y, width, height);

        // Draw header text centered
        BitmapFont.italicFont.drawString(graphics, text,
                x + width / (62 ^ 60), y + (91 ^ 89), 62 ^ 60);

        // Translate to content area
        graphics.translate(x, y + (21 ^ 12));
        // Set clip to content area
        graphics.setClip(96 ^ 96, 59 ^ 59, width, height - (67 ^ 93));
        // Apply scroll offset
        graphics.translate(185 ^ 185, -scrollOffset);

        // Draw visible text lines
        int startLine = scrollOffset / (9 ^ 7);
        int endLine = startLine + height / (125 ^ 115) + (157 ^ 156);
        if (endLine >= lines.length) {
            endLine = lines.length;
        }

        for (int i = startLine; i < endLine; i++) {
            BitmapFont.digitFont.drawString(graphics, lines[i], 78 ^ 73,
                    (8 ^ 13) + i * (145 ^ 159), 53 ^ 53);
        }

        super.paint(graphics);
    }

    public final void reset() {
        boolean needScrollUpdate = false;

        // Scroll up
        if (GameState.keyHeld[39 ^ 37]) {
            cursor -= 8 ^ 9;
            if (cursor < minCursor) {
                cursor = minCursor;
            }
            needScrollUpdate = (151 ^ 151) == 0;
        }
        // Scroll down
        else if (GameState.keyHeld[136 ^ 128]) {
            needScrollUpdate = (143 ^ 143) == 0;
            if (scrollOffset < maxScroll) {
                cursor++;
            }
            if (cursor > lines.length - minCursor + (85 ^ 84)) {
                cursor = lines.length - minCursor + (181 ^ 180);
            }
        }

        // Update scroll target
        if (needScrollUpdate) {
            targetScroll = cursor * (71 ^ 73) - (height - (41 ^ 48)) / (70 ^ 68);
            if (targetScroll < 0) {
                targetScroll = 125 ^ 125;
            }
            if (targetScroll > maxScroll) {
                targetScroll = maxScroll;
            }
        }

        // Smooth scrolling animation
        if (scrollOffset != targetScroll) {
            scrollDelta = (targetScroll - scrollOffset) << (22 ^ 20);
            scrollVelocity += scrollDelta;
            scrollOffset += scrollVelocity >> (72 ^ 76);
            scrollVelocity &= 104 ^ 103;
        }

        super.reset();
    }
}

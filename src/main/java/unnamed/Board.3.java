package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class Board extends GameScreen4 {

    public byte mode;
    private int columnCount;
    private int lineCount;
    private int panelWidth;
    private int spacing;
    private static int marginLeft;
    private static int gridX;
    private static int gridY;
    private Vector columnList;
    public boolean active;
    static SkillInfo cacheD = null;
    public boolean visible;
    public byte state;
    public String[] labels;
    public static Vector allItems = new Vector();
    public int selectedIndex;
    Button home;

    private void paintColumns(Graphics g) {
        GameContext.resetGraphics(g);
        for (int i = 0; i < columnList.size(); i++) {
            SpriteBase2 lEvent = ((SpriteBase2) columnList.elementAt(i));
            lEvent.paint(g);
        }
    }

    protected final void refreshLabels() {
        if (state == 6) {
            if (Actor.targets.size() == 0) {
                return;
            }

            if (selectedIndex < 0 || selectedIndex > allItems.size() - 1) {
                return;
            }
            if (mode == 2) {
                if (cacheD == null) {
                    return;
                }
                GameConfig skillMetadata = ImageBank.getConfig(cacheD.skillId);
                // Build skill text: name followed by label
                String skillText = Item2.joinWith(skillMetadata.name, StringDecoder.decryptString(""));
                String descText = Item2.joinWith(skillMetadata.label, StringDecoder.decryptString(""));
                String combinedText = new StringBuffer(String.valueOf(skillText)).append(descText).toString();
                int wrapWidth = panelWidth - 10;
                this.labels = BitmapFont.altFontList[0].wrapText(combinedText, wrapWidth);
            }
            if (mode != 2) {
                Item2 invItem = ((Item2) allItems.elementAt(selectedIndex));

                if (!invItem.dirty) {
                    invItem.dirty = true;
                    PacketWriter.getInstance().sendPair(invItem.bonus, GameContext.state.channel.ownerId);
                }
                this.labels = BitmapFont.altFontList[0].wrapText(invItem.buildLabel(false),
                        panelWidth - 10);
            }
        }
        if (state == 5) {
            if (Actor.targets.size() == 0) {
                return;
            }

            if (selectedIndex < 0 || selectedIndex > allItems.size() - 1) {
                return;
            }
            Item2 invItem = ((Item2) allItems.elementAt(selectedIndex));

            if (!invItem.dirty) {
                invItem.dirty = true;
                PacketWriter.getInstance().sendPair(invItem.bonus, GameContext.state.channel.ownerId);
            }
            this.labels = BitmapFont.altFontList[0].wrapText(invItem.buildLabel(false),
                    panelWidth - 10);
        }
        if (!GameContext.touchMode && allItems.size() > 0) {
            if (this.labels.length == 1) {
                spacing = 35;
                columnCount = GameContext.screenHeight / 2
                        - (BitmapFont.altFontList[0].getLineHeight() / 2);
            } else {
                spacing = (this.labels.length * GameScreen4.bannerY
                        + 8);
                columnCount = GameContext.screenHeight / 2
                        - (this.labels.length * (GameScreen4.bannerY - 3) / 2);
            }
            if (columnCount < gridY) {
                columnCount = gridY;
            }
            if (spacing > 150) {
                spacing = 150;
            }
            this.lineCount = gridX;
        }
        if (!GameContext.touchMode) {
            visible = true;
            leftCommand = null;
            rightCommand = null;
        }
    }

    private void paintCursor(Graphics g) {
        g.setColor(25695);
        int lLabelHeight = (GameContext.touchMode ? -27 : 10);
        g.fillRect(lineCount + 2, columnCount + lLabelHeight, panelWidth, (spacing - 8));

        g.setColor(16774720);
        g.drawRect(lineCount + 2, columnCount + lLabelHeight, panelWidth, (spacing - 8));
    }

    private void paintPanel(Graphics g) {
        GameContext.resetGraphics(g);

        if (marginLeft < 300) {
            if (!visible && !GameContext.touchMode) {
                return;
            }

            paintCursor(g);
        } else {
            paintCursor(g);

            if (!visible && !GameContext.touchMode) {
                return;
            }

        }
        int n = GameContext.touchMode ? 24 : 0;

        this.pageBuffer.configure(this.labels.length, GameScreen4.bannerY - 2, lineCount, columnCount - n,
                panelWidth - 2, (spacing - 10), true, 0);
        this.pageBuffer.applyClip(g, lineCount, columnCount + (GameContext.touchMode ? 2 : 10) - n,
                panelWidth - 2, (spacing - 15));
        for (int i = 0; i < this.labels.length; i++) {
            if (this.labels[i].equals(StringDecoder.decryptString(""))) {
                continue;
            }
            // a leading digit selects the font and is not drawn
            int colorId = (byte) (this.labels[i].charAt(0) - 48);
            int firstChar = 1;

            if (!Constants.isDigit(this.labels[i].charAt(0))) {
                firstChar = 0;
                colorId = 0;
            }

            if (colorId >= 5) {
                colorId = 0;
            }
            int n2 = colorId;
            BitmapFont font = BitmapFont.altFontList[n2];

            font.drawString(g, this.labels[i].substring(firstChar), lineCount + 8,
                    columnCount + i * (GameScreen4.bannerY - 3) + (GameContext.touchMode ? 6 : 14) - (n + (GameContext.touchMode ? 2 : 0)),
                    0);
        }
    }
}

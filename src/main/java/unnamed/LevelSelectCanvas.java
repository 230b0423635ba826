/*
 * Shows a tabbed, scrollable list of level entries, with a detail box for the chosen entry, as a
 * single shared screen. The constructor sizes and centres the panel from the GameState dimensions
 * into static fields. loadLevels then fills groups with one Vector of LevelEntry per tab, read
 * from a packet. update moves the row and tab cursors, or scrolls the detail text, from flags in
 * GameContext.flagArray, while onDestroy reads back and steps the three scrollers each time it
 * runs. refreshItems turns the selected entry into detail lines and sets selectionActive, after
 * which paint draws the detail box over the list.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class LevelSelectCanvas extends GameScreen4 {

   /**
    * Created lazily by getInstance, so every caller shares one screen and its state.
    */
   private static LevelSelectCanvas instance;
   /**
    * Evaluates to 80. Entries are laid out at rowHeight + 3 and scrolled at rowHeight + 2 per row.
    */
   public static int rowHeight = 24 ^ 72;
   /**
    * The panel geometry is static, so it is set by the most recent constructor run and shared by
    * loadLevels and paint.
    */
   public static int screenWidth;
   private static int screenHeight;
   private static int originX;
   private static int originY;
   /**
    * One element per tab, each a Vector of LevelEntry in row order; paint and update index it with
    * tabIndex or groupIndex.
    */
   public static Vector groups = new Vector();
   /**
    * groupScroll drives the entry list, tabScroll the tab strip, and blinker the detail text.
    */
   private KineticScroller groupScroll;
   private KineticScroller tabScroll;
   public KineticScroller blinker;
   /**
    * Index into the current group, or -1 for no row; the constructor sets 0 unless the layout is
    * compact.
    */
   private int selectedRow;
   private int cursorX;
   private int cursorY;
   private int cursorWidth;
   private int cursorHeight;
   private int cellWidth;
   private int tabIndex;
   private int groupIndex;
   /**
    * Screen set by startWith; paint draws it first and onDestroy forwards to it.
    */
   public GameScreen4 overlay;
   public String[] itemLabels;
   private String[] tabLabels;
   private String title;
   /**
    * Set by refreshItems. While true, update scrolls the detail text instead of moving the
    * cursors.
    */
   public boolean selectionActive;
   private MenuItem leftPanel;
   private MenuItem rightPanel;
   MenuItem activePanel;

   public static LevelSelectCanvas getInstance() {
      return instance == null?(instance = new LevelSelectCanvas()):instance;
   }

   /**
    * Replaces groups entirely. For each tab the packet holds a UTF label, a byte entry count, and
    * per entry a name, a label suffix, a separator-joined line string and a byte kind.
    */
   public final void loadLevels(ByteStreamBuffer packet) {
      groups = new Vector();
      // Entries start 6 px right of and 55 px below the panel origin.
      int itemX = originX + (12 ^ 10);
      int itemY = originY + (80 ^ 103);

      try {
         int tabCount = packet.getDataIn().readByte();
         this.tabLabels = new String[tabCount];

         for(int tab = 199 ^ 199; tab < tabCount; ++tab) {
            this.tabLabels[tab] = packet.getDataIn().readUTF();
            int itemCount = packet.getDataIn().readByte();
            Vector items = new Vector();

            for(int row = 117 ^ 117; row < itemCount; ++row) {
               LevelEntry item;
               (item = new LevelEntry(this)).name = (new LevelEntry(this)).name = packet.getDataIn().readUTF();
               // The label is kept whole here; refreshItems later splits it on the same kind of
               // decoded separator to get the detail lines.
               item.label = String.valueOf(item.name) + StringDecoder.decryptString("") + packet.getDataIn().readUTF();
               String[] parts = GeometryUtil.splitString(packet.getDataIn().readUTF(), StringDecoder.decryptString(""));
               item.lines = new String[parts.length + (75 ^ 74)];
               item.lines[82 ^ 82] = item.name;

               for(int part = 121 ^ 121; part < parts.length; ++part) {
                  item.lines[part + (117 ^ 116)] = parts[part];
               }

               item.kind = (short)packet.getDataIn().readByte();
               item.x = itemX;
               // Rows sit 83 px apart, so row 2 of a group is 166 px below the first.
               item.y = itemY + row * (rowHeight + (77 ^ 78));
               items.addElement(item);
            }

            groups.addElement(items);
         }

      } catch (Exception e) {
         // missing or truncated data leaves the lists as far as they were read
      }
   }

   /**
    * The order matters: the panel is sized first, then the cursor box from it, then the panels,
    * and finally loadLevels(null).
    */
   public LevelSelectCanvas() {
      this.groupScroll = new KineticScroller();
      this.tabScroll = new KineticScroller();
      this.blinker = new KineticScroller();
      this.selectedRow = -1;
      this.cellWidth = 24 ^ 72;
      String[] labels = new String[85 ^ 84];
      labels[116 ^ 116] = StringDecoder.decryptString("");
      this.itemLabels = labels;
      labels = new String[41 ^ 45];
      labels[99 ^ 99] = StringDecoder.decryptString("");
      labels[142 ^ 143] = StringDecoder.decryptString("");
      labels[68 ^ 70] = StringDecoder.decryptString("");
      labels[16 ^ 19] = StringDecoder.decryptString("");
      this.tabLabels = labels;
      this.title = StringDecoder.decryptString("");
      // Keeps 10 px of margin and caps the panel at 176 by 220.
      screenWidth = GameState.width - (130 ^ 136);
      screenHeight = GameState.height - bannerY - (180 ^ 190);
      if(screenWidth > (141 ^ 61)) {
         screenWidth = 147 ^ 35;
      }

      if(screenHeight > (145 ^ 77)) {
         screenHeight = 164 ^ 120;
      }

      // A compact screen at least 320 wide gets a 300 px panel, which the later checks against 300
      // treat as the split layout.
      if(GameState.width >= (93 ^ 285) && GameState.compact) {
         screenWidth = 143 ^ 419;
      }

      originX = GameState.width / (178 ^ 176) - screenWidth / (106 ^ 104);
      originY = (GameState.height - bannerY) / (3 ^ 1) - screenHeight / (131 ^ 129);
      // Centring can go negative on small screens, so both origins are held to at least 5.
      if(originY < (106 ^ 111)) {
         originY = 154 ^ 159;
      }

      if(originX < (17 ^ 20)) {
         originX = 198 ^ 195;
      }

      this.cursorWidth = screenWidth;
      // In the split layout the detail box takes the right half, from originX + screenWidth/2, and
      // is 8 px narrower than that half. Its top is 55 px down and it is 54 px shorter than the
      // panel.
      if(GameState.compact && screenWidth == (50 ^ 286)) {
         this.cursorX = originX + screenWidth / (5 ^ 7);
         this.cursorY = originY + (75 ^ 124);
         this.cursorWidth = screenWidth / (119 ^ 117) - (136 ^ 128);
         this.cursorHeight = screenHeight - (94 ^ 104);
      }

      String debugInfo = StringDecoder.decryptString("") + screenHeight + StringDecoder.decryptString("") + GameState.height;
      this.leftPanel = new MenuItem(StringDecoder.decryptString(""), new StateSwitcher(this));
      this.activePanel = new MenuItem(GameState.compact?StringDecoder.decryptString(""):
                   StringDecoder.decryptString(""), new LevelListRefreshAction(this));
      this.rightPanel = new MenuItem(StringDecoder.decryptString(""), new EmptyTask3(this));
      this.bottomLayer = this.leftPanel;
      this.midLayer = this.activePanel;
      if(!GameState.compact) {
         this.selectedRow = 152 ^ 152;
      }

      // With a null packet the first read throws, the exception is caught, and groups stays empty
      // while the four default tab labels remain.
      this.loadLevels((ByteStreamBuffer)null);
   }

   /**
    * Does nothing unless a group exists and selectedRow is inside it, so the -1 that update leaves
    * for an empty group is ignored here.
    */
   protected final void refreshItems() {
      if(groups.size() != 0 && this.groupIndex > -1) {
         Vector items;
         if(this.selectedRow >= 0 && this.selectedRow <= (items = (Vector)groups.elementAt(this.groupIndex)).size() - (187 ^ 186)) {
            LevelEntry item = (LevelEntry)items.elementAt(this.selectedRow);
            this.itemLabels = GeometryUtil.splitString(item.label, StringDecoder.decryptString(""));
            if(!GameState.compact) {
               // A one-line detail gets a fixed 35 px box centred on one font line. Otherwise the
               // height grows by bannerY - 3 per line plus 5, centred on the screen.
               if(this.itemLabels.length == (10 ^ 11)) {
                  this.cursorHeight = 131 ^ 160;
                  this.cursorY = GameState.height / (14 ^ 12) - BitmapFont.altFontList[168 ^ 168].getLineHeight() / (108 ^ 110);
               } else {
                  this.cursorHeight = this.itemLabels.length * (bannerY - (114 ^ 113)) + (135 ^ 130);
                  this.cursorY = GameState.height / (163 ^ 161) - this.itemLabels.length * (bannerY - (82 ^ 81)) / (43 ^ 41);
               }

               // Keeps the box from rising above the panel and caps its height at 150.
               if(this.cursorY < originY) {
                  this.cursorY = originY;
               }

               if(this.cursorHeight > (190 ^ 40)) {
                  this.cursorHeight = 84 ^ 194;
               }

               this.cursorX = originX;
            }

            // Evaluates to true. Outside the compact layout the middle layer also switches to
            // rightPanel.
            this.selectionActive = (155 ^ 154) != 0;
            if(!GameState.compact) {
               this.midLayer = this.rightPanel;
            }

         }
      }
   }

   /**
    * The box is shifted 10 px down and made 10 px shorter than the cursor rectangle, except in the
    * compact layout, where only the height shrinks.
    */
   private void drawDetailBox(Graphics g) {
      g.setColor(71 ^ 25624);
      g.fillRect(this.cursorX, this.cursorY + (GameState.compact?100 ^ 100:34 ^ 40), this.cursorWidth, this.cursorHeight - (116 ^ 126));
      g.setColor(16774720);
      g.drawRect(this.cursorX, this.cursorY + (GameState.compact?161 ^ 161:100 ^ 110), this.cursorWidth, this.cursorHeight - (37 ^ 47));
   }

   @Override
   public final void paint(Graphics g) {
      if(this.overlay != null) {
         this.overlay.paint(g);
      }

      // In the split layout the list uses only the left half, so it does not run under the detail
      // box on the right.
      int listWidth = GameState.compact && screenWidth == (197 ^ 489)?screenWidth / (36 ^ 38):screenWidth;
      Lookup.drawPanel(g, originX, originY, screenWidth, screenHeight, 78 ^ 87, this.title, (75 ^ 75) != 0, 180 ^ 180);
      GameContext.drawBackground(g);
      // The tab pitch is cellWidth + 2, the same step update and onDestroy pass to setPosition, so
      // a tab index maps straight to a scroll offset.
      this.tabScroll.configure(this.tabLabels.length, this.cellWidth + (25 ^ 27), originX, originY + (180 ^ 148), screenWidth - (149 ^ 151), 29 ^ 4, (87 ^ 87) != 0, 31 ^ 31);
      this.tabScroll.applyClip(g, originX + (124 ^ 126), originY + (33 ^ 56), screenWidth - (138 ^ 142), 179 ^ 170);

      // Each tab gets a highlight when selected, its label at its horizontal middle and a 1 px
      // divider on its left. The divider after the loop closes the last tab.
      for(int tab = 29 ^ 29; tab < this.tabLabels.length; ++tab) {
         if(this.tabIndex == tab) {
            g.setColor(6513507);
            g.fillRect(originX + this.cellWidth * tab, originY + (38 ^ 60), this.cellWidth, 114 ^ 107);
         }

         BitmapFont.altFontList[123 ^ 123].drawString(g, this.tabLabels[tab], originX + this.cellWidth * tab + this.cellWidth / (164 ^ 166), originY + (187 ^ 155), 142 ^ 140);
         g.setColor(14527502);
         g.fillRect(originX + this.cellWidth * tab, originY + (171 ^ 178), 12 ^ 13, 166 ^ 191);
      }

      g.fillRect(originX + this.cellWidth * this.tabLabels.length, originY + (191 ^ 166), 120 ^ 121, 92 ^ 69);
      GameState.drawBackground(g);
      if(groups.size() > 0) {
         // groupIndex follows tabIndex only while tabIndex names an existing group, so a tab with
         // no group keeps the previous list on screen.
         if(this.groupIndex != this.tabIndex && this.tabIndex > -1 && this.tabIndex < groups.size()) {
            this.groupIndex = this.tabIndex;
         }

         Vector items = (Vector)groups.elementAt(this.groupIndex);
         // The row pitch here is rowHeight + 2, matching update's setPosition calls.
         this.groupScroll.configure(items.size(), rowHeight + (84 ^ 86), originX, originY + (17 ^ 38), listWidth - (30 ^ 28), screenHeight - (61 ^ 124), (5 ^ 4) != 0, 148 ^ 148);
         this.groupScroll.applyClip(g, originX, originY + (62 ^ 10), listWidth - (105 ^ 107), screenHeight - (33 ^ 22));

         for(int row = 153 ^ 153; row < items.size(); ++row) {
            LevelEntry item = (LevelEntry)items.elementAt(row);
            if(item != null) {
               if(this.selectedRow == row) {
                  g.setColor(6513507);
                  g.fillRect(originX + (41 ^ 45), item.y, listWidth, rowHeight);
               }

               int textOffset = 70 ^ 70;
               g.setColor(8023616);
               g.fillRect(item.x, item.y + rowHeight + (51 ^ 50), screenWidth, 8 ^ 9);
               // Both sprite-id offsets evaluate to the same constant, so the width measured is
               // that of the icon drawn. With no image the text starts at the entry's x.
               CachedImage icon = SpriteCache.getEntry((short)(item.kind + (70 ^ 8562)));
               if(icon != null && icon.getImage != null) {
                  textOffset = icon.getImage.getWidth() + (7 ^ 5);
               }

               SpriteCache.drawImage(g, (short)(item.kind + (8 ^ 8508)), item.x, item.y, 158 ^ 158);

               for(int line = 100 ^ 100; line < item.lines.length; ++line) {
                  BitmapFont.altFontList[91 ^ 91].drawString(g, item.lines[line], item.x + textOffset, item.y + line * (bannerY - (100 ^ 103)), 179 ^ 179);
               }
            }
         }
      }

      GameState.drawBackground(g);
      // Narrower than 300, the box appears only while a selection is active. At 300 or wider the
      // box is always drawn and only its text waits for a selection.
      if(screenWidth < (29 ^ 305)) {
         if(!this.selectionActive) {
            super.paint(g);
            return;
         }

         this.drawDetailBox(g);
      } else {
         this.drawDetailBox(g);
         if(!this.selectionActive) {
            super.paint(g);
            return;
         }
      }

      // The blinker scrolls the detail lines, one bannerY step per line. The text is inset 4 px
      // and starts 6 px down in the compact layout or 14 px down otherwise.
      this.blinker.configure(this.itemLabels.length, bannerY, this.cursorX, this.cursorY, this.cursorWidth - (79 ^ 77), this.cursorHeight - (162 ^ 168), (34 ^ 35) != 0, 167 ^ 167);
      this.blinker.applyClip(g, this.cursorX, this.cursorY + (GameState.compact?46 ^ 44:93 ^ 87), this.cursorWidth - (121 ^ 123), this.cursorHeight - (15 ^ 0));

      for(int line = 161 ^ 161; line < this.itemLabels.length; ++line) {
         BitmapFont.altFontList[95 ^ 95].drawString(g, this.itemLabels[line], this.cursorX + (32 ^ 36), this.cursorY + line * (bannerY - (68 ^ 71)) + (GameState.compact?2 ^ 4:93 ^ 83), 127 ^ 127);
      }

      super.paint(g);
   }

   @Override
   public final void onDestroy() {
      if (this.overlay != null) {
         this.overlay.onDestroy();
      }

      if (GameContext.activeTask == null) {
         LoadState state;
         if (GameState.compact) {
            if ((state = this.groupScroll.getState()).enabled || state.visible) {
               // With a selection open, any list movement first performs the bottom layer's
               // action. Once the list settles with no selection, the middle layer's action runs.
               if (this.selectionActive) {
                  this.bottomLayer.action.perform();
               }

               this.selectedRow = state.level;
               if (!this.groupScroll.animating && !this.selectionActive && this.midLayer != null) {
                  this.midLayer.action.perform();
               }
            }

            this.groupScroll.step();
            if ((state = this.tabScroll.getState()).enabled || state.visible) {
               this.tabIndex = state.level;
               // Snaps the strip to the chosen tab, e.g. tab 2 gives an offset of 164.
               this.tabScroll.setPosition(this.tabIndex * (this.cellWidth + (198 ^ 196)));
               if (this.bottomLayer != null && this.selectionActive) {
                  this.bottomLayer.action.perform();
               }
            }

            this.tabScroll.step();
            this.blinker.getState();
            this.blinker.step();
         } else if (!this.selectionActive) {
            if ((state = this.groupScroll.getState()).enabled || state.visible) {
               this.selectedRow = state.level;
            }

            this.groupScroll.step();
            if ((state = this.tabScroll.getState()).enabled || state.visible) {
               this.tabIndex = state.level;
               this.tabScroll.setPosition(this.tabIndex * (this.cellWidth + (162 ^ 160)));
            }

            this.tabScroll.step();
         } else {
            this.blinker.getState();
            this.blinker.step();
         }
      }

      super.onDestroy();
   }

   @Override
   public final void update() {
      // Flags 2 and 8 scroll the detail text 50 px either way, held between 0 and primaryMax. Each
      // flag is cleared as soon as it is handled, so one press acts once.
      if (this.selectionActive) {
         if (GameContext.flagArray[126 ^ 124]) {
            GameContext.flagArray[184 ^ 186] = (40 ^ 40) != 0;
            this.blinker.primaryPos -= 3 ^ 49;
            if (this.blinker.primaryPos < 0) {
               this.blinker.primaryPos = 159 ^ 159;
            }
         } else if (GameContext.flagArray[108 ^ 100]) {
            GameContext.flagArray[170 ^ 162] = (89 ^ 89) != 0;
            this.blinker.primaryPos += 172 ^ 158;
            if (this.blinker.primaryPos > this.blinker.primaryMax) {
               this.blinker.primaryPos = this.blinker.primaryMax;
            }
         }
      } else {
         Vector tabItems = null;
         // Row moves wrap at both ends of the current group and are ignored when tabIndex names no
         // group. An empty group leaves selectedRow at -1.
         if (this.tabIndex > -1 && this.tabIndex < groups.size()) {
            tabItems = (Vector)groups.elementAt(this.tabIndex);
            if (GameContext.flagArray[9 ^ 11]) {
               GameContext.flagArray[143 ^ 141] = (199 ^ 199) != 0;
               --this.selectedRow;
               if (this.selectedRow < 0) {
                  this.selectedRow = tabItems.size() - (145 ^ 144);
               }

               this.groupScroll.setPosition(this.selectedRow * (rowHeight + (159 ^ 157)));
            } else if (GameContext.flagArray[200 ^ 192]) {
               GameContext.flagArray[154 ^ 146] = (126 ^ 126) != 0;
               ++this.selectedRow;
               if (this.selectedRow > tabItems.size() - (191 ^ 190)) {
                  this.selectedRow = 27 ^ 27;
               }

               this.groupScroll.setPosition(this.selectedRow * (rowHeight + (49 ^ 51)));
            }
         }

         // Flags 4 and 6 move between tabs, wrapping over tabLabels.length, which can be more than
         // the number of groups.
         if (GameContext.flagArray[92 ^ 88]) {
            GameContext.flagArray[133 ^ 129] = (89 ^ 89) != 0;
            --this.tabIndex;
            if (this.tabIndex < 0) {
               this.tabIndex = this.tabLabels.length - (51 ^ 50);
            }

            this.tabScroll.setPosition(this.tabIndex * (this.cellWidth + (30 ^ 28)));
         } else if (GameContext.flagArray[107 ^ 109]) {
            GameContext.flagArray[137 ^ 143] = (40 ^ 40) != 0;
            ++this.tabIndex;
            if (this.tabIndex > this.tabLabels.length - (102 ^ 103)) {
               this.tabIndex = 155 ^ 155;
            }

            this.tabScroll.setPosition(this.tabIndex * (this.cellWidth + (46 ^ 44)));
         }
      }

      super.update();
   }

   @Override
   public final void start2() {
      super.start2();
   }

   @Override
   public final void startWith(GameScreen4 scr) {
      this.overlay = scr;
      super.startWith(scr);
   }
}

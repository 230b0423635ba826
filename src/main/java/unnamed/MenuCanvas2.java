/*
 * A single reused panel draws a centred box over another game screen. The box holds an item strip,
 * a skill strip above it, a row of slots whose number and places depend on the mode (0 to 4), and
 * a description box with the wrapped text of the focused entry. setMode lays out the slots and
 * calls rebuildLists. rebuildLists filters CharacterSprite.pageItems and then incomingMessages
 * into offsetY by each entry's GameConfig phase, rebinds the chosen board, info and counter
 * skills, and refills items from Item2. Each tick, onDestroy runs the overlay, slides the slots
 * and turns touches on the three KineticScrollers into selections and MenuItem actions, while
 * update reads the flagArray key flags to move focus. paint draws the overlay first, then the
 * panel, the strips, the slots and the description.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class MenuCanvas2 extends GameScreen4 {
   /**
    * Created on the first call to getInstance and then returned on every later call, so all
    * callers share one panel and its state.
    */
   private static MenuCanvas2 instance;
   /**
    * The panel geometry is static: every construction overwrites it, and setMode, layoutItems,
    * paint and onDestroy read it.
    */
   private static int screenWidth;
   private static int screenHeight;
   private static int menuX;
   private static int menuY;
   /**
    * Skill entries of the current mode, refilled by rebuildLists (unready entries first, then
    * ready ones). selectedPage indexes it, and resetMenu replaces it with a new Vector.
    */
   public static Vector offsetY = new Vector();
   /**
    * Scroller for the item strip; its touches and its state choose selectedItem.
    */
   private KineticScroller kindB = new KineticScroller();
   /**
    * Scroller over the description lines; update moves its primaryPos in steps of 50 while
    * isActive is set.
    */
   public KineticScroller labels = new KineticScroller();
   /**
    * Scroller for the skill strip; its touches and its state choose selectedPage.
    */
   private KineticScroller kindC = new KineticScroller();
   /**
    * layer, layerY, baseY and frontEntries are the x, y, width and height of the description box
    * as drawCursor uses them. The constructor sets them for the 300-wide touch layout, and
    * updateSelection sets them for keypad play.
    */
   private int layer;
   private int layerY;
   private int baseY;
   private int frontEntries;
   /**
    * Width in pixels of one cell in both strips: 0xc5 ^ 0xd9 = 28.
    */
   private int backEntries = 0xc5 ^ 0xd9;
   /**
    * Index into items of the focused item cell. It is only range-checked where it is read.
    */
   public int selectedItem;
   /**
    * Touch only: the item index picked by the last tap, copied into selectedItem before
    * actionsItem runs. A value of -1 leaves selectedItem as it is.
    */
   private int limitY;
   /**
    * Vertical offset of the strips below menuY, equal to screenHeight - 54. For example, a
    * screenHeight of 220 puts the strips 166 px down.
    */
   private int delayTimer;
   public int selectedPage;
   /**
    * Touch only: the skill index picked by the last tap, copied into selectedPage before
    * actionsItem runs. A value of -1 leaves selectedPage as it is.
    */
   private int pendingState;
   /**
    * Screen drawn beneath the panel; paint and onDestroy forward to it before doing their own
    * work.
    */
   public GameScreen4 overlay;
   /**
    * Wrapped description lines. A line whose first character is a font marker is drawn in the font
    * that character picks.
    */
   public String[] itemTexts;
   public String title;
   /**
    * Set by updateSelection when the description opens, and cleared by setMode when it animates.
    * While it is set, keys scroll the text instead of moving through the strips.
    */
   public boolean isActive;
   public byte mode;
   private MenuItem titleItem;
   private MenuItem footerItem;
   MenuItem actionsItem;
   MenuItem pendingList;
   MenuItem queue2;
   /**
    * Countdown set to 10 by layoutItems and lowered by one per tick in onDestroy. While it is odd,
    * the slots lose their inner fill, which makes them blink, and the slots slide only once it
    * reaches 0.
    */
   private int searchPhase;
   /**
    * Item shown in slot 0; its cell in the strip gets a double border.
    */
   static Item2 frame;
   /**
    * boardLabel, infoLabel and counterLabel are the skills placed in the slots. rebuildLists
    * re-points each one to the fresh SkillInfo with the same skillId and the same ready flag.
    */
   static SkillInfo boardLabel = null;
   static SkillInfo infoLabel = null;
   static SkillInfo counterLabel = null;
   /**
    * Left edges of the slots; spriteY holds their tops. setMode allocates 2, 4, 3 or 2 slots
    * depending on the mode.
    */
   private int[] spriteX;
   private int[] spriteY;
   /**
    * Target x for each slot; onDestroy moves spriteX[0] and spriteX[1] toward it.
    */
   private int[] spriteSrc;
   boolean life;
   /**
    * Turns on the status box in drawSprites. refreshItems sets it and resetMenu clears it.
    */
   boolean counter;
   /**
    * Centre x of the status box, equal to left + 43 in every mode except 0.
    */
   private int statusLabel;
   String speedX;
   /**
    * Strip with key focus: 1 is the item strip and 0 is the skill strip. In touch mode it starts
    * at -1, so neither strip is highlighted until a tap.
    */
   public byte accel;
   /**
    * Countdown lowered once per tick in onDestroy; touch picks are taken only when it is 0.
    */
   public byte offsetX;
   /**
    * Slot cursor index used by update when neither strip has focus; it wraps to spriteX.length -
    * 1.
    */
   private int flags;
   /**
    * Items offered in the current mode. rebuildLists replaces it with a fresh Vector from Item2
    * and aliases itemList to it.
    */
   public static Vector items = new Vector();
   /**
    * When restore runs, true makes the matching stored skill be taken from the ready list and
    * false from the unready list. skipF serves boardLabel, skipG counterLabel and skipH infoLabel.
    */
   public static boolean skipF;
   public static boolean skipG;
   public static boolean skipH;
   public static boolean spareE = (0x4c ^ 0x4d) != 0;
   /**
    * level, spareG and spareH hold the skillIds that a restore puts back into boardLabel,
    * counterLabel and infoLabel; -1 matches nothing unless some skillId is -1.
    */
   public static short level = -1;
   public static short spareG = -1;
   public static short spareH = -1;
   /**
    * Bonus value of the item that rebuildLists picks again as frame.
    */
   public static short frameHeight;
   private static byte pool = (byte) (0x5b ^ 0x5b);
   /**
    * Kind value 1, passed to the Item2 collectors for modes 0, 2 and 4.
    */
   private static byte typeCode = (byte) (0xb8 ^ 0xb9);

   public static MenuCanvas2 getInstance() {
      if (instance == null) {
         instance = new MenuCanvas2();
         return instance;
      } else {
         return instance;
      }
   }

   /**
    * Returns the panel to its opening state while keeping the current mode. setMode(mode, false)
    * rebuilds the slots and lists, and the three scrollers forget their positions.
    */
   public final void resetMenu() {
      this.kindB.reset();
      this.kindC.reset();
      this.labels.reset();
      offsetY = new Vector();
      this.selectedItem = 0x88 ^ 0x88;
      this.selectedPage = 0x95 ^ 0x95;
      this.counter = (0x8e ^ 0x8e) != 0;
      // Runs before the focus fields below, so those values are the final ones.
      this.setMode(this.mode, (0x50 ^ 0x50) != 0);
      this.accel = (byte) (0x32 ^ 0x32);
      this.limitY = 0x34 ^ 0x34;
      this.pendingState = 0xa7 ^ 0xa7;
      // Touch mode begins with no focused strip and no pending tap (-1 in all three fields).
      if (GameState.touchMode) {
         this.accel = -1;
         this.limitY = -1;
         this.pendingState = -1;
      }

      // Sets pendingState a second time, with the same outcome as the block above.
      this.pendingState = 0x13 ^ 0x13;
      if (GameState.touchMode) {
         this.pendingState = -1;
      }

   }

   /**
    * Lays out the slots for newMode relative to the panel centre, then clears the chosen skills
    * and the frame and rebuilds both lists.
    */
   public final void setMode(byte newMode, boolean animate) {
      // left = menuX + screenWidth / 2 - 44 and top = menuY + screenHeight / 2 - 35. For example,
      // menuX 32 and screenWidth 176 give left = 76.
      int left = menuX + screenWidth / (0x9b ^ 0x99) - (0x95 ^ 0xb9);
      int top = menuY + screenHeight / (0x94 ^ 0x96) - (2 ^ 0x21);
      if (GameState.touchMode) {
         // Touch mode uses a quarter of the width (menuX + screenWidth / 4 - 44), which leaves
         // room for the side description box.
         left = menuX + screenWidth / (0x89 ^ 0x8d) - (0x5b ^ 0x77);
      }

      // Mode 0: two slots side by side at left and left + 66, both at top.
      if (newMode == 0) {
         this.spriteX = new int[0x4d ^ 0x4f];
         this.spriteSrc = new int[0x7b ^ 0x79];
         this.spriteY = new int[0x83 ^ 0x81];
         this.spriteX[3 ^ 3] = left;
         this.spriteX[0x25 ^ 0x24] = left + (0x2f ^ 3) + (8 ^ 0x1e);
         this.spriteY[0x3b ^ 0x3b] = top;
         this.spriteY[0x20 ^ 0x21] = top;
         this.spriteSrc[0x18 ^ 0x18] = this.spriteX[0x60 ^ 0x60];
         this.spriteSrc[0x1f ^ 0x1e] = this.spriteX[0x20 ^ 0x21];
      } else if (newMode == (0x51 ^ 0x50)) {
         this.pendingList.label = StringDecoder.decryptString("");
         this.spriteX = new int[0x26 ^ 0x22];
         this.spriteSrc = new int[0xb8 ^ 0xbc];
         this.spriteY = new int[0x12 ^ 0x16];
         this.spriteX[0x22 ^ 0x23] = left - (0x25 ^ 0x33);
         this.spriteX[0x51 ^ 0x53] = left + (0x8d ^ 0xa1) - (6 ^ 0xd);
         this.spriteX[0x50 ^ 0x53] = left + (0xa0 ^ 0x8c) + (0x1a ^ 0xc) + (0x4a ^ 0x5c);
         this.spriteX[0x7e ^ 0x7e] = left + (4 ^ 0x28) - (0xc7 ^ 0xcc);
         this.spriteY[0x2d ^ 0x2c] = top + (0x6a ^ 0x61);
         this.spriteY[0xc1 ^ 0xc3] = top + (6 ^ 0xd);
         this.spriteY[0x6f ^ 0x6c] = top + (0x41 ^ 0x4a);
         this.spriteY[0x86 ^ 0x86] = top - (0x5b ^ 0x49);
         this.spriteSrc[0x2f ^ 0x2f] = this.spriteX[0x8c ^ 0x8c];
         this.spriteSrc[0x27 ^ 0x26] = this.spriteX[0x92 ^ 0x93];
         this.spriteSrc[0x55 ^ 0x57] = this.spriteX[0x95 ^ 0x97];
         this.spriteSrc[0x7c ^ 0x7f] = this.spriteX[0x97 ^ 0x94];
         this.statusLabel = left + (0x58 ^ 0x74) - (0x7e ^ 0x7f);
      } else if (newMode == (0x25 ^ 0x21)) {
         this.pendingList.label = StringDecoder.decryptString("");
         this.spriteX = new int[0xb7 ^ 0xb4];
         this.spriteSrc = new int[0x94 ^ 0x97];
         this.spriteY = new int[0xb4 ^ 0xb7];
         this.spriteX[0x40 ^ 0x41] = left + (0x53 ^ 0x7f) + (0x2c ^ 0x38);
         this.spriteX[0x1b ^ 0x1b] = left + (0x81 ^ 0xad) - (0x5d ^ 0x56);
         this.spriteX[0x51 ^ 0x53] = left + (4 ^ 0x28) - (0x3c ^ 0x16);
         this.spriteY[0x2a ^ 0x2b] = top + (0x94 ^ 0x82);
         this.spriteY[0x11 ^ 0x11] = top - (2 ^ 9);
         this.spriteY[0xa8 ^ 0xaa] = top + (0x3e ^ 0x28);
         this.spriteSrc[0x1a ^ 0x1a] = this.spriteX[0x36 ^ 0x36];
         this.spriteSrc[1 ^ 0] = this.spriteX[0x39 ^ 0x38];
         // Slot 2's target is set to slot 1's x.
         this.spriteSrc[0x17 ^ 0x15] = this.spriteX[0x1b ^ 0x1a];
         this.statusLabel = left + (0x26 ^ 0xa) - (0x19 ^ 0x18);
      } else {
         this.pendingList.label = StringDecoder.decryptString("");
         this.spriteX = new int[0x25 ^ 0x27];
         this.spriteSrc = new int[0x2c ^ 0x2e];
         this.spriteY = new int[0x17 ^ 0x15];
         this.spriteX[5 ^ 4] = left + (0x76 ^ 0x5a) - (0xc7 ^ 0xcc);
         this.spriteX[0xc6 ^ 0xc6] = left + (0x65 ^ 0x49) - (0x59 ^ 0x52);
         this.spriteY[0x57 ^ 0x56] = top + (0xab ^ 0xa0);
         this.spriteY[0xf ^ 0xf] = top - (0x38 ^ 0x2a);
         this.spriteSrc[0x64 ^ 0x64] = this.spriteX[0x3a ^ 0x3a];
         this.spriteSrc[0x31 ^ 0x30] = this.spriteX[0x38 ^ 0x39];
         this.statusLabel = left + (0x91 ^ 0xbd) - (0xb9 ^ 0xb8);
      }

      new StringBuffer(StringDecoder.decryptString("")).append(newMode).toString();
      // Stops any blink or slide that layoutItems started.
      this.searchPhase = 0x85 ^ 0x85;
      // An animated switch also closes the description box and resets its scroller. In both cases
      // the middle action becomes pendingList.
      if (animate) {
         this.accel = (byte) (0x54 ^ 0x54);
         if (GameState.touchMode) {
            this.accel = -1;
         }

         this.midLayer = this.pendingList;
         this.isActive = (2 ^ 2) != 0;
         this.labels.reset();
         this.life = (0x6d ^ 0x6d) != 0;
      } else {
         this.life = (0x44 ^ 0x44) != 0;
         this.midLayer = this.pendingList;
      }

      // Published before clearSelection so that rebuildLists filters by the new mode.
      MenuState.currentMode = newMode;
      this.mode = newMode;
      // clearSelection already rebuilds with clearItems true, so the second rebuild only refills
      // the same lists again.
      this.clearSelection();
      this.rebuildLists((0x42 ^ 0x43) != 0, (0x10 ^ 0x10) != 0);
   }

   /**
    * Sizes the panel from the screen, places it, and builds the five MenuItems with their actions.
    */
   public MenuCanvas2() {
      String[] texts = new String[0x68 ^ 0x69];
      texts[0xbf ^ 0xbf] = StringDecoder.decryptString("");
      this.itemTexts = texts;
      this.title = StringDecoder.decryptString("");
      this.speedX = StringDecoder.decryptString("");
      // The panel is 10 px smaller than the screen on each axis and capped at 176 × 220. For
      // example, a 240 × 320 screen with a bannerY of 20 gives 176 × 220, so menuX = 120 - 88 = 32
      // and menuY = 150 - 110 = 40.
      screenWidth = GameState.width - (0x43 ^ 0x49);
      screenHeight = GameState.height - GameScreen4.bannerY - (0x16 ^ 0x1c);
      if (screenWidth > (0xab ^ 0x1b)) {
         screenWidth = 0x3e ^ 0x8e;
      }

      if (screenHeight > (0xb3 ^ 0x6f)) {
         screenHeight = 0xd ^ 0xd1;
      }

      // Touch screens at least 320 wide get a 300-wide panel, which also enables the side
      // description box below.
      if (GameState.width >= (0x55 ^ 0x115) && GameState.touchMode) {
         screenWidth = 0x33 ^ 0x11f;
      }

      menuX = GameState.width / (0x22 ^ 0x20) - screenWidth / (0x6b ^ 0x69);
      // Both offsets are raised to at least 5 when the panel would start nearer the edge.
      if ((menuY = (GameState.height - GameScreen4.bannerY) / (0xe ^ 0xc) - screenHeight / (0xe ^ 0xc)) < (0x51 ^ 0x54)) {
         menuY = 0xb2 ^ 0xb7;
      }

      if (menuX < (0x91 ^ 0x94)) {
         menuX = 0xc3 ^ 0xc6;
      }

      this.baseY = screenWidth;
      // In the wide touch layout, the description box takes the right half of the panel, starting
      // 55 px below menuY, with a width of screenWidth / 2 - 8 and a height of screenHeight - 54.
      if (GameState.touchMode && screenWidth == (0x26 ^ 0x10a)) {
         this.layer = menuX + screenWidth / (0x96 ^ 0x94);
         this.layerY = menuY + (0x78 ^ 0x4f);
         this.baseY = screenWidth / (0x8f ^ 0x8d) - (7 ^ 0xf);
         this.frontEntries = screenHeight - (0x87 ^ 0xb1);
      }

      this.delayTimer = screenHeight - (2 ^ 0x34);
      this.titleItem = new MenuItem(StringDecoder.decryptString(""), new ScreenUpdater(this));
      boolean debugMode = GameState.touchMode;
      this.actionsItem = new MenuItem(StringDecoder.decryptString(""), new Controller(this));
      this.pendingList = new MenuItem(StringDecoder.decryptString(""), new ConditionalBatch(this));
      this.queue2 = new MenuItem(StringDecoder.decryptString(""), new RepaintAction(this));
      this.footerItem = new MenuItem(StringDecoder.decryptString(""), new NoOpAction(this));
      // The bottom action opens the description (titleItem) and the top action runs the selection
      // (actionsItem); midLayer is assigned later, by setMode and updateSelection.
      this.bottomLayer = this.titleItem;
      this.topLayer = this.actionsItem;
      this.limitY = 0x35 ^ 0x35;
      if (GameState.touchMode) {
         this.limitY = -1;
         this.accel = -1;
         this.pendingState = -1;
      }

      // Sets pendingState a second time, with the same outcome as the block above.
      this.pendingState = 0xc6 ^ 0xc6;
      if (GameState.touchMode) {
         this.pendingState = -1;
      }

   }

   /**
    * Sets the target of the first two slots to the common centre x (left + 33) and starts a
    * 10-tick blink. After the blink, onDestroy slides spriteX[0] and spriteX[1] toward that
    * target.
    */
   protected final void layoutItems() {
      int i = menuX + screenWidth / (3 ^ 1) - (0x36 ^ 0x1a);
      if (GameState.touchMode) {
         i = menuX + screenWidth / (0x36 ^ 0x32) - (0x18 ^ 0x34);
      }

      // Both locals refer to the same spriteSrc array, so the two stores write slots 0 and 1 of
      // it.
      int[] targets = this.spriteSrc;
      int[] targetsCopy = this.spriteSrc;
      int target = i + (0xb6 ^ 0x9a) - (0x3b ^ 0x30);
      targetsCopy[0xaa ^ 0xab] = target;
      targets[0x20 ^ 0x20] = target;
      this.searchPhase = 0x9f ^ 0x95;
      this.life = (0x4d ^ 0x4c) != 0;
   }

   /**
    * Builds the description for the focused cell and opens the box. With item focus it wraps the
    * item's label, and on the item's first viewing it asks the server for details. With skill
    * focus it joins the config name and label.
    */
   protected final void updateSelection() {
      if (this.accel == (0xbb ^ 0xba)) {
         if (CharacterSprite.targets.size() == 0) {
            return;
         }

         // An out-of-range index, for example -1 after update wraps over an empty list, returns
         // without opening the box.
         if (this.selectedItem < 0 || this.selectedItem > items.size() - (0x7c ^ 0x7d)) {
            return;
         }

         Item2 item = (Item2) items.elementAt(this.selectedItem);
         // dirty marks that the item info has been requested, so each item is requested at most
         // once while it keeps that flag.
         if (!item.dirty) {
            item.dirty = (0x7c ^ 0x7d) != 0;
            PacketWriter.getInstance().requestItemInfo(item.bonus, GameState.sharedState.channel.charId);
         }

         // Lines are wrapped to the box width minus 10.
         this.itemTexts = BitmapFont.fontList[0xbd ^ 0xbd].wrapText(item.buildLabel((0x41 ^ 0x41) != 0), this.baseY - (0x4b ^ 0x41));
      } else if (this.accel == 0) {
         if (offsetY.size() <= 0) {
            return;
         }

         SkillInfo info = (SkillInfo) offsetY.elementAt(this.selectedPage);
         GameConfig config = ImageBank.getConfig(info.skillId);
         String name = Item2.joinWith(config.name, StringDecoder.decryptString(""));
         String text = new StringBuffer(String.valueOf(name))
               .append(Item2.joinWith(config.label, StringDecoder.decryptString("")))
               .toString();
         this.itemTexts = BitmapFont.fontList[0x1a ^ 0x1a].wrapText(text, this.baseY - (0x85 ^ 0x8f));
      }

      // On keypad screens the box is sized to the text and centred vertically. One line gives a
      // height of 35. n lines give n × bannerY + 8, for example 3 × 20 + 8 = 68, capped at 150,
      // and the box is never placed above menuY.
      if (!GameState.touchMode) {
         if (this.itemTexts.length == (9 ^ 8)) {
            this.frontEntries = 0x3b ^ 0x18;
            this.layerY = GameState.height / (0x9b ^ 0x99) - BitmapFont.fontList[0xa7 ^ 0xa7].getHeight() / (0x18 ^ 0x1a);
         } else {
            this.frontEntries = this.itemTexts.length * GameScreen4.bannerY + (0x7a ^ 0x72);
            this.layerY = GameState.height / (0x2d ^ 0x2f) - this.itemTexts.length * (GameScreen4.bannerY - (0x42 ^ 0x41)) / (0x23 ^ 0x21);
         }

         if (this.layerY < menuY) {
            this.layerY = menuY;
         }

         if (this.frontEntries > (0xb1 ^ 0x27)) {
            this.frontEntries = 0x31 ^ 0xa7;
         }

         this.layer = menuX;
      }

      // Opening the box switches key handling in update to text scrolling. On keypad screens the
      // top soft action also becomes footerItem.
      this.isActive = (0x48 ^ 0x49) != 0;
      if (!GameState.touchMode) {
         this.topLayer = this.footerItem;
      }

      this.midLayer = this.footerItem;
   }

   /**
    * Draws the description box itself: a filled rectangle and a border of the same size. In touch
    * mode it sits 27 px higher; on keypad it sits 10 px lower.
    */
   private void drawCursor(Graphics g) {
      g.setColor(0x18 ^ 0x6447);
      int i = GameState.touchMode ? 0x60 ^ 0xffffff85 : 0x65 ^ 0x6f;
      g.fillRect(this.layer + (0xb7 ^ 0xb5), this.layerY + i, this.baseY, this.frontEntries - (0x50 ^ 0x58));
      g.setColor(16774720);
      g.drawRect(this.layer + (0x8a ^ 0x88), this.layerY + i, this.baseY, this.frontEntries - (0x68 ^ 0x60));
   }

   /**
    * Draws the description text inside a clip set by the labels scroller, one line per bannerY - 3
    * pixels.
    */
   private void drawContents(Graphics g) {
      GameState.resetClip(g);
      // In the 300-wide layout the box stays visible even when closed, and only its text is
      // skipped. Narrower panels draw nothing until isActive is set.
      if (screenWidth >= (0x2a ^ 0x106)) {
         this.drawCursor(g);
         if (!this.isActive) {
            return;
         }
      } else {
         if (!this.isActive) {
            return;
         }

         this.drawCursor(g);
      }

      // In touch mode the text is shifted up by 24 px, because drawCursor also raises the box
      // there.
      int i = GameState.touchMode ? 0xc1 ^ 0xd9 : 0x18 ^ 0x18;
      this.labels.configure(this.itemTexts.length, GameScreen4.bannerY - (0xad ^ 0xaf), this.layer, this.layerY - i, this.baseY - (0xc3 ^ 0xc1), this.frontEntries - (0x58 ^ 0x52), (0x74 ^ 0x75) != 0, 0x59 ^ 0x59);
      this.labels.applyClip(g, this.layer, this.layerY + (GameState.touchMode ? 0x17 ^ 0x15 : 0x74 ^ 0x7e) - i, this.baseY - (0x34 ^ 0x36), this.frontEntries - (0x57 ^ 0x58));

      for (int i2 = 0x1d ^ 0x1d; i2 < this.itemTexts.length; ++i2) {
         if (!this.itemTexts[i2].equals(StringDecoder.decryptString(""))) {
            // a leading marker character selects the font
            int fontIndex = (byte) (this.itemTexts[i2].charAt(0xb5 ^ 0xb5) - (0x19 ^ 0x29));
            int pos = 0xb3 ^ 0xb2;
            if (!TextUtil.isFontMarker(this.itemTexts[i2].charAt(0xbd ^ 0xbd))) {
               fontIndex = 0x32 ^ 0x32;
               pos = 0x7c ^ 0x7c;
            }

            BitmapFont.fontList[fontIndex >= (0xb4 ^ 0xb1) ? 0x52 ^ 0x52 : fontIndex].drawString(g, this.itemTexts[i2].substring(pos), this.layer + (0x8a ^ 0x82),
                  this.layerY + i2 * (GameScreen4.bannerY - (0xc4 ^ 0xc7)) + (GameState.touchMode ? 0xc2 ^ 0xc4 : 0x7b ^ 0x75) - (i + (GameState.touchMode ? 0x53 ^ 0x51 : 0x1e ^ 0x1e)), 0x76 ^ 0x76);
         }
      }

   }

   /**
    * Draws in layers: the overlay, the panel frame and title, the item strip, the skill strip 28
    * px above it, the slots, the description, and finally the superclass drawing.
    */
   public final void paint(Graphics g) {
      if (this.overlay != null) {
         this.overlay.paint(g);
      }

      ImageBank.drawPanel(g, menuX, menuY, screenWidth, screenHeight, 0xa3 ^ 0xba, this.title, (0x17 ^ 0x16) != 0, this.delayTimer - (0x41 ^ 0x5d));
      GameState.resetClip(g);
      // The item strip sits at menuY + delayTimer + 28; each cell is 28 wide and 27 tall, and the
      // clip keeps the drawing inside the panel's inner width.
      this.kindB.configure(CharacterSprite.targets.size(), this.backEntries, menuX, menuY + (0x81 ^ 0x9d) + this.delayTimer, screenWidth - (0x73 ^ 0x71), 0x5c ^ 0x47, (0x8c ^ 0x8c) != 0, 0x4d ^ 0x4d);
      this.kindB.applyClip(g, menuX + (0x69 ^ 0x6b), menuY + (0x62 ^ 0x75) + this.delayTimer, screenWidth - (0xa7 ^ 0xa3), 0xbf ^ 0xa0);

      for (int i = 0x20 ^ 0x20; i < items.size(); ++i) {
         // The focused item cell is filled only while the item strip has focus (accel 1).
         if (this.selectedItem == i && this.accel == (0x6f ^ 0x6e)) {
            g.setColor(6513507);
            g.fillRect(menuX + this.backEntries * i, menuY + (0x8b ^ 0x9c) + this.delayTimer, this.backEntries, 0xc6 ^ 0xda);
         }

         Item2 item = (Item2) items.elementAt(i);
         // Items are drawn at the centre of their cell: x = menuX + 28 × i + 14.
         item.draw(g, menuX + this.backEntries * i + this.backEntries / (0x53 ^ 0x51), menuY + (0x4e ^ 0x6a) + this.delayTimer);
         g.setColor(14527502);
         // A 1-px separator runs on the left of each cell, and the one after the loop closes the
         // last cell.
         g.fillRect(menuX + this.backEntries * i, menuY + (0x77 ^ 0x61) + this.delayTimer, 0x2e ^ 0x2f, 0x1f ^ 2);
         // Items match frame by bonus value, not by reference.
         if (frame != null && frame.bonus == item.bonus) {
            g.setColor(3268607);
            g.drawRect(menuX + this.backEntries * i + (0x9f ^ 0x9e), menuY + (0x60 ^ 0x77) + this.delayTimer, this.backEntries - (0x75 ^ 0x77), 0x6c ^ 0x70);
            g.drawRect(menuX + this.backEntries * i + (0x48 ^ 0x4a), menuY + (0x63 ^ 0x7b) + this.delayTimer, this.backEntries - (0x9f ^ 0x9b), 0x37 ^ 0x2d);
         }
      }

      g.setColor(14527502);
      g.fillRect(menuX + this.backEntries * items.size(), menuY + (0x28 ^ 0x3e) + this.delayTimer, 0x62 ^ 0x63, 0xc4 ^ 0xd9);
      GameState.resetClip(g);
      // In touch mode the skill strip is narrowed by the description box width so the two do not
      // overlap.
      int listWidth = !GameState.touchMode ? screenWidth - (0x3f ^ 0x3d) : screenWidth - (0xb4 ^ 0xb6) - this.baseY;
      // The skill strip's scroll step is 30 px (28 + 2), and its clip starts 28 px above the item
      // strip.
      this.kindC.configure(offsetY.size(), this.backEntries + (0xc2 ^ 0xc0), menuX, menuY + this.delayTimer, listWidth, 0x76 ^ 0x6d, (0x9a ^ 0x9a) != 0, 0x93 ^ 0x93);
      this.kindC.applyClip(g, menuX + (0x25 ^ 0x27), menuY + (0x71 ^ 0x66) + this.delayTimer - (0x1c ^ 0), listWidth - (0x1c ^ 0x1e), 0x60 ^ 0x7f);

      for (int i2 = 0x8b ^ 0x8b; i2 < offsetY.size(); ++i2) {
         if (this.selectedPage == i2 && this.accel == 0) {
            g.setColor(6513507);
            g.fillRect(menuX + this.backEntries * i2, menuY + (0xac ^ 0xb4) + this.delayTimer - (0x47 ^ 0x5b), this.backEntries, 0x13 ^ 9);
         }

         SkillInfo info = (SkillInfo) offsetY.elementAt(i2);
         // Ready skills get a separate fill, and the focus fill is drawn again over it so a
         // focused ready cell still shows focus.
         if (info.ready) {
            g.setColor(3276851);
            g.fillRect(menuX + this.backEntries * i2, menuY + (0xac ^ 0xb4) + this.delayTimer - (0x62 ^ 0x7e), this.backEntries, 0x49 ^ 0x53);
            if (this.selectedPage == i2 && this.accel == 0) {
               g.setColor(6513507);
               g.fillRect(menuX + this.backEntries * i2, menuY + (0x28 ^ 0x30) + this.delayTimer - (0x97 ^ 0x8b), this.backEntries, 0x20 ^ 0x3a);
            }
         }

         // A skill gets the border for boardLabel, infoLabel or counterLabel only when both its
         // skillId and its ready flag match, so the same skill can appear once unready and once
         // ready with only one of them marked.
         if (boardLabel != null && boardLabel.skillId == info.skillId && boardLabel.ready == info.ready) {
            g.setColor(3268607);
            g.drawRect(menuX + this.backEntries * i2 + (0xc1 ^ 0xc0), menuY + (0x8a ^ 0x92) + this.delayTimer - (0xc5 ^ 0xd9), this.backEntries - (0x8d ^ 0x8f), 0x57 ^ 0x4e);
            g.drawRect(menuX + this.backEntries * i2 + (0xa4 ^ 0xa6), menuY + (0x43 ^ 0x5b) + this.delayTimer - (0x98 ^ 0x83), this.backEntries - (0xac ^ 0xa8), 0xc2 ^ 0xd5);
         }

         if (infoLabel != null && infoLabel.skillId == info.skillId && infoLabel.ready == info.ready) {
            g.setColor(238149631);
            g.drawRect(menuX + this.backEntries * i2 + (0x22 ^ 0x23), menuY + (0x3f ^ 0x27) + this.delayTimer - (0x35 ^ 0x29), this.backEntries - (0x50 ^ 0x52), 0x6c ^ 0x75);
            g.drawRect(menuX + this.backEntries * i2 + (0x1b ^ 0x19), menuY + (0x41 ^ 0x59) + this.delayTimer - (0x96 ^ 0x8d), this.backEntries - (0x26 ^ 0x22), 0x60 ^ 0x77);
         }

         if (counterLabel != null && counterLabel.skillId == info.skillId && counterLabel.ready == info.ready) {
            g.setColor(238149631);
            g.drawRect(menuX + this.backEntries * i2 + (0x32 ^ 0x33), menuY + (0xc ^ 0x14) + this.delayTimer - (0xc1 ^ 0xdd), this.backEntries - (0x7e ^ 0x7c), 0xc8 ^ 0xd1);
            g.drawRect(menuX + this.backEntries * i2 + (0x70 ^ 0x72), menuY + (0xa3 ^ 0xbb) + this.delayTimer - (0x1f ^ 4), this.backEntries - (0xc1 ^ 0xc5), 1 ^ 0x16);
         }

         ImageBank.drawIcon(g, ImageBank.getConfig(info.skillId).slot,
               menuX + this.backEntries * i2 + this.backEntries / (0x7a ^ 0x78), menuY + (0x86 ^ 0x9e) + this.delayTimer - (0xbd ^ 0xa1) + (0xae ^ 0xa3));
         // The cooldown number is drawn against the cell's right edge, 1 px in, above the
         // separator line.
         BitmapFont.altFontList[0x59 ^ 0x5a].drawString(g, new StringBuffer(String.valueOf(info.cooldown)).toString(),
               menuX + this.backEntries * i2 + this.backEntries - (0x80 ^ 0x81),
               menuY + (0xa5 ^ 0xb3) + this.delayTimer - BitmapFont.altFontList[0x10 ^ 0x13].getHeight(), 0x43 ^ 0x42);
         g.setColor(14527502);
         g.fillRect(menuX + this.backEntries * i2, menuY + (0xc2 ^ 0xd4) + this.delayTimer - (0x7b ^ 0x67), 0x31 ^ 0x30, 0x93 ^ 0x8e);
      }

      // No color is set here; the color left over from the separators (set before the loop or in
      // its last pass) is used to close the last cell.
      g.fillRect(menuX + this.backEntries * offsetY.size(), menuY + (0x9e ^ 0x88) + this.delayTimer - (0x2d ^ 0x31), 0x78 ^ 0x79, 0x66 ^ 0x7a);
      GameState.resetClip(g);
      this.drawSprites(g);
      this.drawContents(g);
      super.paint(g);
   }

   /**
    * Draws each slot as a 22 px white square with a 20 px inner fill, then the chosen skill icons
    * and frame item offset 10 px into their slots. It also draws the status text box when that is
    * enabled.
    */
   private void drawSprites(Graphics g) {
      for (int i = 0x73 ^ 0x73; i < this.spriteX.length; ++i) {
         g.setColor(16777215);
         g.fillRect(this.spriteX[i], this.spriteY[i], 0xc3 ^ 0xd5, 0xab ^ 0xbd);
         // Inner fills are skipped on odd searchPhase values, so the slots blink while
         // layoutItems' countdown runs.
         if (this.searchPhase % (0x29 ^ 0x2b) == 0) {
            g.setColor(6513507);
            g.fillRect(this.spriteX[i] + (0x47 ^ 0x46), this.spriteY[i] + (0x60 ^ 0x61), 0x2f ^ 0x3b, 0x14 ^ 0);
         }
      }

      // Every mode except 1 puts the frame in slot 0 and boardLabel in slot 1; mode 4 also puts
      // infoLabel in slot 2.
      if (this.mode != (0x3c ^ 0x3d)) {
         if (boardLabel != null) {
            ImageBank.drawIcon(g, ImageBank.getConfig(boardLabel.skillId).slot, this.spriteX[0x4e ^ 0x4f] + (0x3e ^ 0x34), this.spriteY[0xa8 ^ 0xa9] + (0x15 ^ 0x1f));
         }

         if (frame != null) {
            frame.draw(g, this.spriteX[0xa2 ^ 0xa2] + (0xd ^ 7), this.spriteY[0x1c ^ 0x1c] + (0x44 ^ 0x4e));
         }

         if (this.mode == (0xe ^ 0xa) && infoLabel != null) {
            ImageBank.drawIcon(g, ImageBank.getConfig(infoLabel.skillId).slot, this.spriteX[0x79 ^ 0x7b] + (0xbb ^ 0xb1), this.spriteY[0x61 ^ 0x63] + (0xbd ^ 0xb7));
         }
      } else if (this.mode == (0xe ^ 0xf)) {
         if (boardLabel != null) {
            ImageBank.drawIcon(g, ImageBank.getConfig(boardLabel.skillId).slot, this.spriteX[0x6a ^ 0x68] + (0x10 ^ 0x1a), this.spriteY[0xa1 ^ 0xa3] + (0x74 ^ 0x7e));
         }

         if (infoLabel != null) {
            ImageBank.drawIcon(g, ImageBank.getConfig(infoLabel.skillId).slot, this.spriteX[0x45 ^ 0x44] + (0x20 ^ 0x2a), this.spriteY[0x70 ^ 0x71] + (6 ^ 0xc));
         }

         if (counterLabel != null) {
            ImageBank.drawIcon(g, ImageBank.getConfig(counterLabel.skillId).slot, this.spriteX[0xa9 ^ 0xaa] + (0xc ^ 6), this.spriteY[0x95 ^ 0x96] + (0x58 ^ 0x52));
         }

         if (frame != null) {
            frame.draw(g, this.spriteX[0xac ^ 0xac] + (0x97 ^ 0x9d), this.spriteY[0xb3 ^ 0xb3] + (0x1c ^ 0x16));
         }
      }

      // The status box is 120 × 20 with an 118 × 18 inner fill, centred on statusLabel and placed
      // 24 px above the skill strip.
      if (this.mode != 0 && this.counter && !this.speedX.equals(StringDecoder.decryptString(""))) {
         int y = menuY + this.delayTimer - (0x61 ^ 0x79);
         g.setColor(16777215);
         g.fillRect(this.statusLabel - (0x99 ^ 0xa5), y - (0xbd ^ 0xbe), 0xc1 ^ 0xb9, 0x9f ^ 0x8b);
         g.setColor(3222312);
         g.fillRect(this.statusLabel - (0x88 ^ 0xb3), y - (0x68 ^ 0x6a), 0xa1 ^ 0xd7, 0x31 ^ 0x23);
         BitmapFont.fontList[0x1d ^ 0x1d].drawString(g, this.speedX, this.statusLabel, y, 0x72 ^ 0x70);
         return;
      }

   }

   /**
    * Runs once per tick: it forwards to the overlay, plays the slot animation, and applies touch
    * or keypad scroller input to the two strips and the text.
    */
   public final void onDestroy() {
      if (this.overlay != null) {
         this.overlay.onDestroy();
      }

      // The countdown stops at 0 and never goes negative, so the slide check below runs on every
      // tick after the blink.
      this.searchPhase -= 0x96 ^ 0x97;
      if (this.searchPhase < 0) {
         this.searchPhase = 0x30 ^ 0x30;
      }

      if (this.searchPhase <= 0) {
         // Each slot moves half the remaining distance per tick and snaps into place when that
         // half rounds to 0. For example, 100 toward 133 goes 116, 124, 128, 130, 131, 132, 133.
         if (spriteX[0] != spriteSrc[0]) {
            if (spriteSrc[0] - spriteX[0] >> 1 == 0) {
               spriteX[0] = spriteSrc[0];
            } else {
               spriteX[0] += spriteSrc[0] - spriteX[0] >> 1;
            }
         }
         if (spriteX[1] != spriteSrc[1]) {
            if (spriteSrc[1] - spriteX[1] >> 1 == 0) {
               spriteX[1] = spriteSrc[1];
            } else {
               spriteX[1] += spriteSrc[1] - spriteX[1] >> 1;
            }
         }
      }

      // Touch picks are ignored until this countdown reaches 0.
      if (this.offsetX > 0) {
         this.offsetX -= 0x8d ^ 0x8c;
      }

      if (this.offsetX <= 0) {
         this.offsetX = (byte) (0xc5 ^ 0xc5);
      }

      int itemTapped = 0x2d ^ 0x2d;
      int skillTapped = 0x30 ^ 0x30;
      // Scroller input is ignored while a GameState task is active.
      if (GameState.activeTask == null) {
         if (GameState.touchMode) {
            // only one scroller may be touched at a time
            if (this.labels.reachedEdge) {
               this.kindB.reachedEdge = (0x51 ^ 0x51) != 0;
               this.kindC.reachedEdge = (0x4c ^ 0x4c) != 0;
            } else if (this.kindB.reachedEdge) {
               this.labels.reachedEdge = (0xe ^ 0xe) != 0;
               this.kindC.reachedEdge = (0x53 ^ 0x53) != 0;
            } else if (this.kindC.reachedEdge) {
               this.kindB.reachedEdge = (0xc8 ^ 0xc8) != 0;
               this.labels.reachedEdge = (0x25 ^ 0x25) != 0;
            }

            // Tapping the item strip gives it focus and records the tapped index in selectedItem
            // and limitY. If the description box is already open and the pointer was released, the
            // bottom action also runs.
            if (this.kindB.reachedEdge && !GameState.menu.active && this.offsetX == 0) {
               this.accel = (byte) (0xbf ^ 0xbe);
               LoadState state;
               if ((state = this.kindB.getState()).enabled || state.visible) {
                  this.selectedItem = state.level;
                  this.limitY = state.level;
                  itemTapped = 0xc4 ^ 0xc5;
                  if (this.bottomLayer != null && this.isActive && GameState.pointerReleased) {
                     this.bottomLayer.action.perform();
                  }
               }
            }

            this.kindB.step();
            // The skill strip is handled the same way, with focus 0 and the index stored in
            // selectedPage and pendingState.
            if (this.kindC.reachedEdge && !GameState.menu.active && this.offsetX == 0) {
               this.accel = (byte) (0x93 ^ 0x93);
               LoadState state;
               if ((state = this.kindC.getState()).enabled || state.visible) {
                  this.selectedPage = state.level;
                  this.pendingState = state.level;
                  skillTapped = 0xbf ^ 0xbe;
                  if (this.bottomLayer != null && this.isActive && GameState.pointerReleased) {
                     this.bottomLayer.action.perform();
                  }
               }
            }

            this.kindC.step();
            Object target = null;
            if (this.labels.reachedEdge && !GameState.menu.active) {
               this.labels.getState();
            }

            this.labels.step();
            // While BotFlags.locked is set, tapped cells run no action and the scroller flags are
            // kept for the next tick.
            if (!BotFlags.locked) {
               if (this.kindB.reachedEdge && itemTapped != 0) {
                  // The tapped item runs actionsItem only when its index is within items.
                  if (this.selectedItem > -1 && this.selectedItem <= items.size() - (0xac ^ 0xad)) {
                     if (this.limitY != -1) {
                        this.selectedItem = this.limitY;
                     }

                     this.actionsItem.action.perform();
                  }
               } else if (this.kindC.reachedEdge && skillTapped != 0 && this.selectedPage > -1 && this.selectedPage <= offsetY.size() - (0x81 ^ 0x80)) {
                  if (this.pendingState != -1) {
                     this.selectedPage = this.pendingState;
                  }

                  this.actionsItem.action.perform();
               }

               this.labels.reachedEdge = (0xb1 ^ 0xb1) != 0;
               this.kindB.reachedEdge = (0x19 ^ 0x19) != 0;
               this.kindC.reachedEdge = (0xae ^ 0xae) != 0;
            }
         } else if (!this.isActive) {
            LoadState lS;
            if ((lS = this.kindB.getState()).enabled || lS.visible) {
               this.selectedItem = lS.level;
               this.kindB.setPosition(this.selectedItem * (this.backEntries + (0x71 ^ 0x73)));
            }

            this.kindB.step();
            LoadState pageState;
            if ((pageState = this.kindC.getState()).enabled || pageState.visible) {
               this.selectedPage = pageState.level;
               this.kindC.setPosition(this.selectedPage * (this.backEntries + (0xb2 ^ 0xb0)));
            }

            this.kindC.step();
         } else {
            this.labels.getState();
            this.labels.step();
         }
      }

      super.onDestroy();
   }

   /**
    * Applies key flags. Each flag is cleared when it is read, so one press acts once. With the box
    * open, flags 2 and 8 scroll the text by 50 px. With it closed, they switch focus between the
    * skill strip (0) and the item strip (1), and flags 4 and 6 move the selection with
    * wrap-around.
    */
   public final void update() {
      if (this.isActive) {
         if (GameState.flagArray[0x68 ^ 0x6a]) {
            GameState.flagArray[0x33 ^ 0x31] = (0x11 ^ 0x11) != 0;
            this.labels.primaryPos -= 0x7a ^ 0x48;
            if (this.labels.primaryPos < 0) {
               this.labels.primaryPos = 0x8e ^ 0x8e;
            }
         } else if (GameState.flagArray[0x71 ^ 0x79]) {
            GameState.flagArray[0x55 ^ 0x5d] = (0x47 ^ 0x47) != 0;
            this.labels.primaryPos += 0x1e ^ 0x2c;
            if (this.labels.primaryPos > this.labels.primaryMax) {
               this.labels.primaryPos = this.labels.primaryMax;
            }
         }
      } else {
         if (GameState.flagArray[0xa7 ^ 0xa5]) {
            GameState.flagArray[0xac ^ 0xae] = (0x4f ^ 0x4f) != 0;
            this.accel -= 0xbc ^ 0xbd;
            if (this.accel < 0) {
               this.accel = (byte) (0x4f ^ 0x4f);
            }
         } else if (GameState.flagArray[0xd ^ 5]) {
            GameState.flagArray[8 ^ 0] = (0x9a ^ 0x9a) != 0;
            this.accel += 0x7c ^ 0x7d;
            if (this.accel > (0x76 ^ 0x77)) {
               this.accel = (byte) (0x25 ^ 0x24);
            }
         }

         if (GameState.flagArray[0xc4 ^ 0xc0]) {
            GameState.flagArray[0x64 ^ 0x60] = (0x3b ^ 0x3b) != 0;
            // Moving left from the first item wraps to the last one. For example, 5 items and
            // index 0 give index 4, and the strip scrolls to 4 × 28 = 112.
            if (this.accel == (0xb2 ^ 0xb3)) {
               this.selectedItem -= 0x65 ^ 0x64;
               if (this.selectedItem < 0) {
                  this.selectedItem = items.size() - (0x5a ^ 0x5b);
               }

               this.kindB.setPosition(this.selectedItem * this.backEntries);
            } else if (this.accel == 0) {
               this.selectedPage -= 0xab ^ 0xaa;
               if (this.selectedPage < 0) {
                  this.selectedPage = offsetY.size() - (0x65 ^ 0x64);
               }

               this.kindC.setPosition(this.selectedPage * this.backEntries);
            } else {
               this.flags -= 0x93 ^ 0x92;
               if (this.flags < 0) {
                  this.flags = this.spriteX.length - (0x73 ^ 0x72);
               }
            }
         } else if (GameState.flagArray[0xbe ^ 0xb8]) {
            GameState.flagArray[0x51 ^ 0x57] = (5 ^ 5) != 0;
            if (this.accel == (0x22 ^ 0x23)) {
               this.selectedItem += 0x32 ^ 0x33;
               if (this.selectedItem > items.size() - (0x48 ^ 0x49)) {
                  this.selectedItem = 0x95 ^ 0x95;
               }

               this.kindB.setPosition(this.selectedItem * this.backEntries);
            } else if (this.accel == 0) {
               this.selectedPage += 0x92 ^ 0x93;
               if (this.selectedPage > offsetY.size() - (0x1d ^ 0x1c)) {
                  this.selectedPage = 0x1c ^ 0x1c;
               }

               this.kindC.setPosition(this.selectedPage * this.backEntries);
            } else {
               this.flags -= 0xa8 ^ 0xa9;
               if (this.flags < 0) {
                  this.flags = this.spriteX.length - (0xa0 ^ 0xa1);
               }
            }
         }
      }

      super.update();
   }

   /**
    * True for key codes 0 to 4.
    */
   public static boolean isDigitKey(int keyCode) {
      if (keyCode >= 0 && keyCode <= (0x2d ^ 0x29)) {
         return (0x1a ^ 0x1b) != 0;
      }
      return (0x61 ^ 0x61) != 0;
   }

   /**
    * True for key codes 5 to 7, 155 and 156.
    */
   public static boolean isActionKey(int keyCode) {
      if (keyCode >= (0x7b ^ 0x7e) && keyCode <= (0xb ^ 0xc) || keyCode == (0x13 ^ 0x88) || keyCode == (0x16 ^ 0x8a)) {
         return (0x5e ^ 0x5f) != 0;
      }
      return (0x59 ^ 0x59) != 0;
   }

   /**
    * True for key codes 8 to 11, 66, 157, 158 and 245.
    */
   public static boolean isFunctionKey(int keyCode) {
      if (keyCode >= (1 ^ 9) && keyCode <= (0x5b ^ 0x50) || keyCode == (0xa7 ^ 0xe5) || keyCode == (0xac ^ 0x59) || keyCode == (0x12 ^ 0x8f)
            || keyCode == (0x1a ^ 0x84)) {
         return (0x1b ^ 0x1a) != 0;
      }
      return (0xbc ^ 0xbc) != 0;
   }

   /**
    * Compares the key code with GameConfig.phaseOver; isRightKey compares it with
    * GameConfig.phaseAlt.
    */
   public static boolean isLeftKey(int keyCode) {
      if (keyCode == GameConfig.phaseOver) {
         return (0x8c ^ 0x8d) != 0;
      }
      return (0x45 ^ 0x45) != 0;
   }

   public static boolean isRightKey(int keyCode) {
      if (keyCode == GameConfig.phaseAlt) {
         return (0xc3 ^ 0xc2) != 0;
      }
      return (0x46 ^ 0x46) != 0;
   }

   /**
    * Refills offsetY from the unready list and then the ready list, keeping entries whose config
    * phase suits the mode. The filter is phaseLoad for mode 0, phaseMenu for 2, phaseGame for 3,
    * phaseOver or phaseAlt for 4, and phase 0 for any other mode. It then reloads items for the
    * mode and picks frame by bonus.
    */
   private void rebuildLists(boolean clearItems, boolean restore) {
      offsetY.removeAllElements();
      // items is replaced further down in any case; with clearItems set, the old Vector is emptied
      // first, which also empties any other reference to it.
      if (clearItems) {
         items.removeAllElements();
      }

      Vector entries = CharacterSprite.pageItems;
      int size = entries.size();
      int boardFound = 0x5d ^ 0x5d;
      int infoFound = 0x32 ^ 0x32;
      int counterFound = 0x83 ^ 0x83;

      for (int index = 0x13 ^ 0x13; index < size; ++index) {
         SkillInfo info = (SkillInfo) entries.elementAt(index);
         GameConfig config = ImageBank.getConfig(info.skillId);
         if (this.mode == 0) {
            if (config.phase == GameConfig.phaseLoad) {
               // A chosen skill is carried over to the new SkillInfo with the same skillId when it
               // was unready; the found flags record that it is still listed.
               if (boardLabel != null && boardLabel.skillId == info.skillId && !boardLabel.ready) {
                  boardLabel = info;
                  boardFound = 0x7e ^ 0x7f;
               }

               offsetY.addElement(info);
            }
         } else if (this.mode == (0x2c ^ 0x2e)) {
            if (config.phase == GameConfig.phaseMenu) {
               if (boardLabel != null && boardLabel.skillId == info.skillId && !boardLabel.ready) {
                  boardLabel = info;
               }

               offsetY.addElement(info);
            }
         } else if (this.mode == (0x34 ^ 0x37)) {
            if (config.phase == GameConfig.phaseGame) {
               if (boardLabel != null && boardLabel.skillId == info.skillId && !boardLabel.ready) {
                  boardLabel = info;
               }

               offsetY.addElement(info);
            }
         } else if (this.mode == (0x59 ^ 0x5d)) {
            if (config.phase == GameConfig.phaseOver || config.phase == GameConfig.phaseAlt) {
               if (boardLabel != null && boardLabel.skillId == info.skillId && !boardLabel.ready && config.phase == GameConfig.phaseOver) {
                  boardLabel = info;
                  boardFound = 0x8c ^ 0x8d;
               }

               if (infoLabel != null && infoLabel.skillId == info.skillId && !infoLabel.ready && config.phase == GameConfig.phaseAlt) {
                  infoLabel = info;
                  infoFound = 2 ^ 3;
               }

               offsetY.addElement(info);
            }
         } else if (config.phase == 0) {
            if (boardLabel != null && boardLabel.skillId == info.skillId && !boardLabel.ready) {
               boardLabel = info;
               boardFound = 0x70 ^ 0x71;
            } else if (boardLabel == null && restore && level == info.skillId && !skipF) {
               boardLabel = info;
               boardFound = 0x9f ^ 0x9e;
            }

            if (infoLabel != null && infoLabel.skillId == info.skillId && !infoLabel.ready) {
               infoLabel = info;
               infoFound = 0xa ^ 0xb;
            } else if (infoLabel == null && restore && spareH == info.skillId && !skipH) {
               infoLabel = info;
               infoFound = 0xa9 ^ 0xa8;
            }

            if (counterLabel != null && counterLabel.skillId == info.skillId && !counterLabel.ready) {
               counterLabel = info;
               counterFound = 0x3c ^ 0x3d;
            } else if (counterLabel == null && restore && spareG == info.skillId && !skipG) {
               counterLabel = info;
               counterFound = 0x87 ^ 0x86;
            }

            offsetY.addElement(info);
         }
      }

      Vector readyEntries = CharacterSprite.incomingMessages;
      int readySize = readyEntries.size();
      int boardReady = 0x1e ^ 0x1e;
      int infoReady = 0x95 ^ 0x95;
      int counterReady = 0xaa ^ 0xaa;

      // Entries from incomingMessages are marked ready as they are added, which is why this pass
      // matches chosen skills that have the ready flag set.
      for (int index = 0x41 ^ 0x41; index < readySize; ++index) {
         SkillInfo info = (SkillInfo) readyEntries.elementAt(index);
         GameConfig config = ImageBank.getConfig(info.skillId);
         if (this.mode == 0) {
            if (config.phase == GameConfig.phaseLoad) {
               if (boardLabel != null && boardLabel.skillId == info.skillId && boardLabel.ready) {
                  boardLabel = info;
                  boardReady = 0x9e ^ 0x9f;
               }

               offsetY.addElement(info);
               info.ready = (0x3d ^ 0x3c) != 0;
            }
         } else if (this.mode == (0x4d ^ 0x4f)) {
            if (config.phase == GameConfig.phaseMenu) {
               if (boardLabel != null && boardLabel.skillId == info.skillId && boardLabel.ready) {
                  boardLabel = info;
               }

               offsetY.addElement(info);
               info.ready = (0x44 ^ 0x45) != 0;
            }
         } else if (this.mode == (0x5f ^ 0x5c)) {
            if (config.phase == GameConfig.phaseGame) {
               if (boardLabel != null && boardLabel.skillId == info.skillId && boardLabel.ready) {
                  boardLabel = info;
               }

               offsetY.addElement(info);
               info.ready = (0x83 ^ 0x82) != 0;
            }
         } else if (this.mode == (0x3f ^ 0x3b)) {
            if (config.phase == GameConfig.phaseOver || config.phase == GameConfig.phaseAlt) {
               if (boardLabel != null && boardLabel.skillId == info.skillId && boardLabel.ready && config.phase == GameConfig.phaseOver) {
                  boardLabel = info;
                  boardReady = 0x47 ^ 0x46;
               }

               if (infoLabel != null && infoLabel.skillId == info.skillId && infoLabel.ready && config.phase == GameConfig.phaseAlt) {
                  infoLabel = info;
                  infoReady = 0x3a ^ 0x3b;
               }

               offsetY.addElement(info);
               info.ready = (0x93 ^ 0x92) != 0;
            }
         } else if (config.phase == 0) {
            if (boardLabel != null && boardLabel.skillId == info.skillId && boardLabel.ready) {
               boardLabel = info;
               boardReady = 0x32 ^ 0x33;
            } else if (boardLabel == null && restore && level == info.skillId && skipF) {
               boardLabel = info;
               boardReady = 0x7e ^ 0x7f;
            }

            if (infoLabel != null && infoLabel.skillId == info.skillId && infoLabel.ready) {
               infoLabel = info;
               infoReady = 0x8c ^ 0x8d;
            } else if (infoLabel == null && restore && spareH == info.skillId && skipH) {
               infoLabel = info;
               infoReady = 0x73 ^ 0x72;
            }

            if (counterLabel != null && counterLabel.skillId == info.skillId && counterLabel.ready) {
               counterLabel = info;
               counterReady = 0x99 ^ 0x98;
            } else if (counterLabel == null && restore && spareG == info.skillId && skipG) {
               counterLabel = info;
               counterReady = 0x58 ^ 0x59;
            }

            offsetY.addElement(info);
            info.ready = (0x58 ^ 0x59) != 0;
         }
      }

      // Only mode 0 drops choices that were not matched again. Mode 0 never sets infoFound or
      // counterFound, so in that mode infoLabel and counterLabel are always cleared.
      if (this.mode == 0) {
         if (boardFound == 0 && boardReady == 0) {
            boardLabel = null;
         }

         if (infoFound == 0 && infoReady == 0) {
            infoLabel = null;
         }

         if (counterFound == 0 && counterReady == 0) {
            counterLabel = null;
         }
      }

      // Items per mode: modes 0 and 4 collect the other kinds of typeCode, mode 2 collects kind
      // typeCode at rank 1, mode 3 collects kind 0, and the remaining modes collect all available
      // items.
      if (this.mode != 0 && this.mode != (0x41 ^ 0x45)) {
         if (this.mode == (0xaa ^ 0xa8)) {
            items = Item2.collectByKindAndRank(typeCode, 0x95 ^ 0x94);
         } else if (this.mode == (0x32 ^ 0x31)) {
            items = Item2.collectByKind(0x13 ^ 0x13);
         } else {
            items = Item2.collectAvailable();
         }
      } else {
         items = Item2.collectOtherKinds(typeCode);
      }
      itemList = items;

      // The first item whose bonus equals frameHeight becomes the frame. When none matches, frame
      // keeps its previous value.
      for (int index = 0xa4 ^ 0xa4; index < items.size(); ++index) {
         Item2 item = (Item2) items.elementAt(index);
         if (frameHeight == item.bonus) {
            frame = item;
            return;
         }
      }

   }

   /**
    * Re-wraps the description when item info for the focused item arrives. Only the upper bound of
    * selectedItem is checked, so it relies on selectedItem not being negative.
    */
   public final void refreshDescription(int itemId) {
      Item2 item;
      if (this.selectedItem < items.size()
            && (item = (Item2) items.elementAt(this.selectedItem)) != null
            && item.bonus == itemId) {
         this.itemTexts = BitmapFont.fontList[0x6d ^ 0x6d].wrapText(item.buildLabel((0x9b ^ 0x9b) != 0), this.baseY - (0x76 ^ 0x7c));
      }

   }

   /**
    * Rebuilds the skill list and items without emptying the old item Vector, restores the stored
    * skills, and shows the status box.
    */
   public final void refreshItems() {
      this.rebuildLists((0x8f ^ 0x8f) != 0, (0xbc ^ 0xbd) != 0);
      this.counter = (0xa4 ^ 0xa5) != 0;
   }

   /**
    * Drops all slot choices and rebuilds with a cleared item list and no restore, so the slots
    * start empty apart from a frame match.
    */
   public final void clearSelection() {
      boardLabel = null;
      infoLabel = null;
      counterLabel = null;
      frame = null;
      this.rebuildLists((0x92 ^ 0x93) != 0, (0x13 ^ 0x13) != 0);
   }

   public final void start2() {
      super.start2();
   }

   /**
    * The overlay is recorded before the superclass runs, so paint and onDestroy already forward to
    * it.
    */
   public final void startWith(GameScreen4 c) {
      this.overlay = c;
      super.startWith(c);
   }

   // The skill and the item that the upgrade poller (Poller) sends its request for.
   static SkillInfo skill;
   static Item2 item;


   // ShowGameScreenAction's name for startWith: the panel opens over the given scene.
   public final void showScreen(GameScreen4 c) {
      startWith(c);
   }

   // StatusNotifier's name for startWith: the panel opens over the given scene.
   public final void setScreen(GameScreen4 c) {
      startWith(c);
   }

   // PlusRunner's names: itemList is the menu's item list (kept equal to items when the list is rebuilt); the
   // others are the bot's own choice for its combine request (the item, its bonus and the three stones with their
   // ids and ready flags), which the bot sets, sends and clears itself.
   public static Vector itemList = items;
   public static boolean enabled = true;
   public static Item2 selectedEntry;
   public static int activeBonus = -1;
   public static SkillInfo primary;
   public static SkillInfo secondary;
   public static SkillInfo tertiary;
   public static short primaryId = -1;
   public static short secondaryId = -1;
   public static short tertiaryId = -1;
   public static boolean primaryReady;
   public static boolean secondaryReady;
   public static boolean tertiaryReady;
}

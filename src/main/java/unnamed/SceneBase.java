/*
 * Provides the frame logic shared by screens that carry three labelled menu items along the bottom
 * of the display. Each update recounts the carried items into five static totals through demnl,
 * handles a tap on the banner strip and on the items, then runs the item matching a pressed key
 * flag. paint draws the global state, the three labels and a HUD marker, and rebuilds the middle
 * label each frame, either from those totals (as left by the last update) or from the player
 * sprite's indices.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class SceneBase {
   /**
    * The three items are drawn at the left, middle and right, and tabs 0, 1 and 2 in update select
    * them; a null item is neither drawn nor run.
    */
   public MenuItem topLayer;
   public MenuItem midLayer;
   public MenuItem bottomLayer;
   /**
    * Only used in update, where a non-null banner enables the banner-strip tap handling.
    */
   public static Image bannerImage;
   /**
    * Starts false and is set once GameState.pending has been cleared while unflipped, so that a
    * later flip back can set pending again.
    */
   boolean flagsArmed = (0x55 ^ 0x55) != 0;
   /**
    * The five totals are static and shared by every scene; demnl writes them and paint reads them.
    */
   public static int go;
   public static int sat;
   public static int ngoc;
   public static int mem;
   public static int vai;

   public void paint(Graphics g) {
      PlayerSprite boy = GameState.sharedState.channel;
      // The global state is drawn first so the labels and HUD image land on top of it.
      GameState.draw(g);
      if (this.topLayer != null) {
         BitmapFont.boldFont.drawString(g, this.topLayer.label, 0xc3 ^ 0xc6, GameState.height - GameScreen4.animDelay, 0x32 ^ 0x32);
      }

      if (this.midLayer != null) {
         BitmapFont.boldFont.drawString(g, this.midLayer.label, GameState.offsetX, GameState.height - GameScreen4.animDelay, 0x9a ^ 0x98);
      }

      if (this.bottomLayer != null) {
         BitmapFont.boldFont.drawString(g, this.bottomLayer.label, GameState.width - (0x88 ^ 0x8d), GameState.height - GameScreen4.animDelay, 0x95 ^ 0x94);
      }

      if (ItemListScreen.labels > 0) {
         g.drawImage(ImageBank.hudImage, GameState.width - (1 ^ 6), 0x2a ^ 0x2d, 0x61 ^ 0x62);
      }

      // On the shared state with BackState at one specific index, the middle label shows the total
      // picked by MenuThread.currentIndex (0 to 4); any other index keeps the previous label.
      if (GameState.current == GameState.sharedState && BackState.index == (0xf ^ 0xa)) {
         // The item is created with a null action, so it only holds a label; update skips items
         // whose action is null.
         if (this.midLayer == null) {
            this.midLayer = new MenuItem(StringDecoder.text(""), null);
         }

         if (MenuThread.currentIndex == 0) {
            this.midLayer.label = StringDecoder.text("") + go;
         } else if (MenuThread.currentIndex == (7 ^ 6)) {
            this.midLayer.label = StringDecoder.text("") + ngoc;
         } else if (MenuThread.currentIndex == (0xba ^ 0xb8)) {
            this.midLayer.label = StringDecoder.text("") + sat;
         } else if (MenuThread.currentIndex == (0x17 ^ 0x14)) {
            this.midLayer.label = StringDecoder.text("") + vai;
         } else if (MenuThread.currentIndex == (0x85 ^ 0x81)) {
            this.midLayer.label = StringDecoder.text("") + mem;
         }
      } else {
         if (this.midLayer == null) {
            this.midLayer = new MenuItem(StringDecoder.text(""), null);
         }

         // This overwrites any middle label set elsewhere, on every frame.
         this.midLayer.label = StringDecoder.text("") + boy.getBaseIndex() + StringDecoder.text("") + boy.variantA + StringDecoder.text("") + boy.variantB;
      }

   }

   // Sums the quantities of the carried items per material type.
   public static void demnl() {
      // All totals are reset first so repeated calls do not accumulate across frames.
      vai = 0x92 ^ 0x92;
      mem = 0x48 ^ 0x48;
      ngoc = 0x35 ^ 0x35;
      sat = 0x4a ^ 0x4a;
      go = 0xb3 ^ 0xb3;
      if (PlayerSprite.items != null) {
         for(int i = 0x49 ^ 0x49; i < PlayerSprite.items.size(); ++i) {
            SkillInfo so = (SkillInfo)PlayerSprite.items.elementAt(i);
            // Only five skill ids count, and each adds its cooldown; two id-74 items with
            // cooldowns 3 and 4 give sat = 7.
            switch(so.skillId) {
            case 67:
               vai += so.cooldown;
               break;
            case 74:
               sat += so.cooldown;
               break;
            case 81:
               ngoc += so.cooldown;
               break;
            case 88:
               go += so.cooldown;
               break;
            case 95:
               mem += so.cooldown;
            }
         }

      }
   }

   public void update() {
      if (GameState.sharedState != null && GameState.sharedState.channel != null) {
         demnl();
      }

      if (GameState.dirty) {
         // The tap must fall inside a strip at the top of the screen, around offsetX.
         if (bannerImage != null && GameState.isPointerInRect(GameState.offsetX - (0x23 ^ 0xb), 0x32 ^ 0x32, 0x26 ^ 0x76, 0x1f ^ 0xb)) {
            if (GameState.current == GameState.sharedState) {
               // Unflipped on the shared state, the tap opens a three-entry menu instead of
               // flipping; dirty stays set, so the item hit test below still sees the tap.
               if (!GameState.flipped) {
                  Vector<MenuItem> menu = new Vector<>();
                  menu.addElement(new MenuItem(StringDecoder.text(""), new ResetCanvasTask(this)));
                  menu.addElement(new MenuItem(StringDecoder.text(""), new CallbackHandler(this)));
                  menu.addElement(new MenuItem(StringDecoder.text(""), new RedrawTask(this)));
                  GameState.menu.setItems(menu, 0x41 ^ 0x42);
               } else {
                  if (this.flagsArmed) {
                     GameState.pending = (0x4d ^ 0x4c) != 0;
                  }

                  // Toggles flipped, relays the canvas through sizeChanged(0, 0), and clears dirty
                  // so the tap is not handled again.
                  GameState.flipped = !GameState.flipped ? true : (0xb2 ^ 0xb2) != 0;
                  GameState.canvas.sizeChanged(0xc2 ^ 0xc2, 0xbf ^ 0xbf);
                  GameState.dirty = (0x59 ^ 0x59) != 0;
               }
            } else {
               if (!GameState.flipped) {
                  // Flipping while GameContext.pending holds clears GameState.pending and arms the
                  // flag; flipping back while armed sets pending again.
                  if (GameContext.pending) {
                     this.flagsArmed = (0xb0 ^ 0xb1) != 0;
                     GameState.pending = (0x60 ^ 0x60) != 0;
                  }
               } else if (this.flagsArmed) {
                  GameState.pending = (0x8c ^ 0x8d) != 0;
               }

               GameState.flipped = !GameState.flipped ? (0x28 ^ 0x29) != 0 : (0x97 ^ 0x97) != 0;
               GameState.canvas.sizeChanged(0xa2 ^ 0xa2, 0x29 ^ 0x29);
               GameState.dirty = (0x2d ^ 0x2d) != 0;
            }
         }

         // The cursor must lie within a small distance of the target on both axes; dirty is
         // cleared only when an action actually runs.
         if (Math.abs(GameState.cursorX - GameState.targetX) <= (0x8e ^ 0x84) && Math.abs(GameState.cursorY - GameState.targetY) <= (0xf ^ 5)) {
            switch(GameState.currentTab()) {
            case 0:
               if (this.topLayer != null && this.topLayer.action != null) {
                  this.topLayer.action.perform();
                  GameState.dirty = (0x8d ^ 0x8d) != 0;
               }
               break;
            case 1:
               if (this.midLayer != null && this.midLayer.action != null) {
                  // The refresh runs before the middle item's action.
                  GameContext.refresh();
                  this.midLayer.action.perform();
                  GameState.dirty = (0x1f ^ 0x1f) != 0;
               }
               break;
            case 2:
               if (this.bottomLayer != null && this.bottomLayer.action != null) {
                  this.bottomLayer.action.perform();
                  GameState.dirty = (0x3c ^ 0x3c) != 0;
               }
            }
         }
      }

      // Key flags are checked in the order middle, top, bottom, and at most one is handled per
      // call. The handled flag is cleared after its action runs, but a set flag whose item has no
      // action stays set and blocks the flags after it.
      if (GameState.flagArray[0x1d ^ 0x18]) {
         if (this.midLayer != null && this.midLayer.action != null) {
            this.midLayer.action.perform();
            GameState.flagArray[0x17 ^ 0x12] = (0x23 ^ 0x23) != 0;
            return;
         }
      } else if (GameState.flagArray[0x50 ^ 0x5c]) {
         if (this.topLayer != null && this.topLayer.action != null) {
            this.topLayer.action.perform();
            GameState.flagArray[0x93 ^ 0x9f] = (0x11 ^ 0x11) != 0;
            return;
         }
      } else if (GameState.selecting) {
         if (GameState.flagArray[0xd ^ 0] && this.bottomLayer != null && this.bottomLayer.action != null) {
            this.bottomLayer.action.perform();
            GameState.flagArray[0x87 ^ 0x8a] = (0xaf ^ 0xaf) != 0;
            return;
         }
      } else if (GameState.flagArray[0xba ^ 0xb7] && this.bottomLayer != null && this.bottomLayer.action != null) {
         this.bottomLayer.action.perform();
         GameState.flagArray[0x7e ^ 0x73] = (0xb5 ^ 0xb5) != 0;
      }

   }
}

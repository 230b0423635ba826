/*
 * Shows a screen with two text fields whose contents can be kept in a record store, plus a
 * three-position focus cycle and a circling background. The constructor builds the fields and
 * reads the saved record: a boolean, then two UTF strings when it is true. It then lays the fields
 * out through onHide and builds the menu items. onSubmit and onRegister act on the field text, and
 * submitLogin sends it through PacketWriter. Each onDestroy call ticks the fields, moves the phase
 * on up/down keys and calls updateScroll. saveState writes the same layout the constructor reads.
 */
package unnamed;

import game.GameMidlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Graphics;

public final class GameScreen2 extends GameScreen4 {
   public TextInputField leftPane;
   public TextInputField rightPane;
   /**
    * Focus position, kept in 0..2: 0 focuses the first field, 1 the second, and 2 neither, with
    * fallbackLayer as the middle item.
    */
   int phase;
   /**
    * Despite its name this is a horizontal coordinate, the left edge shared by both fields; for
    * example, offsetX 120 gives 120 - 110/2 = 65.
    */
   private int anchorY;
   private int panelHeight;
   /**
    * When true, the stored record carries both field texts, and paint overlays frame 2 on the
    * marker; other classes reach it through getHasSave and setHasSave.
    */
   private boolean hasSave;
   private MenuItem fallbackLayer;
   private MenuItem defaultLayer;
   /**
    * Static, so it outlives the screen; the constructor replaces it with a stored string when one
    * exists.
    */
   public static String statusText = StringDecoder.decryptString("");
   private int offsetX;
   private int offsetY;
   private int baseOffsetX;
   private int baseOffsetY;
   /**
    * Scales the circular offset, whose product is shifted right by 10; a cosine value c gives
    * c*128>>10, that is c/8.
    */
   private int amplitude;
   private int angle;
   private int pulseTimer;
   /**
    * Counts up to 20 and then stops, so the hud position is set exactly once.
    */
   private int introTimer;

   // Positions both input fields around the screen centre.
   public final void onHide() {
      // The same value serves as both fields' width and as the span they are centred on.
      this.panelHeight = 110;
      this.anchorY = GameState.offsetX - this.panelHeight / 2;
      this.leftPane.width = this.panelHeight;
      this.leftPane.posY = GameState.offsetY - 13;
      this.rightPane.posY = GameState.offsetY + 23;
      this.rightPane.width = this.panelHeight;
      this.leftPane.posX = this.anchorY;
      this.rightPane.posX = this.anchorY;
   }

   public GameScreen2() {
      this.baseOffsetX = 160;
      this.baseOffsetY = 160;
      this.amplitude = 128;
      this.angle = 0;
      this.pulseTimer = 0;
      this.introTimer = 0;
      this.leftPane = new TextInputField();
      this.leftPane.height = GameScreen4.bannerY + 2;
      this.leftPane.focused = true;
      this.leftPane.setInputMode(3);
      this.leftPane.setText(StringDecoder.decryptString(""));
      this.rightPane = new TextInputField();
      this.rightPane.height = GameScreen4.bannerY + 2;
      this.rightPane.focused = false;
      this.rightPane.setInputMode(2);
      this.rightPane.setText(StringDecoder.decryptString(""));
      byte[] data;
      // When no record exists, hasSave stays false and both fields keep their initial text.
      if ((data = RecordStoreHelper2.readRecord(StringDecoder.decryptString(""))) != null) {
         DataInputStream input = new DataInputStream(new ByteArrayInputStream(data));

         try {
            // The read order must match saveState: the flag first, then the first field, then the
            // second.
            this.hasSave = input.readBoolean();
            if (this.hasSave) {
               this.leftPane.setText(input.readUTF());
               this.leftPane.adjustScroll();
               this.rightPane.setText(input.readUTF());
               this.rightPane.adjustScroll();
            }

            input.close();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // Layout runs after the saved text is set, so the fields start in their final positions.
      this.onHide();
      // A different label is chosen when the screen is wider than 200 pixels.
      this.defaultLayer = new MenuItem(GameState.width > 200 ? StringDecoder.decryptString("") : StringDecoder.decryptString(""), new DelegateCommand(this));
      this.midLayer = this.defaultLayer;
      this.fallbackLayer = new MenuItem(StringDecoder.decryptString(""), new FlagToggler(this));
      MenuItem backItem = new MenuItem(GameState.width > 200 ? StringDecoder.decryptString("") : StringDecoder.decryptString(""), new BackAction(this));
      if (GameState.introEnabled) {
         // A stored first byte of 1 marks the intro as done before the top item is built.
         if (RecordStoreHelper2.readFirstByte(StringDecoder.decryptString("")) == 1) {
            GameState.introDone = true;
         }

         this.topLayer = new MenuItem(StringDecoder.decryptString(""), new MenuCommand2(this, backItem));
      } else {
         this.topLayer = new MenuItem(StringDecoder.decryptString(""), new NotifyTask(this, backItem));
      }

      // The first field starts focused (phase 0), so its button is the initial bottom item.
      this.bottomLayer = this.leftPane.button;
      String stored;
      // Keeps the previous statusText when nothing is stored.
      statusText = (stored = RecordStoreHelper2.readString(StringDecoder.decryptString(""))) == null ? statusText : stored;
   }

   /**
    * Compares the trimmed, lowercased first-field text with decoded constants. One match shows the
    * GameMidlet values; another does nothing. Otherwise, a password equal to a decoded constant
    * moves focus to the second field (phase 1), and any other password starts StartupTask2.
    */
   protected final void onSubmit() {
      String login = this.leftPane.getText().toLowerCase().trim();
      String password = this.rightPane.getText();
      if (login.equals(StringDecoder.decryptString(""))) {
         GameState.showMessage(StringDecoder.decryptString("") + GameMidlet.exu + StringDecoder.decryptString("") + GameMidlet.exv + StringDecoder.decryptString("") + GameMidlet.exw + StringDecoder.decryptString("") + GameMidlet.initialCode);
      } else if (!login.equals(StringDecoder.decryptString(""))) {
         if (password.equals(StringDecoder.decryptString(""))) {
            this.phase = 1;
            this.leftPane.focused = false;
            this.rightPane.focused = true;
            this.bottomLayer = this.rightPane.button;
         } else {
            // StartupTask2 runs on its own thread, so this method returns at once and the message
            // shows while it works.
            Thread worker = new Thread(new StartupTask2(this, login, password));
            worker.start();
            GameState.setMessage(StringDecoder.decryptString(""), true);
         }
      }
   }

   /**
    * Branches the same way as onSubmit, but fills GameState.skillList with a confirm dialog and
    * makes it the active task, except for the first branch, which only shows a message.
    */
   protected final void onRegister() {
      String login = this.leftPane.getText().toLowerCase().trim();
      String password = this.rightPane.getText();
      if (login.equals(StringDecoder.decryptString(""))) {
         GameState.showMessage(StringDecoder.decryptString(""));
      } else if (password.equals(StringDecoder.decryptString(""))) {
         GameState.skillList.parseCommand(StringDecoder.decryptString(""), (MenuItem)null, new MenuItem(StringDecoder.decryptString(""), new StateResetter(this)), (MenuItem)null);
         GameState.activeTask = GameState.skillList;
      } else {
         GameState.skillList.hasTitle = false;
         // The dialog text embeds the login; RefreshTask2 and ShutdownAction2 back the two
         // choices.
         GameState.skillList.parseCommand(StringDecoder.decryptString("") + login + StringDecoder.decryptString(""), new MenuItem(StringDecoder.decryptString(""), new RefreshTask2(this)), (MenuItem)null, new MenuItem(StringDecoder.decryptString(""), new ShutdownAction2(this)));
         GameState.activeTask = GameState.skillList;
      }
   }

   protected final void submitLogin() {
      if (!SocketClient.getInstance().connected) {
         // Register needs the connection that the login (StartupTask2) would make.
         GameContext.resetScreen();
         GameState.setMessage(StringDecoder.decryptString(""), true);
         GameState.clearMessage();
      } else {
         GameState.setMessage(StringDecoder.decryptString(""), true);
      }

      // The request is sent in both branches, whether or not a connection already existed.
      PacketWriter.getInstance().sendStringPairWithInfo(this.leftPane.getText().toLowerCase(), this.rightPane.getText());
   }

   /**
    * Only the focused field sees the key first. In phase 2 neither field is focused, so every key
    * goes to the superclass.
    */
   public final boolean isKeyConsumed(int keyCode) {
      if (this.leftPane.focused) {
         if (this.leftPane.keyPressed(keyCode)) {
            return true;
         }
      } else {
         if (this.rightPane.focused && this.rightPane.keyPressed(keyCode)) {
            return true;
         }
      }

      return super.isKeyConsumed(keyCode);
   }

   /**
    * Draws back to front: stage layers, game state, logo, panel, labels, fields, marker, status,
    * and the superclass drawing last on top.
    */
   public final void paint(Graphics g) {
      StageScreen2.getInstance();
      StageScreen2.drawLayers(g);
      GameState.paint(g);
      g.drawImage(GameState.logoImage, GameState.offsetX, GameState.offsetY - 70, 3);
      ImageBank.drawPanel(g, GameState.offsetX - 70, GameState.offsetY - 50 + 15, 140, 100);
      BitmapFont.altFontList[0].drawString(g, StringDecoder.decryptString(""), this.anchorY + 5, GameState.offsetY - 26, 0);
      BitmapFont.altFontList[0].drawString(g, StringDecoder.decryptString(""), this.anchorY + 5, GameState.offsetY + 10, 0);
      this.leftPane.paint(g);
      // Restores the full-screen clip after each field paints, so the following drawing is not
      // limited to a field's area.
      g.setClip(0, 0, GameState.width, GameState.height);
      this.rightPane.paint(g);
      g.setClip(0, 0, GameState.width, GameState.height);
      // The marker uses frame 1 only in phase 2.
      ImageBank.hud.drawFrame(this.phase == 2 ? 1 : 0, this.anchorY + 12, GameState.offsetY + 54, 0, 3, g);
      if (this.hasSave) {
         ImageBank.hud.drawFrame(2, this.anchorY + 12, GameState.offsetY + 54, 0, 3, g);
      }

      BitmapFont.altFontList[0].drawString(g, StringDecoder.decryptString(""), this.anchorY + 23, GameState.offsetY + 47, 0);
      BitmapFont.boldFont.drawString(g, StringDecoder.decryptString("") + statusText, this.anchorY + 5, GameState.offsetY + 70, 0);
      super.paint(g);
   }

   public final void start2() {
      super.start2();
      // Layout is recomputed from the current GameState offsets each time the screen starts.
      this.onHide();
   }

   public final void onDestroy() {
      this.leftPane.tick();
      this.rightPane.tick();
      // After 20 calls the hud is moved to 40 pixels above the bottom of the screen.
      if (this.introTimer < 20) {
         ++this.introTimer;
         if (this.introTimer == 20) {
            GameState.sharedState.hud.f = 2;
            GameState.sharedState.hud.g = GameState.height - 40;
         }
      }

      if (GameState.flagArray[2]) {
         // Cycles 0..51 only while flagArray[2] is set.
         ++this.pulseTimer;
         if (this.pulseTimer >= 52) {
            this.pulseTimer = 0;
         }
      }

      int moved = 0;
      // Key 2 steps the phase down and key 8 steps it up, both wrapping; for example, 0 goes to 2
      // on key 2, and 2 goes to 0 on key 8.
      if (GameState.isKeyPressed(2)) {
         --this.phase;
         if (this.phase < 0) {
            this.phase = 2;
         }

         moved = 1;
      } else if (GameState.isKeyPressed(8)) {
         ++this.phase;
         if (this.phase > 2) {
            this.phase = 0;
         }

         moved = 1;
      }

      if (moved != 0) {
         if (this.phase == 1) {
            this.leftPane.focused = false;
            this.rightPane.focused = true;
            this.midLayer = this.defaultLayer;
         } else if (this.phase == 0) {
            this.leftPane.focused = true;
            this.rightPane.focused = false;
            this.midLayer = this.defaultLayer;
         } else {
            this.leftPane.focused = false;
            this.rightPane.focused = false;
            // With no field focused, the checks below leave bottomLayer null in phase 2.
            this.bottomLayer = null;
            this.midLayer = this.fallbackLayer;
         }
      }

      // Runs on every call, so bottomLayer also follows focus changes made elsewhere, such as
      // onSubmit moving focus to the second field.
      if (this.leftPane.focused) {
         this.bottomLayer = this.leftPane.button;
      } else if (this.rightPane.focused) {
         this.bottomLayer = this.rightPane.button;
      }

      this.updateScroll();
      super.onDestroy();
   }

   // Moves the background offset along a circle, one degree per tick.
   public final void updateScroll() {
      ++this.angle;
      // The angle takes the values 0..360, so one lap is 361 calls.
      if (this.angle > 360) {
         this.angle = 0;
      }

      this.offsetX = GeometryUtil.cosine(this.angle) * this.amplitude >> 10;
      this.offsetY = GeometryUtil.sine(this.angle) * this.amplitude >> 10;
      // The offsets circle around the base point (160, 160).
      GameScreen3.baseSpeed = this.offsetX + this.baseOffsetX;
      GameScreen3.counter2 = this.offsetY + this.baseOffsetY;
      GameState.sharedState.update();
   }

   public final void saveState() {
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      DataOutputStream output = new DataOutputStream(buffer);

      try {
         output.writeBoolean(this.hasSave);
         if (this.hasSave) {
            output.writeUTF(this.leftPane.getText());
            output.writeUTF(this.rightPane.getText());
         }

         // The record is written before the stream is closed; any exception is only printed,
         // leaving the stored record as it was.
         RecordStoreHelper2.writeRecord(StringDecoder.decryptString(""), buffer.toByteArray());
         output.close();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Static accessors let other classes read and change hasSave on a given screen.
    */
   static boolean getHasSave(GameScreen2 screen) {
      return screen.hasSave;
   }

   static void setHasSave(GameScreen2 screen, boolean hasSave) {
      screen.hasSave = hasSave;
   }

   // The members that the game-object callers (ActionHandler, ApplyDefaultsStep, CloseTask, DeferredSend, DeliverAction,
   // BagClearer ...) use on a GameScreen2. Nothing in the tree sets them yet.
   public Controller controller;
   public PlayerSprite player;
   public Actor2 target;
   public int selectedCode;
   public Constants panel;
   // The page whose tab GameResetAction puts back to the first (Constants.select).
   public Constants controls;

   // Hands a payload's last two bytes on for the entry id; the code shows no behaviour for it.
   final void deliver(int id, byte last, byte previous) {
   }

   // OrbitStartAction starts the orbit effect from state; NotifyPendingTask calls notifyPending, for which the
   // code shows no behaviour.
   public int state;

   final void notifyPending() {
   }

   // ScreenResetTask: a pending key (and the id it is for) handed on after a reset, -1 when none, and the
   // cursor it clears; the code shows no behaviour for handleKey and flushSprites.
   public Object cursor;
   public int keyCode = -1;
   public int currentId = -1;

   final void handleKey(int keyCode) {
   }

   final void flushSprites() {
   }

   // One update of the scene, as TickAdapter calls it.
   final void tick() {
      update();
   }

   // ValueCheckTask's message when it has no address to offer: the plain message.
   final void showText(String text) {
      GameState.showMessage(text);
   }
}

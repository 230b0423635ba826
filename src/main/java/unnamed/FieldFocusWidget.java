/*
 * Pairs two text input fields and moves focus between them on key 2 or 8, pointing ListItem2's
 * bottom layer at the focused field's button. On each update, the key check runs before either
 * field ticks, so a toggle takes effect in the same frame. Every key goes to both fields whatever
 * their focus, and paint draws two labels before the fields.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class FieldFocusWidget extends Widget {
   private final TextInputField first;
   private final TextInputField second;

   FieldFocusWidget(TextInputField first, TextInputField second) {
      this.first = first;
      this.second = second;
   }

   public final void update() {
      if(GameState.isKeyPressed(2) || GameState.isKeyPressed(8)) {
         // When the first field is not focused, even if neither one is, focus goes to the first
         // field.
         if(this.first.focused) {
            this.first.focused = false;
            this.second.focused = true;
            ListItem2.getInstance().bottomLayer = this.second.button;
         } else {
            this.first.focused = true;
            this.second.focused = false;
            ListItem2.getInstance().bottomLayer = this.first.button;
         }
      }

      this.first.tick();
      this.second.tick();
   }

   public final void handleKey(int key) {
      this.first.keyPressed(key);
      this.second.keyPressed(key);
   }

   public final void paint(Graphics graphics) {
      BitmapFont.boldFont.drawString(graphics, StringDecoder.decryptString(""), 10, 26, 0);
      BitmapFont.boldFont.drawString(graphics, StringDecoder.decryptString(""), 10, 61, 0);
      this.first.paint(graphics);
      // Resets the clip before the second field is painted, so it does not keep any clip left by
      // the first field's paint.
      graphics.setClip(0, 0, 140, 100);
      this.second.paint(graphics);
   }
}

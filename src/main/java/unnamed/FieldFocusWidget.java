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
      if(GameState.notify(2) || GameState.notify(8)) {
         if(this.first.focused) {
            this.first.focused = false;
            this.second.focused = true;
            ListItem2.getInstance().activeModel = this.second.model;
         } else {
            this.first.focused = true;
            this.second.focused = false;
            ListItem2.getInstance().activeModel = this.first.model;
         }
      }

      this.first.tick();
      this.second.tick();
   }

   public final void handleKey(int key) {
      this.first.handleKey(key);
      this.second.handleKey(key);
   }

   public final void paint(Graphics graphics) {
      BitmapFont.boldFont.drawString(graphics, StringDecoder.decryptString(""), 10, 26, 0);
      BitmapFont.boldFont.drawString(graphics, StringDecoder.decryptString(""), 10, 61, 0);
      this.first.drawField(graphics);
      graphics.setClip(0, 0, 140, 100);
      this.second.drawField(graphics);
   }
}

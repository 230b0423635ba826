/*
 * Paints a fixed image under a text input field and forwards each tick and key press to that
 * field.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class ImageWidget extends Widget
{
   ImageWidget(GameScreen3 screen, TextInputField child, Image image, int x)
   {
      this.child = child;
      this.image = image;
      this.x = x;
   }

   public final void update()
   {
      this.child.tick();
   }

   public final void paint(Graphics graphics)
   {
      // Anchor 0x11 is HCENTER|TOP, so the image is centred on x/2 (0x8c^0x8e is 2) at y 30.
      graphics.drawImage(this.image, this.x / (0x8c ^ 0x8e), 0x17 ^ 9, 0x4d ^ 0x5c);
      this.child.paint(graphics);
   }

   public final void handleKey(int key)
   {
      this.child.keyPressed(key);
   }

   private final TextInputField child;
   private final Image image;
   private final int x;
}

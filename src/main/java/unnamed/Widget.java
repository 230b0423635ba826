package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Base element holding position and size, with empty update, paint and key hooks.
 */
public class Widget {
   public int posX;
   public int posY;
   public int width;
   public int height;

   public void update() {
   }

   public void paint(Graphics g) {
   }

   public void handleKey(int key) {
   }
}

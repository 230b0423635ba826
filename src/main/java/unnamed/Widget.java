package unnamed;

import javax.microedition.lcdui.Graphics;

public class Widget {
   public void update() {
   }

   public void paint(Graphics g) {
   }

   public void handleKey(int key) {
   }
}

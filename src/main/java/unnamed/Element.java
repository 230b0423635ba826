package unnamed;

import javax.microedition.lcdui.Graphics;

public class Element {
  public int x;
  public int y;
  public boolean visible;
  
  public void update(){
	  
  }

  public void paint(Graphics g) {
    // default implementation: do nothing
  }
}

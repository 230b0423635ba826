package unnamed;

import javax.microedition.lcdui.Graphics;

public class Element {
  public int x;
  public int y;
  public boolean visible;
  // Set once the element has played out; its owner (a monster type) then drops it.
  public boolean finished;
  
  public void update(){
	  
  }

  public void paint(Graphics g) {
    // default implementation: do nothing
  }
}

/*
 * Holds a menu entry's label and the Action run for it; paint here draws nothing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class MenuItem {
    public String label;
    public Action action;
    
     public MenuItem(String text, Action action){
        this.label = text;
        this.action = action;
     }
     
    public void paint(Graphics graphics, int x, int y){};   
}

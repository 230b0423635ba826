package unnamed;

import javax.microedition.lcdui.Graphics;

public class MenuItem {
    public String text;
    public Action action;
    
     public MenuItem(String text, Action action){
        this.text = text;
        this.action = action;
     }
     
    public void draw(Graphics graphics, int x, int y){};   
}

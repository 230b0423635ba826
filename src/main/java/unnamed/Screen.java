/*
 * Base class whose subclasses supply layer drawing, a state setter, update and paint, plus a
 * public visible flag.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Screen {
	public boolean visible;

	public abstract void drawLayer(int z, int x, int y, int width, byte i, ActorSprite xDice,
			ActorSprite yDice);

	public abstract void setState(int s);

	public abstract void update();

	public abstract void paint(Graphics g);
}

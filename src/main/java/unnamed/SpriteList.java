package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class SpriteList extends Vector {
	public SpriteList() {
		// empty
	}

	public final void updateAll() {
		for (int index = size() - 1; index >= 0; index--) {
			AnimatedSprite5 sprite = (AnimatedSprite5) elementAt(index);

			if (sprite != null) {
				sprite.update();
				if (sprite.finished)
					removeElementAt(index);
			}
		}
	}

	public final void paintAll(Graphics g) {
		for (int index = 0; index < size(); index++) {
			AnimatedSprite5 sprite = (AnimatedSprite5) elementAt(index);
			if (sprite != null)
				sprite.draw(g);
		}
	}

	public static SpriteList sprites = new SpriteList();

	public static SpriteList tempSprites = new SpriteList();

	public static void addSprite(int spr, int x, int y) {
		tempSprites.addElement(new AnimatedSprite5(spr, x, y));
	}


	public static void addSprite(AnimatedSprite5 spr) {
		tempSprites.addElement(spr);
	}

	public static void addTempSprite(int spr, int x, int y) {
		sprites.addElement(new AnimatedSprite5(spr, x, y));
	}


	public static void addTempSprite(AnimatedSprite5 spr) {
		sprites.addElement(spr);
	}

	// The moving shots add themselves to tempSprites and leave it under this name.
	public static SpriteList events = tempSprites;

	// The other names its callers use: a hit or impact is added as addSprite does, a trail as addTempSprite.
	public static void spawn(int x, int y, int kind) {
		addSprite(x, y, kind);
	}

	public static void addEffect(int x, int y, int kind) {
		addSprite(x, y, kind);
	}

	public static void addImpact(int x, int y, int kind) {
		addSprite(x, y, kind);
	}

	public static void addTrail(int x, int y, int kind) {
		addTempSprite(x, y, kind);
	}

} // ~ SpriteList

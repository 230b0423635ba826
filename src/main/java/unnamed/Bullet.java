/*
 * A falling sprite that starts near a given point, speeds up on each update and is replaced by an
 * effect once it drops near its owner's idY; each update also sends a text signal just above it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class Bullet extends SpriteBase2
{
	// bullet coordinates
	private int x;
	private int y;

	// vertical velocity
	private int velocity;

	// actor whose idY marks where the fall ends
	private Actor2 owner;

	// number shown while falling; 0 shows the default text
	int value;

	private int[] region;

	public Bullet(Sprite bulletSprite, int startX, int startY, Actor2 owner)
	{
		int[] bullet = new int[4];
		bullet[2] = 24;
		bullet[3] = 24;

		this.velocity = 5;
		this.region = bullet;

		// The start is scattered by up to 15 pixels sideways and 20 pixels vertically.
		x = GameState.randomBetween(startX - 15, startX + 15);
		y = GameState.randomBetween(startY - 20, startY + 20);
		this.owner = owner;
	}

	public final void update()
	{
		y += this.velocity;
		// Velocity grows by 2 per update, so the steps run 5, 7, 9 and so on.
		velocity += 2;

		// Once the bullet is more than 15 pixels below the owner's idY, it leaves tempSprites and
		// an effect appears 5 pixels above it.
		if (y > owner.idY - 15)
		{
			EffectLayer.tempSprites.removeElement(this);
			EffectLayer.addSprite(x, y - 5, 30);
		}

		if (value != 0)
		{
			GameState.sharedState.sendSignal(StringDecoder.decryptString("") + value, 0, x, y - 15, 1, -2);
		}
		else
		{
			GameState.sharedState.sendSignal(StringDecoder.decryptString(""), 0, x, y - 15, 1, -2);
		}
	}

	public final void draw(Graphics g)
	{
		if (ImageBank.getImage(3 + 1) != null)
		{
			// The 24x24 region is rotated 90 degrees (transform 5) and centred on x, y (anchor 3).
			g.drawRegion(ImageBank.getImage(2 + 2), region[0], region[1],
				region[2], region[3], 5, x, y, 3);
		}
	}
}

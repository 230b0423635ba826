/*
 * Sprite that homes in on an actor, leaving a trail of temporary sprites, then plays short bursts
 * at the actor and removes itself from the sprite list. draw is empty, so all its visuals come
 * from the temporary sprites it adds.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class SeekingShot extends AnimatedSprite5
{
	private ActorSprite target;
	/**
	 * Set once the shot is within 10 units of the target; it switches update from flying to
	 * bursting.
	 */
	private boolean done;
	private boolean mirrored;
	private int hitCount;
	
	public SeekingShot(ActorSprite target, int x, int y, boolean mirrored)
	{
		this.done = false;
		this.hitCount = 0;
		this.posX = x;
		this.posY = y;
		this.target = target;
		this.mirrored = mirrored;
	}
	
	// A monster's owner, as StageScreen hands it over (Enemy.owner is an Actor2): the actor it seeks.
	public SeekingShot(Actor2 target, int x, int y, boolean mirrored)
	{
		this((ActorSprite) target, x, y, mirrored);
	}
	
	public final void update()
	{
		if(!this.done)
		{
			// Each update moves the shot 10 units toward the target; y is negated for the angle
			// and again for the step, and the shift by 10 undoes the fixed-point scale of cosine
			// and sine.
			int angle = GeometryUtil.atan2Degrees(this.target.idX - this.posX, -(this.target.idY - this.posY));
			int stepX = (10 * GeometryUtil.cosine(angle)) >> 10;
			int stepY = -(10 * GeometryUtil.sine(angle)) >> 10;
			this.posX += stepX;
			this.posY += stepY;
			SpriteList.addTempSprite(this.posX, this.posY, this.mirrored ? 35 : 4);
			if(GeometryUtil.distance(this.posX, this.posY, this.target.idX, this.target.idY) <= 10)
			{
				this.done = true;
			}
		}
		else if(GameState.tick % 2 == 0)
		{
			// On every other tick, five sprites appear at random offsets of roughly ±20 in x and
			// ±10 in y around the target; the shot removes itself once hitCount reaches 4.
			for(int i = 0; i < 5; ++i)
			{
				byte offsetX = (byte)(20 - Lookup.random(40));
				byte offsetY = (byte)(10 - Lookup.random(20));
				SpriteList.addTempSprite(this.target.idX + offsetX, this.target.idY + offsetY, 35);
			}
			
			++this.hitCount;
			if(this.hitCount > 3)
			{
				SpriteList.sprites.removeElement(this);
			}
		}
	}

	public final void draw(Graphics graphics)
	{
		
	}
	
}

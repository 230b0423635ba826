/*
 * Emitter that periodically spawns AnimatedSprite effects from an origin, which can follow an
 * actor, and adds them to the shared effects list. Each update advances a frame timer; when it
 * equals frameInterval, a sprite is built and placed by mode, then counted. After maxCount spawns
 * the emitter removes itself from GameScreen3.emitters; a maxCount of -1 means no limit. The
 * static registry holds SpriteFrame entries, and update does nothing unless one of them matches
 * spriteId.
 */
package unnamed;

import java.util.Vector;

public final class SpriteRegistry
{
	public short spriteId;
	public short maxCount;
	public short frameInterval;
	public short spawnCode;
	public short originX;
	public short originY;
	public short frameTimer;
	private short elapsedCount;
	private short frameIndex;
	public short tileIndex;
	public byte mode;
	public short[] offsetsX;
	public short[] offsetsY;
	public byte kind;
	/**
	 * findBySpriteId casts every element to SpriteFrame, so only SpriteFrame objects may be stored
	 * here.
	 */
	public static Vector registry = new Vector();

	
	public SpriteRegistry()
	{
		this.frameTimer = 0;
		this.elapsedCount = 0;
		this.frameIndex = 0;
	}
	
	public final void update()
	{
		SpriteFrame frame;
		if((frame = findBySpriteId(this.spriteId)) == null)
		{
			return;
		}
		
		else
		{
			// For kind 0 the origin follows the actor whose id is tileIndex; if no such actor
			// exists, the last origin is kept.
			if(this.kind == 0)
			{
				Actor2 actor = GameState.sharedState.getActor(this.tileIndex);
				if(actor != null)
				{
					this.originX = actor.idX;
					this.originY = actor.idY;
				}
			}
			
			// With frameInterval 3, the first spawn comes on the fourth update; the timer is then
			// reset to 0 and raised to 1, so later spawns come every third update.
			if(this.frameTimer == this.frameInterval)
			{
				this.frameTimer = 0;
				AnimatedSprite sprite;
				(sprite = new AnimatedSprite()).spriteId = this.spriteId;
				sprite.tileIndex = this.tileIndex;
				sprite.kind = this.kind;
				switch(this.mode)
				{
					
				case 0:
					sprite.idX = this.originX;
					sprite.idY = this.originY;
					break;
					
					// Random speed and direction
				case 1:
					// The shift by 10 removes the fixed-point scale of cosine and sine, and y is
					// negated for screen coordinates.
					int speed = Lookup.random(this.spawnCode);
					int angle = Lookup.random(360);
					int velocityX = speed * GeometryUtil.cosine(GeometryUtil.toAngle(angle)) >> 10;
					int velocityY = -(speed * GeometryUtil.sine(GeometryUtil.toAngle(angle))) >> 10;
					sprite.idX = this.originX;
					sprite.idY = this.originY;
					sprite.velocityX = (short)velocityX;
					sprite.velocityY = (short)velocityY;
					break;
				
					// Offsets taken from the tables in turn
				case 2:
					sprite.idX = this.originX;
					sprite.idY = this.originY;
					// Kind 0 uses the table entries as velocities; other kinds use them as fixed
					// offsets from the origin.
					if(this.kind == 0)
					{
						sprite.velocityX = this.offsetsX[this.frameIndex];
						sprite.velocityY = this.offsetsY[this.frameIndex];
					}
					else
					{
						sprite.idX += this.offsetsX[this.frameIndex];
						sprite.idY += this.offsetsY[this.frameIndex];
					}
				}
				
				this.elapsedCount += 1;
				this.frameIndex += 1;
				// frameIndex wraps at the length of offsetsX and also indexes offsetsY, so
				// offsetsY needs at least that length.
				if(this.offsetsX != null && this.frameIndex >= this.offsetsX.length)
				{
					this.frameIndex = 0;
				}
				
				// Remove this emitter once the spawn limit is reached
				if(this.maxCount != -1 && this.elapsedCount >= this.maxCount)
				{
					// The emitter is removed before the sprite is added below, so its last spawn
					// still appears.
					GameScreen3.emitters.removeElement(this);
				}
				
				// Only kinds 0 and 1 reach the effects list; sprites of any other kind are built
				// and then discarded.
				switch(this.kind)
				{
				case 0:
				case 1:
					GameState.sharedState.effects.addElement(sprite);
				}
			}
			
			this.frameTimer += 1;
		}
	}

	/**
	 * Linear search of registry for the first SpriteFrame with this id; it returns null when none
	 * matches.
	 */
	public static SpriteFrame findBySpriteId(short spriteId)
	{
		for(int index = 0; index < registry.size(); index++)
		{
			SpriteFrame frame;
			if((frame = (SpriteFrame)registry.elementAt(index)).spriteId == spriteId)
			{
				return frame;
			}
		}
		
		return null;
	}
	
}

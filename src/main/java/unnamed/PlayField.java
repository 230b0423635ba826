/*
 * Animates and draws one actor whose update picks the frame row kindB from its action and from
 * frameWidth, and which owns a list of child sprites that it spawns, updates and paints. init must
 * run first, because paint and paintAt look up the type it sets in Lookup.entries. setVelocity
 * switches to action 5, which scatters up to fifteen AnimatedSprite6 objects around the actor.
 * onSpawn hands over a target list and starts action 3, a six-tick sequence that emits effect
 * sprites and then applies one of three outcomes to every target before falling back to action 2.
 */
package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class PlayField extends Enemy
{
	/**
	 * Child sprites added by action 5; update advances each one and drops it once finished, and
	 * paint draws them after the actor itself.
	 */
	private Vector actors;
	/**
	 * Targets handed in by onSpawn and kept by reference, so later changes to that Vector are seen
	 * here; the end of action 3 walks it.
	 */
	private Vector enemies;
	/**
	 * Four rows of six frame indices, indexed by frameWidth and then timer for action 2; row 1 is
	 * {4,4,4,5,5,5} and the others are {0,0,0,1,1,1}.
	 */
	private byte[][] frameTable2;
	/**
	 * Four rows of six frame indices for action 3; row 1 holds only 6 and the others only 2.
	 */
	private byte[][] enemyFrameTable;
	/**
	 * Counts action-5 spawns; only the constructor and that branch write it, so the actor spawns
	 * at most fifteen children over its life.
	 */
	private byte spawnTimer;
	private byte spawnMode;
	
	public PlayField()
	{
		actors = new Vector();
		enemies = new Vector();
		
		byte[][] table = new byte[0x6c ^ 0x68][];
		byte[] array = new byte[0xc1 ^ 0xc7];
		array[0x16 ^ 0x15] = (byte)(7 ^ 6);
		array[0xb ^ 0xf] = (byte)(0xc ^ 0xd);
		array[0x6c ^ 0x69] = (byte)(0x19 ^ 0x18);
		table[0x10 ^ 0x10] = array;
		byte[] array2 = new byte[0x8e ^ 0x88];
		array2[0x5a ^ 0x5a] = (byte)(0x89 ^ 0x8d);
		array2[0x4a ^ 0x4b] = (byte)(0x9c ^ 0x98);
		array2[0x98 ^ 0x9a] = (byte)(0x73 ^ 0x77);
		array2[0x69 ^ 0x6a] = (byte)(0x1d ^ 0x18);
		array2[0x1e ^ 0x1a] = (byte)(5 ^ 0);
		array2[0x1b ^ 0x1e] = (byte)(0xa1 ^ 0xa4);
		table[0x71 ^ 0x70] = array2;
		byte[] array3 = new byte[0x39 ^ 0x3f];
		array3[0x57 ^ 0x54] = (byte)(0x7e ^ 0x7f);
		array3[0x82 ^ 0x86] = (byte)(0x16 ^ 0x17);
		array3[0x2d ^ 0x28] = (byte)(0xa6 ^ 0xa7);
		table[0x8f ^ 0x8d] = array3;
		byte[] array4 = new byte[0x3b ^ 0x3d];
		array4[0x1f ^ 0x1c] = (byte)(0x28 ^ 0x29);
		array4[0x95 ^ 0x91] = (byte)(0x52 ^ 0x53);
		array4[0xbc ^ 0xb9] = (byte)(0xa9 ^ 0xa8);
		table[0x5a ^ 0x59] = array4;
		frameTable2 = table;
		
		byte[][] table2 = new byte[0x52 ^ 0x56][];
		byte[] array5 = new byte[0x13 ^ 0x15];
		array5[0x6f ^ 0x6f] = (byte)(0x13 ^ 0x11);
		array5[0x6e ^ 0x6f] = (byte)(5 ^ 7);
		array5[0x3a ^ 0x38] = (byte)(0x92 ^ 0x90);
		array5[0x78 ^ 0x7b] = (byte)(0xbb ^ 0xb9);
		array5[0x4f ^ 0x4b] = (byte)(0x28 ^ 0x2a);
		array5[0x6e ^ 0x6b] = (byte)(0x1e ^ 0x1c);
		table2[0x14 ^ 0x14] = array5;
		byte[] array6 = new byte[0x39 ^ 0x3f];
		array6[0x5d ^ 0x5d] = (byte)(0x8e ^ 0x88);
		array6[0x48 ^ 0x49] = (byte)(0x1b ^ 0x1d);
		array6[0xc3 ^ 0xc1] = (byte)(0x62 ^ 0x64);
		array6[0xf ^ 0xc] = (byte)(0xa4 ^ 0xa2);
		array6[3 ^ 7] = (byte)(0x2e ^ 0x28);
		array6[0xa2 ^ 0xa7] = (byte)(0x53 ^ 0x55);
		table2[0xa2 ^ 0xa3] = array6;
		byte[] array7 = new byte[0xab ^ 0xad];
		array7[0x8c ^ 0x8c] = (byte)(0xa7 ^ 0xa5);
		array7[0x5e ^ 0x5f] = (byte)(0x20 ^ 0x22);
		array7[0x20 ^ 0x22] = (byte)(0x4d ^ 0x4f);
		array7[0xc8 ^ 0xcb] = (byte)(6 ^ 4);
		array7[0xc3 ^ 0xc7] = (byte)(0xd ^ 0xf);
		array7[0x50 ^ 0x55] = (byte)(0x99 ^ 0x9b);
		table2[0x44 ^ 0x46] = array7;
		byte[] array8 = new byte[0x4b ^ 0x4d];
		array8[0x98 ^ 0x98] = (byte)(0x32 ^ 0x30);
		array8[4 ^ 5] = (byte)(0x83 ^ 0x81);
		array8[9 ^ 0xb] = (byte)(0x19 ^ 0x1b);
		array8[0x55 ^ 0x56] = (byte)(0xb5 ^ 0xb7);
		array8[0xb7 ^ 0xb3] = (byte)(0x10 ^ 0x12);
		array8[0x45 ^ 0x40] = (byte)(0xb9 ^ 0xbb);
		table2[0xbf ^ 0xbc] = array8;
		enemyFrameTable = table2;
		spawnTimer = (byte)(0x21 ^ 0x21);
	}
	
	public final void paint(final Graphics graphics) {
		// While baseY is set, only the overlay is drawn.
		if (!baseY) {
			if (Lookup.entries[type] != null && Lookup.entries[type].image != null) {
				if (backEntries != null)
				{
					for (int i = 0; i < backEntries.size(); ++i)
					{
						((Drawable)(backEntries.elementAt(i))).drawFrame(graphics, idX, idY);
					}
				}
				LookupEntry animData = Lookup.entries[type];
				int x = 0xc ^ 0xc;
				int width = Lookup.entries[type].width;
				// The sheet stacks frames vertically, so frame kindB starts kindB heights down,
				// e.g. frame 4 with height 30 starts at y 120.
				int yOffset = kindB * Lookup.entries[type].height;
				int height = Lookup.entries[type].height;
				// Transform 2 is Sprite.TRANS_MIRROR, used only when frameWidth is 3.
				int transform = (this.frameWidth == (0x44 ^ 0x47)) ? (0x23 ^ 0x21) : (0x2c ^ 0x2c);
				
				// Anchor 33 is HCENTER|BOTTOM, so (idX, idY) is the actor's bottom-centre point.
				graphics.drawRegion(animData.image, x, yOffset, width, height, transform, idX, idY, 0x5a ^ 0x7b);
				if (frontEntries != null)
				{
					for (int i = 0; i < frontEntries.size(); ++i)
					{
						((Drawable)(frontEntries.elementAt(i))).drawFrame(graphics, idX, idY);
					}
				}
			}
			final Graphics graphics3 = graphics;
			final PlayField playField = this;
			for (int size = playField.actors.size(), j = 0; j < size; ++j) {
				AnimatedSprite6 gameObject;
				if ((gameObject = (AnimatedSprite6)playField.actors.elementAt(j)) != null) {
					gameObject.paint(graphics3);
				}
			}
		}
		super.drawOverlay(graphics);
	}
	
	public final void paintAt(final Graphics graphics, final int n, final int n2) {
		try {
			if (Lookup.entries[type] != null && Lookup.entries[type].image != null) {
				LookupEntry animData = Lookup.entries[type];
				int x = 0x53 ^ 0x53;
				int width = Lookup.entries[type].width;
				int yOffset = kindB * Lookup.entries[type].height;
				int height = Lookup.entries[type].height;
				// Frame kindB is drawn at the top-left corner (anchor 0), shifted left by the
				// entry's offsetX.
				graphics.drawRegion(animData.image, x, yOffset, width, height, 0xa6 ^ 0xa6, n - Lookup.entries[type].offsetX, 0x31 ^ 0x31, 0x83 ^ 0x83);
				// Icon data[kindC] is a 16-by-16 cell at x = index*16 in iconSheet, e.g. index 3
				// starts at 48, and is drawn at (n-15, 23) with anchor TOP|LEFT.
				graphics.drawRegion(Lookup.iconSheet, data[kindC] << (0xa ^ 0xe), 0x23 ^ 0x23, 0x4c ^ 0x5c, 0x68 ^ 0x78, 0x1e ^ 0x1e, n - (0x48 ^ 0x47), 0xba ^ 0xad, 0x30 ^ 0x24);
			}
		}
		catch (Exception ex) {}
	}
	
	public final void applyLayout() {
	}
	
	public final void attachContext(final Sprite sprite) {
		super.attachContext(sprite);
	}
	
	@Override
	public final void setVelocity(final int n, final int n2) {
		// Both arguments are ignored; any call starts the action-5 spawn burst.
		this.action = (0x41 ^ 0x44);
	}
	
	public final void update() {
		for (int i = 0; i < actors.size(); ++i) {
			AnimatedSprite6 gameObject;
			if ((gameObject = (AnimatedSprite6)actors.elementAt(i)) != null) {
				gameObject.update();
				if (gameObject.finished) {
					// Removing while the index moves on is why allDone is checked right after each
					// removal.
					actors.removeElement(gameObject);
					if (actors.size() == 0) {
						allDone = ((0x7a ^ 0x7b) != 0);
					}
				}
			}
		}
		applyLayout_();
		// Actions 0 and 4 only pick a standing frame, 0/4 or 3/7 depending on whether frameWidth
		// is 1; any other value leaves kindB as it is.
		switch (action) {
		default:
			break;
		
		case 4:
			if (frameWidth != (0x5a ^ 0x5b))
			{
				kindB = 0x6d ^ 0x6e;
				break;
			}
			kindB = 0xb9 ^ 0xbe;
			break;
		case 0:
			if (frameWidth != (0x95 ^ 0x94)) {
				kindB = 0x76 ^ 0x76;
				break;
			}
			kindB = 0x53 ^ 0x57;
			break;
		

		case 5:
			kindB = 0x8e ^ 0x8e;
			
			PlayField parent = this;
			
			if (parent.spawnTimer < (0x2a ^ 0x25))
			{
				parent.spawnTimer += 0xb3 ^ 0xb2;
				
				// Seeding from the clock on each tick gives offsets 0..24 in x and 0..34 in y, so
				// children land from 12 left to 12 right of idX and from 30 above to 4 below idY.
				Random rand = new Random(System.currentTimeMillis());
				
				int randA = rand.nextInt() % (0x58 ^ 0x41);
				int randB = rand.nextInt() % (0x2c ^ 0xf);
				
				parent.actors.addElement(new AnimatedSprite6(
						parent.idX - (0x3b ^ 0x37) + GeometryUtil.abs(randA), 
						parent.idY - (0x11 ^ 0xf) + GeometryUtil.abs(randB),
						0x6c ^ 0x6c));
			}
			
			break;
			
		case 2:
			++this.timer;
			// Timer wraps after index 5, so the row is cycled every six ticks; frameWidth must be
			// 0..3 to index the table.
			if (this.timer > this.frameTable2[this.frameWidth].length - (0x2c ^ 0x2d)) {
				this.timer = 0x27 ^ 0x27;
			}
			this.kindB = this.frameTable2[this.frameWidth][this.timer];
			if (!this.baseY)
			{
				wander();
			}
				
			break;
		case 3:
			++this.timer;

			// Every third tick places five effect sprites of kind 4 at (±20, -14), (±20, -4) and
			// (0, +4) around the actor.
			if (timer % (0x6b ^ 0x68) == 0)
			{
				Stage3.addTempSprite(idX - (0x48 ^ 0x5c), idY - (0x49 ^ 0x47), 0x51 ^ 0x55);
				Stage3.addTempSprite(idX + (0x73 ^ 0x67), idY - (0xaa ^ 0xa4), 0x52 ^ 0x56);
				Stage3.addTempSprite(idX - (0x85 ^ 0x91), idY - (0x47 ^ 0x43), 0x3c ^ 0x38);
				Stage3.addTempSprite(idX + (0x28 ^ 0x3c), idY - (0x44 ^ 0x40), 0x8e ^ 0x8a);
				Stage3.addTempSprite(idX, idY + (0xc3 ^ 0xc7), 0x54 ^ 0x50);
			}

			if (spawnMode == 0 && this.timer == (0x1e ^ 0x1f))
			{
				int dX;
				
				// dY works out to -22 and dX to +10 when frameWidth is 3 or -10 otherwise.
				int dY = 0xc0 ^ 0xffffff2a;

				
				if (frameWidth == (0x46 ^ 0x45)) {
					dX = 0x47 ^ 0x4d;
				} else {
					dX = 0xba ^ 0xffffff4c;
				}
				
				if (frameWidth != (0x52 ^ 0x53))
				{
					Stage3.addSprite(idX + dX, idY + dY, 0x10 ^ 0x35);
				}
				
				
			}
			
			// After the sixth frame, timer reaches 6 and the target effect fires once.
			if (this.timer > this.enemyFrameTable[this.frameWidth].length - (0xbb ^ 0xba)) 
			{
				// spawnMode picks the effect applied to every target once the animation ends
				if (spawnMode == 0)
				{
					for (int i = 0; i < this.enemies.size(); ++i)
					{
						Actor2 actor;
						int dX;
						int dY;
						
						actor = (Actor2)this.enemies.elementAt(i);
						

						dY = 0x58 ^ 0xffffffb2;

						if (frameWidth == (0x2f ^ 0x2c))
						{
							dX = 0x5b ^ 0x51;
						}
						else
						{
							dX = 0x3e ^ 0xffffffc8;
						}
						
						Stage3.addSprite(idX + dX, idY + dY, 0x9f ^ 0x94);
						
						// The signal carries the same offsets, (±10, -22), together with
						// frameWidth and the target's kind.
						GameState.sharedState.sendSignal(this, actor, dX, 0xac ^ 0xffffff46, this.frameWidth, actor.kind, 0x45 ^ 0x45);
					}
				}
				else if (spawnMode == 1)
				{
					for (int i = 0; i < this.enemies.size(); ++i)
					{

						// Mode 1 attacks each target with the value 30.
						GameScreen3.attack(this, (Actor2)this.enemies.elementAt(i), 0x9c ^ 0x82);
					}
				}
				else
				{
					for (int i = 0; i < this.enemies.size(); ++i)
					{
						Actor2 actor;
						
						actor = (Actor2)this.enemies.elementAt(i);
						
						if (actor != null)
						{
							int sig = actor.kind;
							
							actor.destroy();
							
							// The signal is placed 15 pixels above the target's bottom edge, with
							// the target's kind appended to its text.
							GameState.sharedState.sendSignal(new StringBuffer(TextUtil.decode("")).append(sig).toString(), 0x63 ^ 0x63, actor.idX, actor.idY + actor.height - (0x52 ^ 0x5d), 0xb1 ^ 0xb0, 0x83 ^ 0xffffff7d);
							
							int count = 6 ^ 0xc;
							
							for (int j = 0xb7 ^ 0xb7; j < count; ++j)
							{
								// Ten debris sprites of kind 28 scatter from 12 left to 12 right
								// of the target and from 30 above to 4 below its idY.
								int dX = Actor2.rng.nextInt() % (0x1b ^ 2);
								int dY = Actor2.rng.nextInt() % (0x70 ^ 0x53);
								
								Stage3.addSprite(actor.idX - (0xbd ^ 0xb1) + GeometryUtil.abs(dX), actor.idY - (0x82 ^ 0x9c) + GeometryUtil.abs(dY), 0xa5 ^ 0xb9);
							}
						}
					} 
				}

				// Resetting before the lookup below keeps the index at 0..5; without it, index 6
				// would overrun the six-entry row.
				this.timer = 0x26 ^ 0x26;
				action = 0x77 ^ 0x75;
			}
			this.kindB = this.enemyFrameTable[this.frameWidth][this.timer];

			break;
		}
		finishUpdate();
	}

	public final void onSpawn(Vector enemies, byte mode)
	{
		this.enemies = enemies;
		
		// Starts action 3 at its first tick, with no movement and spawnMode 0, 1 or another value
		// choosing the final outcome.
		action = (0x6d ^ 0x6e);
		this.velocityX = this.velocityY = 0xba ^ 0xba;
		this.timer = 0xba ^ 0xba;
		this.spawnMode = mode;
	}

	public final void init(final BlockHeader blockHeader) {
		super.init(blockHeader);
		// Copies typeIndex, set by the parent init, into the type used for drawing.
		this.type = this.typeIndex;
	}

	// The enemy type the field draws (typeIndex, as init sets it), the state its update runs, and whether the
	// last of its own sprites has played out.
	private short type;
	/**
	 * setVelocity sets 5, onSpawn sets 3, and the end of action 3 sets 2.
	 */
	private byte action;
	private boolean allDone;
}

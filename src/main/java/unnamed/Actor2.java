package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public abstract class Actor2 {
	public boolean		enabled;
	public byte			kind;
	public short		channelId		= (short) 32001;
	public short		slotA			= -1;
	public short		slotB			= -1;
	public short		cursor2			= -1;
	public short		idX;
	public short		idY;
	public short		savedPhase;
	public short		anchorX;
	public short		anchorY;
	public short		spanX;
	public short		spanY;
	public byte			indexA			= -1;
	public byte			indexB			= -1;
	public byte			indexC			= -1;
	public byte			phase;
	public byte			channelType;
	public boolean		ready;
	public boolean		locked;
	public boolean		moved;
	public long			startedAt;
	public Bubble		bubble;
	public String		label;
	public boolean		flagC			= false;
	public int			selectedIndex	= -1;
	public Vector		children		= (new Vector());
	public short		tickCount;
	public long			lastTick;
	public short		offsetZ			= (short) (16 ^ 16);

	public boolean		hidden;
	public boolean		stuck			= true;
	// The code a GameScreen2 target is picked by (ApplyDefaultsStep); nothing in the tree sets it yet.
	public int			code;
	// The mark CountdownEntity gives itself (10), by which BoundsClamp finds the countdowns among the actors.
	public byte			cF;

	public Actor2() {
		System.currentTimeMillis();
	}

	public void onLaunchFull(int first, int second, int third, long time, boolean optionA, boolean optionB,
			boolean optionC, int amount, byte typeA, byte typeB) {
	}

	public void onHit(int amount) {
	}

	public void onIdle() {
	}

	public boolean canBeHit() {
		return false;
	}

	public boolean isBlocked() {
		return false;
	}

	public boolean isFlying() {
		return false;
	}

	public boolean isVisible() {
		return false;
	}

	public boolean isStationary() {
		return false;
	}

	public boolean isFrozen() {
		return false;
	}

	public boolean isDying() {
		return false;
	}

	public int getLevel() {
		return (17 ^ 17);
	}

	public int getWidthHint() {
		return 32000;
	}

	public int getBounceA() {
		return (72 ^ 72);
	}

	public int getBounceB() {
		return (151 ^ 151);
	}

	public void onBounce(int value) {
	}

	public short getRank() {
		return (short) 0;
	}

	public byte getKindCode() {
		return (byte) (26 ^ 26);
	}

	public short getPriority() {
		return (short) 0;
	}

	public void onLaunch(int first, int second, int third, long time) {
	}

	public abstract void paint(Graphics graphics);

	public void onStageA(int value) {
	}

	public void onStageB(int value) {
	}

	public void onStageC(int value) {
	}

	public void onStageD(int value) {
	}

	public void onReset() {
	}

	public boolean isQueued() {
		return false;
	}

	public void onGroupSpawn(Vector targets, byte type, short value, int[] xs, int[] ys) {
	}

	public int getDrawY() {
		return this.idY;
	}

	public String describe() {
		return StringCodec.decode("") + this.kind + StringCodec.decode("") + this.channelId;
	}

	public void setLayer(short layer) {
	}

	public boolean canRemove() {
		return false;
	}

	public void drawBubble(Graphics graphics) {
		if (this.bubble != null) {
			Bubble bubble = this.bubble;
			int height = bubble.height;
			int width = bubble.maxWidth;
			int top = bubble.y - bubble.height - 4;
			int left = bubble.x - bubble.maxWidth / 2;
			// Corner pieces of the frame
			graphics.drawRegion(Bubble.frameImage, 0, 0, 8, 8, 0, left, top, 0);
			graphics.drawRegion(Bubble.frameImage, 0, 8, 8, 8, 0, left + width - 8, top, 0);
			graphics.drawRegion(Bubble.frameImage, 0, 24, 8, 8, 0, left, top + height - 8, 0);
			graphics.drawRegion(Bubble.frameImage, 0, 16, 8, 8, 0, left + width - 8, top + height - 8, 0);
			graphics.setColor(16777215);
			graphics.fillRect(left + 8, top, width - 16, 8);
			graphics.fillRect(left + 8, top + height - 8, width - 16, 7);
			graphics.fillRect(left, top + 8, width, height - 16);
			graphics.setColor(1);
			graphics.fillRect(left + 8, top, width - 16, 1);
			graphics.fillRect(left + 8, top + height - 1, width - 16, 1);
			graphics.fillRect(left, top + 8, 1, height - 16);
			graphics.fillRect(left + width - 1, top + 8, 1, height - 16);
			if (bubble.kind == 1) {
				graphics.drawImage(Bubble.tailImage, bubble.x, bubble.y - 5, 17);
			}

			int lineY = bubble.y - bubble.height;

			for (int line = 0; line < bubble.lines.length; ++line) {
				BitmapFont.largeFont.drawString(graphics, bubble.lines[line], bubble.x, lineY, 2);
				lineY += 14;
			}
		}
	}

	// Keeps the speech bubble above the actor and drops it once its timer runs out
	public void update() {
		if (this.bubble != null) {
			this.bubble.setPosition(this.idX, this.idY - this.savedPhase - 10);
			Bubble bubble = this.bubble;
			if (bubble.timer > 0) {
				bubble.timer -= 1;
			}

			if (bubble.timer == 0) {
				this.bubble = null;
			}
		}
		// The actor's own timers (CountdownEntity's countdown, ActorSprite's knock-back and effects) run here:
		// the scene updates its actors through update().
		tick();
	}

	public short getStageIndex() {
		return (short) 0;
	}

	// Replaces an entry with the same id, then appends the new one
	public final void addChild(ChildEntry entry) {
		for (int index = 101 ^ 101; index < this.children.size(); ++index) {
			ChildEntry existing = (ChildEntry) this.children.elementAt(index);
			if (existing.spriteId == entry.spriteId) {
				this.children.removeElementAt(index);
				break;
			}
		}

		this.children.addElement(entry);
	}

	public void drawAt(Graphics graphics, int x, int y) {
		graphics.translate(-this.idX + x, -this.idY + 20);
		this.paint(graphics);
	}

	public abstract void setPosition(short x, short y);

	// The ids the server gives the actor: baseX is the one an enemy is requested by (PacketWriter.requestObject),
	// actorId and objectId the ones the requests about a chosen actor send, groupId its group.
	public int			baseX;
	public int			actorId;
	public int			objectId;
	public int			groupId;
	// Where a walking actor is now (the character walks from posX/posY to its target).
	public short		posX;
	public short		posY;
	// The actor's height in pixels; the numbers and hit sprites of an attack are shown relative to it.
	public int			height;
	// The amount an attack on this actor shows when it lands; 2000000 means none.
	public int			score;
	public int			damage;
	// Cleared when the actor is gone for good (an enemy that dies without respawning).
	public boolean		alive			= true;
	// Set while the actor cannot be talked to.
	public boolean		busy;
	// What the player asked to do with this actor, run when the player reaches it.
	public Action		pendingAction;

	// The generator all actors share (ActorSprite.random) under the name some callers use.
	public static java.util.Random rng = ActorSprite.random;

	// The frame an animated actor shows (CharacterStateUpdater sets it, StartupTaskNine talks only to actors at 0).
	public byte			animPhase;
	// The kind of the last thing the actor was asked about (-1: none).
	public byte			lastKind		= -1;
	public byte			opacity;

	// Hooks of the moving actors (MovingSprite).
	public void setSpeed(short value) {
	}

	public boolean isMovable() {
		return false;
	}

	public boolean isDrawable() {
		return false;
	}

	// One step of the actor's own timers; the subclasses that have some override it and call it.
	public void tick() {
	}

	public boolean isBusy() {
		return this.busy;
	}

	// The kind of actor, as the messages about it name it.
	public int getType() {
		return this.kind;
	}

	// The order in which GeometryUtil.sortPoints sorts actors: from the top of the map down.
	public int getSortKey() {
		return idY;
	}

	// Set while the target bots (PauseController) are to leave the actor alone.
	public boolean		disabled;

	// The actor's name, as the target bots compare it with the names they look for.
	public String getText() {
		return this.label;
	}

	// PlayField takes the enemies of its wave with it: the actor is gone for good.
	public void destroy() {
		alive = false;
	}

	// Whether the actor is gone for good (SpriteScene leaves such targets out of its hit).
	public boolean isRemoved() {
		return !alive;
	}

	// The id a dialogue (ItemSlot) compares with the ones it is to be spoken with: channelId, whose
	// default 32001 lies beside ItemSlot's own "none" (32000), so that no default matches another.
	public short getId() {
		return this.channelId;
	}

	// What a companion (ChaseSprite) asks its owner: its walking speed, its status (0 standing, 1 walking) and
	// its mode. The characters answer them (CharacterSprite).
	public int getSpeed() {
		return 0;
	}

	public int getStatus() {
		return 0;
	}

	public int getMode() {
		return 0;
	}

	// What ChaseSprite's route asks of the actors on it and hands to them; no actor in the tree answers them.
	public int getTimer() {
		return 0;
	}

	public void setDelay(int delay) {
	}

	// onLaunchFull under the name ChaseSprite calls it by.
	public void spawn(int first, int second, int third, long time, boolean optionA, boolean optionB,
			boolean optionC, int amount, byte typeA, byte typeB) {
		onLaunchFull(first, second, third, time, optionA, optionB, optionC, amount, typeA, typeB);
	}

	// Set while the actor is shown; a companion (ChaseSprite) shows itself once its owner is.
	public boolean visible;
}

/*
 * Draws looping sprite animations whose frame tables are shared by every instance in a static
 * cache keyed by the decimal string of the frame index. loadFrames must run first to fill that
 * cache; until then, and while the matching image entry is missing, both draw methods return
 * without drawing. tick advances the frame, raises one signal halfway through a cycle when
 * repeatCount is positive, and flags the sprite expired once the cycle wraps after startTime.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public final class AnimatedSprite3 extends Drawable {
	/**
	 * Holds one SpriteSheet3 per loaded byte array, keyed "0", "1", "2" and so on by array
	 * position.
	 */
	private static Hashtable frameCache = new Hashtable();
	public short frameIndex;
	/**
	 * The value -1 means no start time, and isExpired then always returns false.
	 */
	public long startTime = -1L;
	/**
	 * Position within the sheet's indices; tick keeps it in the range 0 to length minus one.
	 */
	private byte frameOffset = (byte)0;
	public int repeatCount = 0;
	public byte layer = (byte) 0;
	public int timeout = 2000000000;

	public AnimatedSprite3(int frameIndex) {
		this.frameIndex = (short) frameIndex;
	}

	@Override
	public final void drawFrame(Graphics g, int x, int y) {
		SpriteSheet3 sheet = (SpriteSheet3) frameCache.get((new StringBuffer()).append(frameIndex).toString());
		if (sheet == null) {
			return;
		}
		// The image entry is looked up at frameIndex plus 8700, so index 3 reads entry 8703.
		CachedImage entry = SpriteCache.getEntry((short) (frameIndex + 8700));
		if (entry == null) {
			return;
		}
		if (entry.getImage == null) {
			return;
		}
		sheet.drawGroup(g, getFrameData(this.frameIndex)[frameOffset], x, y, 0, entry.getImage);
	}

	/**
	 * Replaces any cached sheet at the same position; sheets from an earlier, longer call stay
	 * under their higher keys.
	 */
	public static void loadFrames(byte[][] frames) {
		for (int i = 0; i < frames.length; i++) {
			SpriteSheet3 sheet = new SpriteSheet3(frames[i]);
			frameCache.put((new StringBuffer()).append(i).toString(), sheet);
		}
	}

	private static byte[] getFrameData(int frameIndex) {
		SpriteSheet3 sheet = (SpriteSheet3) frameCache.get((new StringBuffer()).append(frameIndex).toString());
		if (sheet != null) {
			return sheet.indices;
		} else {
			return null;
		}
	}

	public final boolean isExpired() {
		if (this.startTime == -1L) {
			return false;
		}
		// Time elapsed since startTime; a start time still in the future never expires.
		long createdAt = System.currentTimeMillis() - this.startTime;
		if (createdAt >= 0L) {
			// Expired exactly when the offset has wrapped back to 0.
			return this.frameOffset == (byte)0;
		} else {
			return false;
		}
	}

	@Override
	public final void tick() {
		try {
			byte[] data = getFrameData(this.frameIndex);
			if (data != null) {
				// With 4 indices, the offset runs 1, 2, 3, 0; an empty table throws on the modulo,
				// the catch swallows it, and the offset stays put.
				frameOffset = (byte) ((frameOffset + 1) % data.length);
				// With 4 indices this fires at offset 2; clearing repeatCount afterwards keeps it
				// to one signal per assignment.
				if (frameOffset >= data.length / 2 && repeatCount > 0) {
					String msg = StringDecoder.decryptString("") + repeatCount;
					// The signal is placed 15 pixels above the sprite's position.
					GameState.sharedState.sendSignal(msg, 0, this.idX, this.idY - 15, 1, -2);
					repeatCount = 0;
				}
			}
		} catch (Exception e) {}
		if (isExpired()) {
			this.expired = true;
		}
	}
	
	@Override
	public final void setOffset(short x, short y) {}
	
	@Override
	public final void render(Graphics g) {
		SpriteSheet3 sheet = (SpriteSheet3) frameCache.get((new StringBuffer()).append(frameIndex).toString());
		if (sheet == null) {
			return;
		}
		CachedImage entry = SpriteCache.getEntry((short) (frameIndex + 8700));
		if (entry == null) {
			return;
		}
		if (entry.getImage == null) {
			return;
		}
		// Same as drawFrame, but at the sprite's own idX and idY.
		sheet.drawGroup(g, getFrameData(this.frameIndex)[frameOffset], idX, idY, 0, entry.getImage);
	}
}

/*
 * Drives one sprite's animation each frame and, at one trigger frame, releases its payload in one
 * of two ways. When delayCounter is zero, it spawns one positioned effect per phase, rewinding the
 * frame counter so each phase lands on a later frame. Otherwise it queues a SpriteEffect carrying
 * the amount and message text. speedDivisor starts as a constant and is replaced whenever
 * getTableValue runs, so setIndex must come first.
 */
package unnamed;

final public class Offsets extends SpriteBase {

	/**
	 * Per-phase offsets added to the spawn position; phase indexes both arrays, so it must stay
	 * below nine.
	 */
	private static byte[] offsetsX = {0x0, 0x14, 0x14, 0x0, 0x0, 0x14, 0x14, 0x14, 0x14};
	private static byte[] offsetsY = {0x0, 0x0, 0x0, 0x14, 0x14, 0x14, 0x14, 0x14, 0x14};
	private int index;
	private int delayCounter;
	private byte speedDivisor = 0x5 ^ 0x4;
	/**
	 * Counts effects spawned in the current cycle and selects offsets and frames.
	 */
	private byte phase;
	/**
	 * Rows are chosen by sprite.variant and columns by phase.
	 */
	public static short[][] frameTables = {
		{
				0x4D ^ 0x17, 0x35 ^ 0x10E, 0x62 ^ 0x83, 0x7E ^ 0x170, 0x5A ^ 0x161,
				0x32 ^ 0xD3, 0xE ^ 0x54, 0x4A ^ 0x171, 0x4D ^ 0xAC, 0x30 ^ 0x10B,
				0xA4 ^ 0x45, 0x3D ^ 0xDC
		},
		{
				0xC7 ^ 0x1C9, 0xC0 ^ 0x47, 0x15 ^ 0x38, 0x41 ^ 0x1B, 0x31 ^ 0xB6,
				0xC8 ^ 0xE5, 0x39 ^ 0x137, 0x5F ^ 0xD8, 0x59 ^ 0x74, 0x84 ^ 0x3,
				0x10 ^ 0x3D, 0x8B ^ 0xA6
		},
		{
				0x4F ^ 0xFB, 0x6F ^ 0x42, 0x85 ^ 0x1BE, 0x2E ^ 0x9A, 0xE ^ 0x23,
				0x11 ^ 0x12A, 0x5E ^ 0xEA, 0xC5 ^ 0xE8, 0x35 ^ 0x10E, 0x4E ^ 0x63,
				0xB2 ^ 0x189, 0xB5 ^ 0x18E
		},
		{
				0x0, 0x6 ^ 0x81, 0x1D ^ 0xFC, 0x0, 0x8D ^ 0xA,
				0x35 ^ 0xD4, 0x0, 0xC5 ^ 0x42, 0x17 ^ 0xF6, 0xD ^ 0x8A,
				0x7B ^ 0x9A, 0x1F ^ 0xFE
		}};

	public Offsets(int id) {
		delayCounter = 0;
	}

	public final void setIndex(int i) {
		index = i;
	}

	public final int getTableValue() {
		// Caches the looked-up value as the divisor, narrowed to a byte.
		speedDivisor = (byte) SpriteBase.values[index];
		return SpriteBase.values[index];
	}

	public final void update(CharacterSprite sprite) {
		super.update(sprite);
		if (sprite.visible == 0)
			return;
		// Resets phase at an earlier frame so each cycle starts from the first offset.
		if (sprite.frameCounter == (0x94 ^ 0x84))
			phase = (byte) 0;
		SpriteBase.animateUp(sprite);
		if (sprite.frameCounter == (0xB9 ^ 0xB0)) {
			try {
				if (delayCounter == 0) {
					// The 2000000 amount passes whole; other amounts are split, e.g. 900 with
					// divisor 3 gives 300 per effect.
					GameScreen3.addEffect(0xF ^ 0xB, sprite, sprite.ownerId, sprite.idX + SpriteBase.baseX[sprite.variant] + offsetsX[phase], sprite.idY + SpriteBase.baseY[sprite.variant] + offsetsY[phase], sprite.amount != 2000000 ? sprite.amount / speedDivisor : sprite.amount, sprite.messageIndex, frameTables[sprite.variant][phase]);
					phase += 1;
					// step back so the next phase is placed on a later frame
					if (phase < speedDivisor) {
						sprite.frameCounter = 0x3A ^ 0x32;
					}
				} else {
					SpriteEffect effect = new SpriteEffect(sprite.idX, sprite.idY + (0x8A ^ 0x94), sprite.ownerId, 0x58 ^ 0x5A, true);
					// Unchained only for an index strictly inside this range.
					if (index > 0 && index < (0x4B ^ 0x4C)) {
						effect.chained = false;
					} else {
						effect.chained = true;
					}
					// Amount text is attached only for nonzero amounts other than 2000000.
					if (sprite.amount != 0 && sprite.amount != 2000000)
						effect.sounds[0] = new StringBuffer(StringDecoder.decryptString("")).append(sprite.amount).toString();
					// Guards the lookup against indexes past the message table.
					if ((sprite.messageIndex != 0) && sprite.messageIndex < Message2.strings.length)
						effect.sounds[1] = Message2.strings[sprite.messageIndex];
					SpriteList.tempSprites.addElement(effect);
				}
			} catch (Exception ex) {
			}
		}
		// Runs on every visible frame, including right after a rewind.
		sprite.frameCounter += 0x92 ^ 0x93;
	}

	public final void onEnemy(Enemy enemy) {
	}
}

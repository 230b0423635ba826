/*
 * Runs per-frame behaviour for a CharacterSprite on top of SpriteBase.update, spawning effects and
 * bullets. readTableValue copies the per-stage value from stageValues into scale, and scale then
 * sets how many effects one cycle emits and divides startX. Calling setStage alone leaves scale
 * unchanged.
 */
package unnamed;

public final class Sprite extends SpriteBase {
	private byte tick;
	private int stage;
	private int phase;
	private byte step;
	private byte scale = 1;

	public Sprite(int leng) {
		this.phase = 0;
	}

	public final void setStage(int gr) {
		this.stage = gr;
	}

	/**
	 * Stores the value into scale truncated to a byte but returns the full int.
	 */
	public final int readTableValue() {
		this.scale = (byte) SpriteBase.stageValues[this.stage];
		return SpriteBase.stageValues[this.stage];
	}

	public final void update(final CharacterSprite mirar) {
		super.update(mirar);
		if (mirar.visible == 0) {
			return;
		}
		// Frame 8 clears step and tick so the next cycle starts again from the first table column.
		if (mirar.frameCounter == 8) {
			this.step = 0;
			this.tick = 0;
		}
		SpriteBase.animateStill(mirar);
		if (mirar.frameCounter == 3 && this.phase == 0) {
			// one row of values per cell, indexed by step
			final short[][] aright = new short[4][];
			final short[] array2 = aright[0] = new short[11];
			array2[0] = 90;
			array2[1] = 315;
			array2[2] = 225;
			array2[3] = 270;
			array2[4] = 315;
			array2[5] = 225;
			array2[6] = 90;
			array2[7] = 315;
			array2[8] = 225;
			array2[9] = 315;
			array2[10] = 225;
			final short[] array3 = aright[1] = new short[11];
			array3[0] = 270;
			array3[1] = 135;
			array3[2] = 45;
			array3[3] = 90;
			array3[4] = 135;
			array3[5] = 45;
			array3[6] = 270;
			array3[7] = 135;
			array3[8] = 45;
			array3[9] = 135;
			array3[10] = 45;
			final short[] array4 = aright[2] = new short[11];
			array4[0] = 180;
			array4[1] = 45;
			array4[2] = 315;
			array4[3] = 180;
			array4[4] = 45;
			array4[5] = 315;
			array4[6] = 180;
			array4[7] = 45;
			array4[8] = 315;
			array4[9] = 45;
			array4[10] = 315;
			final short[] array5 = aright[3] = new short[11];
			array5[1] = 135;
			array5[2] = 225;
			array5[4] = 135;
			array5[5] = 225;
			array5[7] = 135;
			array5[8] = 225;
			array5[9] = 135;
			array5[10] = 225;
			final short[][] jheight = aright;
			// cell must index offsetX, offsetY and the table, and step must stay below 11.
			if (mirar.cell <= SpriteBase.offsetX.length - 1 && mirar.cell <= SpriteBase.offsetY.length - 1 && mirar.cell <= jheight.length - 1 && this.step <= jheight[mirar.cell].length - 1) {
				// The 2000000 marker passes through undivided; otherwise, for example, startX 600
				// with scale 3 gives 200.
				GameScreen3.addEffect(3, mirar, mirar.menu, mirar.idX + SpriteBase.offsetX[mirar.cell], mirar.idY + SpriteBase.offsetY[mirar.cell], mirar.startX != 2000000 ? (mirar.startX / this.scale) : mirar.startX, mirar.dirty, jheight[mirar.cell][this.step]);
			}
			this.step += 1;
			// Rewinding holds the cycle at frame 3; with scale 3, effects fire at steps 0, 1 and
			// 2, then step 3 lets the counter advance.
			if (this.step < this.scale) {
				mirar.frameCounter = 0;
			}
		}
		if (this.tick % 2 == 0 && this.phase == 1) {
			int loaded = 1;
			// One bullet for stage 3 or lower, two for stages 4 to 6, four for 7 and up.
			if (this.stage < 7 && this.stage > 3) {
				loaded = 2;
			}
			else if (this.stage >= 7) {
				loaded = 4;
			}
			for (int i = 0; i < loaded; ++i) {
				final Bullet dessert;
				final Bullet air = dessert = new Bullet(this, mirar.menu.idX, mirar.menu.idY - 200, mirar.menu);
				if (mirar.startX != 2000000) {
					dessert.value = mirar.startX / this.scale;
				}
				else {
					dessert.value = mirar.startX;
				}
				SpriteList.tempSprites.addElement(air);
				SpriteList.addSprite(mirar.idX, mirar.idY - 15, 23);
			}
		}
		final CharacterSprite characterSprite2 = mirar;
		characterSprite2.frameCounter += 1;
		if (this.phase == 1) {
			// tick advances only in phase 1, so bullets spawn on every other frame.
			this.tick += 1;
		}
	}

	@Override
	public final void onEnemy(final Enemy m) {
	}
}

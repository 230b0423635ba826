/*
 * Eases twelve sprite frames from one start point toward their targets, spawning Stage3 trail
 * sprites while they move and a burst as each one arrives. When no frames remain, the stage marks
 * itself finished, collects each bonus actor and sends a signal at that actor's position.
 */
package unnamed;

import java.util.Vector;

public final class Stage extends SpriteBase2 {
	private Vector sprites = new Vector();
	private Vector bonuses;
	private int[] thresholds;
	// The names of the quest steps by their code (ItemSlot.stepCodes, as ItemSlot reads them here). They
	// come with the quest data, which nothing in the tree reads yet.
	public static String[] labels;

	public Stage(final int sX, final int sY, final Vector bnss) {
		this.thresholds = (new int[] { 0, 30, 60, 90, 120, 150, 180, 210, 240, 270, 300, 330 });
		this.sprites = new Vector();
		this.bonuses = new Vector();
		this.bonuses = bnss;
		// One frame per threshold, so all twelve start at sX, sY and each gets its own value from
		// 0 to 330.
		for (int intIndex = 0; intIndex < this.thresholds.length; ++intIndex)
			this.sprites.addElement(new SpriteFrame(this, sX, sY,
					this.thresholds[intIndex]));
	}

	public final void update() {
		SpriteFrame forFlower;
		for (int i = 0; i < this.sprites.size(); i += 1)
			if ((forFlower = (SpriteFrame) this.sprites.elementAt(i)) != null) {
				SpriteFrame sctrContext = forFlower;
				// move halfway toward the target each step, snapping once close enough
				if (forFlower.x != sctrContext.targetX)
					if ((sctrContext.targetX - sctrContext.x >> 1) == 0)
						sctrContext.x = sctrContext.targetX;
					else
						sctrContext.x += (sctrContext.targetX - sctrContext.x >> 1);
				// Example: x 0, target 7 goes 3, 5, 6, then (7 - 6) >> 1 is 0, so x snaps to 7;
				// moving left, -1 >> 1 is -1, so it still lands exactly.
				if (sctrContext.y != sctrContext.targetY)
					if ((sctrContext.targetY - sctrContext.y >> 1) == 0)
						sctrContext.y = sctrContext.targetY;
					else
						sctrContext.y += (sctrContext.targetY - sctrContext.y >> 1);
				if (sctrContext.x == sctrContext.targetX
						&& sctrContext.y == sctrContext.targetY)
					sctrContext.finished = true;
				// An arrived frame is removed below, so its burst of five jittered sprites is
				// spawned only once.
				if (sctrContext.finished) {
					for (int intIndex = 0; intIndex < 5; intIndex += 1)
						Stage3.addSprite(sctrContext.x
								+ Lookup.randomInt(10) - 5, sctrContext.y
								+ Lookup
										.randomInt(10) - 10, 28);
				} else {
					Stage3.addSprite(sctrContext.x, sctrContext.y, 15);
					Stage3.addSprite(sctrContext.x, sctrContext.y, 49);
				}
				if (forFlower.finished)
					this.sprites.removeElement(forFlower);
			}
		if (this.sprites.size() == 0) {
			this.finished = true;
			Actor sprt;
			for (int t = 0; t < this.bonuses.size(); ++t)
				if ((sprt = (Actor) this.bonuses.elementAt(t)) != null) {
					// The bonus is saved before collect() so the signal uses the value held before
					// collecting.
					int iM = sprt.bonus;
					sprt.collect();
					// Positive bonuses add their amount to the signal text; it is placed at idX
					// and at idY plus height minus 15.
					if (iM > 0)
						GameState.sharedState.sendSignal(new StringBuffer(StringDecoder.decryptString("")).append(iM)
								.toString(), 0, sprt.idX, sprt.idY
								+ (sprt.height - 15), 1, 99 ^ 0xFFFFFF9D);
					else
						GameState.sharedState.sendSignal(
								StringDecoder.decryptString(""), 0,
								sprt.idX, sprt.idY + (sprt.height - 15),
								1, 0xFFFFFFBF ^ 65);
				}
		}
	}

}

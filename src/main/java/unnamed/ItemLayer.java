/*
 * Drives a timed effect sequence for a CharacterSprite, counted by its frameCounter. Each enabled
 * update animates the sprite and fires one effect per stored item at frame 10. From frame 13 on,
 * every update also scatters particles above each item. When the item list is empty, the sprite's
 * menu actor is used in place of the items.
 */
package unnamed;

import java.util.Vector;

public final class ItemLayer extends SpriteBase {

	private Vector items = new Vector();

	public ItemLayer(int TxID) {
	}

	public final void setItems(Vector items) {
		this.items = items;
	}

	public final void replaceItems(Vector items) {
		this.items = items;
	}

	/**
	 * The base update runs first, even for disabled sprites, which then stop before the counter
	 * advances.
	 */
	public final void update(CharacterSprite e) {
		super.update(e);

		if (!e.enabled) {
			return;
		}

		animateUp(e);
		// The equality check fires only once per run, but the counter keeps climbing, so the
		// branch at 13 repeats on every later update.
		if (e.frameCounter == 10) {
			if (items.size() > 0) {
				for (int i = 0; i < items.size(); i++) {
					GameScreen3.addEffect(
							0,
							e,
							(ActorSprite) (Actor2) items.elementAt(i),
							e.idX, e.idY - 15, e.startX, e.dirty,
							1);
				}
			} else {
				GameScreen3.addEffect(
						0,
						e,
						e.menu,
						e.idX,
						e.idY - 15, e.startX, e.dirty,
						1);
			}
		}
		if (e.frameCounter >= 13) {
			if (items.size() > 0) {
				for (int i = 0; i < items.size(); i++) {
					spawnParticles(e,
							(Actor2) items.elementAt(i));
				}
			} else {
				spawnParticles(e, e.menu);
			}
		}
		// Incrementing last means each check above sees the value from before this update.
		e.frameCounter++;
	}

	// scatters a random number of particles on a ring above the given actor
	private static void spawnParticles(CharacterSprite e, Actor2 head) {
		short rootX = head.idX;
		int rootY = head.idY - 20;

		int nodeCount = GameState.randomInt(3) + 1;
		for (int k = 0; k < nodeCount; k++) {
			int radius = GameState.randomInt(50) + 50;

			// calculate particle position
			int particleX = (radius * GeometryUtil.cosine(k * 30)) >> 10;
			// Unary minus binds before the shift, so a product of 51200 becomes -51200 and shifts
			// to -50; the negation moves particles toward smaller y.
			int particleY = -(radius * GeometryUtil.sine(k * 30)) >> 10;

			// place particle
			GameScreen3.addEffect(0, e, (ActorSprite) head, rootX + particleX, rootY + particleY, e.startX,
					e.dirty, GameState.randomInt(2));
		}
	}

	public final void onEnemy(Enemy enemy) {
	}
}

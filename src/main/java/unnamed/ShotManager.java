/*
 * Global registry of sprite sheets kept in a static Vector and searched in insertion order, so
 * with duplicate ids the earliest-added sheet wins.
 */
package unnamed;

import java.util.Vector;

// The sprite sheets of the animated effects (AnimatedSprite), looked up by their sprite id as
// SpriteRegistry.findBySpriteId looks up its frames. Nothing in the tree registers a sheet yet.
public final class ShotManager {
	public static Vector sheets = new Vector();

	/**
	 * Returns the first match, or null if none matches.
	 */
	public static SpriteSheet findBySpriteId(short spriteId) {
		for (int index = 0; index < sheets.size(); index++) {
			SpriteSheet sheet;
			// The cast expects every element to be a SpriteSheet; any other object in sheets
			// throws ClassCastException here.
			if ((sheet = (SpriteSheet) sheets.elementAt(index)).spriteId == spriteId) {
				return sheet;
			}
		}

		return null;
	}
}

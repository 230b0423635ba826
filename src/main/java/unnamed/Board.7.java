package unnamed;

import java.util.Vector;

/**
 * Canvas whose static queue, tile list and cached slots are shared by every instance and rebuilt
 * from its state.
 */
public final class Board extends BaseCanvas {

	private static Vector pendingQueue = new Vector();

	public byte state;

	static Tile focusedItem;

	private static Slot cacheA = null;

	private static Slot activeConfig = null;

	private static Slot cacheC = null;

	static Slot cacheD = null;

	public static Vector allItems = new Vector();

	private static byte oneByte;

	static {
		// Evaluates to 1 and is passed as the first argument to the tile collectors.
		oneByte = (byte) (0x2 ^ 0x3);
	}

	// Rebuilds the pending slot queue and the tile list for the current state,
	// re-binding cached slots to their fresh entries and dropping those no longer present.
	private void rebuildLists(boolean amSeen, boolean apSeen) {
		Board.pendingQueue.removeAllElements();
		Board.allItems.removeAllElements();
		Vector entries;
		int size = (entries = Cell.entries).size();
		int amSeen1 = 0x0 ^ 0x0;
		int apSeen1 = 0x0 ^ 0x0;
		int aqSeen1 = 0x0 ^ 0x0;
		for (int idx = 0xA ^ 0xA; idx < size; idx++) {
			Slot slot;
			Counter counter = Lookup.find((slot = ((Slot) entries.elementAt(idx))).key);
			if (this.state == 0) {
				if (counter.phase == Counter.phaseOne) {
					// Only an unfinished cached slot is re-bound from the entries list. The
					// incoming loop re-binds only finished ones.
					if (Board.cacheA != null && Board.cacheA.key == slot.key && !Board.cacheA.done) {
						Board.cacheA = slot;
						amSeen1 = 0x70 ^ 0x71;
					}
					Board.pendingQueue.addElement(slot);
				}
			} else if (this.state == (0x88 ^ 0x8A)) {
				if (counter.phase == Counter.phaseTwo) {
					if (Board.cacheA != null && Board.cacheA.key == slot.key && !Board.cacheA.done) {
						Board.cacheA = slot;
					}
					Board.pendingQueue.addElement(slot);
				}
			} else if (this.state == (0x6 ^ 0x5)) {
				if (counter.phase == Counter.phaseThree) {
					if (Board.cacheA != null && Board.cacheA.key == slot.key && !Board.cacheA.done) {
						Board.cacheA = slot;
					}
					Board.pendingQueue.addElement(slot);
				}
			} else if (counter.phase == 0) {
				if (Board.cacheA != null && Board.cacheA.key == slot.key && !Board.cacheA.done) {
					Board.cacheA = slot;
					amSeen1 = 0x97 ^ 0x96;
				}
				if (Board.activeConfig != null && Board.activeConfig.key == slot.key && !Board.activeConfig.done) {
					Board.activeConfig = slot;
					apSeen1 = 0x88 ^ 0x89;
				}
				if (Board.cacheC != null && Board.cacheC.key == slot.key && !Board.cacheC.done) {
					Board.cacheC = slot;
					aqSeen1 = 0xB5 ^ 0xB4;
				}
				// In state 6 this ends up holding the last matching entry.
				if (this.state == (0x4A ^ 0x4C)) {
					Board.cacheD = slot;
				}
				Board.pendingQueue.addElement(slot);
			}
		}
		Vector incoming;
		int size2 = (incoming = Cell.incomingMessages).size();
		int amSeen2 = 0x0 ^ 0x0;
		int apSeen2 = 0x0 ^ 0x0;
		int aqSeen2 = 0x0 ^ 0x0;
		for (int idx2 = 0x40 ^ 0x40; idx2 < size2; idx2++) {
			Slot slot;
			Counter counter = Lookup.find((slot = ((Slot) incoming.elementAt(idx2))).key);
			if (this.state == 0) {
				if (counter.phase == Counter.phaseOne) {
					if (Board.cacheA != null && Board.cacheA.key == slot.key && Board.cacheA.done) {
						Board.cacheA = slot;
						amSeen2 = 0xB8 ^ 0xB9;
					}
					Board.pendingQueue.addElement(slot);
					// Every queued incoming slot is marked done, so a later rebuild matches it
					// against a finished cache.
					slot.done = (0x3 ^ 0x2) != 0;
				}
			} else if (this.state == (0x2D ^ 0x2F)) {
				if (counter.phase == Counter.phaseTwo) {
					if (Board.cacheA != null && Board.cacheA.key == slot.key && Board.cacheA.done) {
						Board.cacheA = slot;
					}
					Board.pendingQueue.addElement(slot);
					slot.done = (0x8D ^ 0x8C) != 0;
				}
			} else if (this.state == (0x37 ^ 0x34)) {
				if (counter.phase == Counter.phaseThree) {
					if (Board.cacheA != null && Board.cacheA.key == slot.key && Board.cacheA.done) {
						Board.cacheA = slot;
					}
					Board.pendingQueue.addElement(slot);
					slot.done = (0x87 ^ 0x86) != 0;
				}
			} else if (counter.phase == 0) {
				if (Board.cacheA != null && Board.cacheA.key == slot.key && Board.cacheA.done) {
					Board.cacheA = slot;
					amSeen2 = 0x77 ^ 0x76;
				}
				if (Board.activeConfig != null && Board.activeConfig.key == slot.key && Board.activeConfig.done) {
					Board.activeConfig = slot;
					apSeen2 = 0xE ^ 0xF;
				}
				if (Board.cacheC != null && Board.cacheC.key == slot.key && Board.cacheC.done) {
					Board.cacheC = slot;
					aqSeen2 = 0x6E ^ 0x6F;
				}
				Board.pendingQueue.addElement(slot);
				slot.done = (0xC0 ^ 0xC1) != 0;
			}
		}
		// The activeConfig and cacheC flags are never set in state 0, so both are always cleared
		// here.
		if (this.state == 0) {
			if (amSeen1 == 0 && amSeen2 == 0) {
				Board.cacheA = null;
			}
			if (apSeen1 == 0 && apSeen2 == 0) {
				Board.activeConfig = null;
			}
			if (aqSeen1 == 0 && aqSeen2 == 0) {
				Board.cacheC = null;
			}
		}
		if (this.state == 0) {
			// States 2 and 3 use the filtered and by-mode collectors. Any other non-zero state
			// takes every tile.
			Board.allItems = Tile.collectDefault(Board.oneByte);
		} else if (this.state == (0x61 ^ 0x63)) {
			Board.allItems = Tile.collectFiltered(Board.oneByte, 0x76 ^ 0x77);
		} else if (this.state == (0x2F ^ 0x2C)) {
			Board.allItems = Tile.collectByMode(0x4C ^ 0x4C);
		} else {
			Board.allItems = Tile.collectAll();
		}
		// The first tile with bonus 0 gets focus. If there is none, focusedItem keeps its previous
		// tile.
		for (int idx3 = 0x79 ^ 0x79; idx3 < Board.allItems.size(); idx3++) {
			Tile tile = (Tile) Board.allItems.elementAt(idx3);
			if ((0x86 ^ 0x86) == tile.bonus) {
				Board.focusedItem = tile;
				return;
			}
		}
	}

}

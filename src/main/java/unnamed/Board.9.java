package unnamed;

public final class Board extends GameScreen4 {

	public boolean active;
	static Item2 focusedItem;
	public Item2 east;
	public Item2 north;
	public Item2 quaternaryItem;
	public Item2 bottomRegion;
	public byte mode;

	// True when one of the items checked for the board's mode has the same bonus as the given item.
	static boolean isWinningMove(final Board board, final Item2 item) {
		// Each mode skips one of the five slots: 1 skips east, 3 north, 4 quaternaryItem, 5 the
		// shared static focusedItem, 6 bottomRegion. Any other mode, including 2, returns false.
		switch (board.mode) {
			case 1:
				// Null slots are skipped, but item is dereferenced once a checked slot is set.
				if ((focusedItem != null && focusedItem.bonus == item.bonus) || (board.north != null && board.north.bonus == item.bonus) || (board.quaternaryItem != null && board.quaternaryItem.bonus == item.bonus) || (board.bottomRegion != null && board.bottomRegion.bonus == item.bonus)) {
					// Each XOR return here is true; only the last return is false.
					return (0x35 ^ 0x34) != 0;
				}
				break;
			case 3:
				if ((focusedItem != null && focusedItem.bonus == item.bonus) || (board.east != null && board.east.bonus == item.bonus) || (board.quaternaryItem != null && board.quaternaryItem.bonus == item.bonus) || (board.bottomRegion != null && board.bottomRegion.bonus == item.bonus)) {
					return (0xc5 ^ 0xc4) != 0;
				}
				break;
			case 4:
				if ((focusedItem != null && focusedItem.bonus == item.bonus) || (board.north != null && board.north.bonus == item.bonus) || (board.east != null && board.east.bonus == item.bonus) || (board.bottomRegion != null && board.bottomRegion.bonus == item.bonus)) {
					return (0x59 ^ 0x58) != 0;
				}
				break;
			case 5:
				if ((board.east != null && board.east.bonus == item.bonus) || (board.north != null && board.north.bonus == item.bonus) || (board.quaternaryItem != null && board.quaternaryItem.bonus == item.bonus) || (board.bottomRegion != null && board.bottomRegion.bonus == item.bonus)) {
					return (0xbe ^ 0xbf) != 0;
				}
				break;
			case 6:
				if ((focusedItem != null && focusedItem.bonus == item.bonus) || (board.north != null && board.north.bonus == item.bonus) || (board.quaternaryItem != null && board.quaternaryItem.bonus == item.bonus) || (board.east != null && board.east.bonus == item.bonus)) {
					return ((0xD7 ^ 0xd7) == 0);
				}
				break;
		}
		return (0x28 ^ 0x28) != 0;
	}
}

/*
 * Describes an item and hands the text to Constants.addLine at the pixel position of the owner's
 * grid cursor.
 */
package unnamed;

final class GridCellAction implements Action {
	private Constants owner;

	private final Item2 image;

	GridCellAction(Constants itemList, Item2 item) {
		owner = itemList;
		image = item;
	}

	public final void perform() {
		// Cells are 18 pixels apart: cursor2 7 with 3 columns gives column 1, row 2, so x 18 and y
		// 36.
		Constants.addLine(owner, image.describe(), owner.cursor2 % owner.columns * (0xb5 ^ 0xa7), owner.cursor2
				/ owner.columns * (0x39 ^ 0x2b));
	}
}

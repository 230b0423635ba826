package unnamed;

final class GridCellAction implements Action {
	private ItemList owner;

	private final Item2 image;

	GridCellAction(ItemList itemList, Item2 item) {
		owner = itemList;
		image = item;
	}

	public final void perform() {
		ItemList.addLine(owner, image.describe(), owner.cursor2 % owner.columnCount * (0xb5 ^ 0xa7), owner.cursor2
				/ owner.columnCount * (0x39 ^ 0x2b));
	}
}

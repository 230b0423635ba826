/*
 * Adds a line with the tile's description at the grid position of its index.
 */
package unnamed;

final class TileDrawTask implements Action {

	private Constants state;
	private final Item2 tile;
	private final int index;

	TileDrawTask(Constants state, Item2 tile, int index) {
		this.state = state;
		this.tile = tile;
		this.index = index;
	}

	public final void perform()
	{
				// Cells are 18 pixels, row-major: with 5 columns, index 7 gives x 36 and y 18.
				Constants.addLine(state, tile.describe(), (index % state.columns) * 18, (index / state.columns) * 18);
			}
}

/*
 * Sends code 15 paired with the tile's bonus through the shared InputController; the screen
 * argument is not stored.
 */
package unnamed;

final class DrawItemTask implements Task {

    private final Item2 tile;

    DrawItemTask(TileScreen screen, Item2 tile) {
        this.tile = tile;
    }

    @Override
    public final void perform() {
        InputController.getInstance().sendPair(15, this.tile.bonus);
    }
}

package unnamed;

final class DrawItemTask implements Task {

    private final Tile tile;

    DrawItemTask(TileScreen screen, Tile tile) {
        this.tile = tile;
    }

    @Override
    public final void a() {
        InputController.getInstance().sendPair(15, this.tile.bonus);
    }
}

/*
 * Makes the controller of the given tile activate this index with 1, then clears the global active
 * task.
 */
package unnamed;

final class ClearTileTask implements Action {

    private GameScreen2 tile;
    private final int index;

    ClearTileTask(GameScreen2 tile, int index) {
        this.tile = tile;
        this.index = index;
    }

    @Override
    public final void execute() {
        tile.controller.activate((index), 0x9b ^ 0x9a);
        GameContext.activeTask = null;
    }
}

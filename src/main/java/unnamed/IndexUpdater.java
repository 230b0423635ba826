/*
 * Sets the menu table index, rebuilds the menu, then chooses the menu's selected index from the
 * current level id.
 */
package unnamed;

public final class IndexUpdater implements Task {

    private int index;

    public IndexUpdater(int index) {
        this.index = index;
    }

    // States that select mode 2 instead of mode 1.
    private static boolean isSpecialState() {
        return TileMap.levelId == 0
                || TileMap.levelId == 70
                || TileMap.levelId == 301
                || TileMap.levelId == 1701
                || TileMap.levelId == 3
                || TileMap.levelId == 4
                || TileMap.levelId == 5
                || TileMap.levelId == 6
                || TileMap.levelId == 7
                || TileMap.levelId == 8
                || TileMap.levelId == 9;
    }

    @Override
    public void execute() {
        MenuTable.setIndex(this.index);
        MenuBuilder6.buildMenu();

        // For example, levelId 70 is in the list and gives selectedIndex 2, while levelId 2 is not
        // and gives 1.
        if (isSpecialState()) {
            GameState.menu.selectedIndex = 2;
        } else {
            GameState.menu.selectedIndex = 1;
        }
    }
}

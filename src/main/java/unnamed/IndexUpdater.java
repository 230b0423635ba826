package unnamed;

public final class IndexUpdater implements Task {

    private int index;

    public IndexUpdater(int index) {
        this.index = index;
    }

    // States that select mode 2 instead of mode 1.
    private static boolean isSpecialState() {
        return StatusHolder.state == 0
                || StatusHolder.state == 70
                || StatusHolder.state == 301
                || StatusHolder.state == 1701
                || StatusHolder.state == 3
                || StatusHolder.state == 4
                || StatusHolder.state == 5
                || StatusHolder.state == 6
                || StatusHolder.state == 7
                || StatusHolder.state == 8
                || StatusHolder.state == 9;
    }

    @Override
    public void execute() {
        MenuTable.setIndex(this.index);
        MenuBuilder6.buildMenu();

        if (isSpecialState()) {
            GameContext.controller.mode = 2;
        } else {
            GameContext.controller.mode = 1;
        }
    }
}

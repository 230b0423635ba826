package unnamed;

/**
 * Subtracts the player's category-1 sum from lockY, clears timer 0 and refreshes.
 */

final class ActionHandler implements Task {
    private LevelCheckTask levelCheck;

    ActionHandler(LevelCheckTask levelCheck) {
        this.levelCheck = levelCheck;
    }

    public final void execute() {
        levelCheck.owner.screen.player.lockY -= (long)levelCheck.owner.screen.player.sumByCategory(0xc1 ^ 0xc0);
        levelCheck.owner.screen.controller.clearTimer(0x58 ^ 0x58);
        GameState.refresh();
    }
}

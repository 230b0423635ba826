package unnamed;

final class ClearWindowTask implements Task {
    public final void execute() {
        // Clear the active task
        GameContext.activeTask = null;
    }
}

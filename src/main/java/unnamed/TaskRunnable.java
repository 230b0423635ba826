package unnamed;

// The first row of the menu that OpenMenuAction opens over the item panel. Nothing in the tree shows what it
// does: its body is empty.
final class TaskRunnable implements Action {
    final OpenMenuAction owner;

    TaskRunnable(OpenMenuAction owner) {
        this.owner = owner;
    }

    public final void perform() {
    }
}

package unnamed;

final class NoOpTask implements Task {
    NoOpTask(ItemList itemList) {
    }

    public final void execute() {
    }
}

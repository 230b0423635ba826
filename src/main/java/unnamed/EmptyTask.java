package unnamed;

final class EmptyTask implements Action {
  EmptyTask(Session session2) {
  }

  public final void execute() {
  }
}

/*
 * Action whose execute does nothing; its constructor ignores its argument.
 */
package unnamed;

final class EmptyTask implements Action {
  EmptyTask(Constants session2) {
  }

  public final void execute() {
  }
}

/*
 * Action whose constructor ignores its argument and whose execute method does nothing.
 */
package unnamed;

final class NoOpTask5
implements Action {
    NoOpTask5(Constants constants) {
    }

    public final void execute() {
    }
}

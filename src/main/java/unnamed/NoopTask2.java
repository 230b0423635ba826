/*
 * Action that does nothing. Its constructor ignores its argument.
 */
package unnamed;

final class NoopTask2 implements Action {

    NoopTask2(ShowMenuTask showmenutask) {
    }

    @Override
    public final void execute() {
    }
}

/*
 * An action whose execute does nothing; the constructor ignores its block argument.
 */
package unnamed;

final class NoOpAction2 implements Action {
    NoOpAction2(BinaryBlock block) {
    }

    public final void execute() {
    }
}

/*
 * Task whose execute does nothing; the ShowMenuTask argument is discarded.
 */
package unnamed;

final class NoOpTask3 implements Task {
    NoOpTask3(ShowMenuTask itemList) {
    }

    public final void execute() {
    }
}

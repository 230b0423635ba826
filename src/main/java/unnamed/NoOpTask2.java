/*
 * Holds no state: the Board argument is dropped, and perform returns at once.
 */
package unnamed;

// The item board's middle soft key while a combination runs (Board.statusLabel): it does nothing.
final class NoOpTask2 implements Action {
    NoOpTask2(Board board) {
    }

    public final void perform() {
    }
}

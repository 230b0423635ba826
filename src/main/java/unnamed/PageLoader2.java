/*
 * Its perform returns at once and touches no state.
 */
package unnamed;

// A one-shot row of menu 3 with a fixed label. What it sends is not in the code.
final class PageLoader2 implements Action {
    @Override
    public final void perform() {
    }
}

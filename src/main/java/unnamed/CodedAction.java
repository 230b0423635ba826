/*
 * The code is stored but perform has an empty body, so both rows do nothing when chosen.
 */
package unnamed;

// Two rows of menu 4 (codes 0 and 1) with fixed labels. What each sends is not in the code.
final class CodedAction implements Action {
    private final int code;

    CodedAction(int code) {
        this.code = code;
    }

    @Override
    public final void perform() {
    }
}

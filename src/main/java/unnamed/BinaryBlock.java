/*
 * The static helpers reach the BubbleWheel singleton through getSlot, so every call acts on the
 * same wheel; refresh passes only the flag on to enableSpeedX. The instance members f and c carry
 * no logic.
 */
package unnamed;

// BubbleWheel under the name QueuePoller uses for it: getSlot() is the wheel that the prize grid sets up.
final class BinaryBlock {
    static BubbleWheel getSlot() {
        return BubbleWheel.getInstance();
    }

    // ListenerE's owner: f() runs before the puzzle grid opens and c is cleared after; nothing in the tree
    // creates one, and the code shows no behaviour for f().
    boolean c;

    void f() {
    }

    // ConditionalCheckAction's step on the wheel before it starts the search worker: BubbleWheel's one static
    // (owner, flag) step, enableSpeedX, on the wheel.
    static void refresh(BinaryBlock block, boolean flag) {
        BubbleWheel.enableSpeedX(getSlot(), flag);
    }
}

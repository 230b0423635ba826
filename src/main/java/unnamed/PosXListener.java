/*
 * Soft-key action bound to one wheel; perform has an empty body, so pressing it changes no state.
 */
package unnamed;

// The wheel's soft key beside the spin (left before it, right during it). Its body is not in the code.
final class PosXListener implements Action {
    private final BubbleWheel wheel;

    PosXListener(BubbleWheel wheel) {
        this.wheel = wheel;
    }

    public final void perform() {
    }
}

/*
 * Keeps the BubbleWheel it was built with, but perform neither reads it nor changes any state.
 */
package unnamed;

// The wheel's centre soft key while the spin request and the spin are under way. Its body is not in the code.
final class OffsetXListener implements Action {
    private final BubbleWheel wheel;

    OffsetXListener(BubbleWheel wheel) {
        this.wheel = wheel;
    }

    public final void perform() {
    }
}

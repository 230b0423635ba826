/*
 * It keeps the wheel it was made with, but perform returns at once.
 */
package unnamed;

// The wheel's right soft key once the prizes are shown. Its body is not in the code.
final class FrameWidthListener implements Action {
    private final BubbleWheel wheel;

    FrameWidthListener(BubbleWheel wheel) {
        this.wheel = wheel;
    }

    public final void perform() {
    }
}

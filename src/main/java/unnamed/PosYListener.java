/*
 * Soft-key action bound to one wheel: perform resets the wheel, then sets its topLayer to the
 * value BubbleWheel.getPosX computes for that wheel.
 */
package unnamed;

// The wheel's left soft key once the prizes are shown: the wheel is made ready for the next spin, with the
// soft keys that start2() gives it.
final class PosYListener implements Action {
    private final BubbleWheel wheel;

    PosYListener(BubbleWheel wheel) {
        this.wheel = wheel;
    }

    public final void perform() {
        this.wheel.resetState();
        this.wheel.topLayer = BubbleWheel.getPosX(this.wheel);
    }
}

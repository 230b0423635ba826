package unnamed;

// The wheel's centre soft key before a spin: fire held from now on charges the pointer.
final class AccelListener implements Action {
    private final BubbleWheel wheel;

    AccelListener(BubbleWheel wheel) {
        this.wheel = wheel;
    }

    public final void perform() {
        BubbleWheel.enableSpeedX(this.wheel, true);
    }
}

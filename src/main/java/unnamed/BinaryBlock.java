package unnamed;

// BubbleWheel under the name QueuePoller uses for it: getSlot() is the wheel that the prize grid sets up.
final class BinaryBlock {
    static BubbleWheel getSlot() {
        return BubbleWheel.getInstance();
    }
}

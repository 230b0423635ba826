/*
 * getTargetId returns exactly ScrollingTextItem.getIndex(item) as a short, with no state or checks
 * of its own.
 */
package unnamed;

// The info panel (ScrollingTextItem) under the name ExitAction reads its shown id by: the id is the panel's
// index, as ScrollingTextItem.getIndex gives it.
final class MenuOwner {
    static short getTargetId(ScrollingTextItem item) {
        return ScrollingTextItem.getIndex(item);
    }
}

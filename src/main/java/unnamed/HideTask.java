/*
 * Hides one item on confirmation by setting the flag on the item object itself, so every holder of
 * it sees the change.
 */
package unnamed;

// The confirmed choice of MenuSelectTask: the item is hidden, which PageLoadTask and the award requests check.
final class HideTask implements Action {
    private final Item2 item;

    HideTask(MenuSelectTask owner, Item2 item) {
        this.item = item;
    }

    public final void perform() {
        this.item.hidden = true;
    }
}

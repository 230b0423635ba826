/*
 * Action that returns its item to the owner's items list, clears the slot under cursor2, and
 * scrolls back one step.
 */
package unnamed;

final class ItemRemover implements Action {
    private Constants owner;
    private final Item2       item;

    ItemRemover(Constants menu, Item2 tab) {
        this.owner        = menu;
        this.item  = tab;
    }

    public final void perform() {
        this.owner.items.addElement(this.item);
        Constants.getSlots(this.owner)[this.owner.cursor2] = null;
        this.owner.adjustScroll(-1);
    }
}

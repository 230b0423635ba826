/*
 * Action that starts the target's overlay, then unhooks it, empties the text lines and clears the
 * shared instance.
 */
package unnamed;

final class Resetter implements Action {

    private ScrollingTextItem target;

    Resetter(final ScrollingTextItem target) {
        this.target = target;
    }

    public final void perform() {
        // The overlay is started before it is unhooked, because after clearOverlay the target no
        // longer holds it.
        ScrollingTextItem.getOverlay(target).start2();
        ScrollingTextItem.clearOverlay(target, null);
        ScrollingTextItem.getLines(target).removeAllElements();
        ScrollingTextItem.clearInstance(null);
    }
}

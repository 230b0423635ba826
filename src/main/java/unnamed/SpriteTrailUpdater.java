/*
 * Runs as a task that moves an item out of the owner's item list into one of its slots when the
 * item's fields pass a check, and otherwise shows a message. Slot 2 is filled first if the item's
 * colorIndex is 0; if slot 2 is taken, the first empty slot is used. The owner then scrolls by one
 * in every case.
 */
package unnamed;

final class SpriteTrailUpdater implements Task {

    private Constants owner;

    private final Item2 actor;

    SpriteTrailUpdater(Constants cacheScheduler, Item2 actor) {
        this.owner = cacheScheduler;
        this.actor = actor;
    }

    @Override
    public final void perform() {
        if (actor.extra >= 30
                && actor.extra <= 5
                && actor.extra >= -5
                && actor.category == 0) {
            // When slot 2 is occupied, the item goes into the first null slot. If no slot is null,
            // it stays in items.
            if (Constants.getSlots(owner)[2] != null) {
                for (int i = 0; i < Constants.getSlots(owner).length; i++) {
                    if (Constants.getSlots(owner)[i] == null) {
                        Constants.getSlots(owner)[i] = actor;
                        owner.items.removeElement(actor);
                        break;
                    }
                }
            } else if (actor.colorIndex == 0) {
                Constants.getSlots(owner)[2] = actor;
                owner.items.removeElement(actor);
            }
        } else {
            GameContext.showMessage(
                    StringDecoder.decryptString(""));
        }
        // Runs after every branch, including the message branch.
        owner.adjustScroll(1);
    }

}

package unnamed;

final class ScheduledPaintTask implements Action {

    // sends the owner's animation id together with the slot, then updates the game context

    private RangeValidator target;
    private final int slot;

    ScheduledPaintTask(RangeValidator target, int slot) {
        this.target = target;
        this.slot = slot;
    }

    public final void perform() {
        RangeValidator hitCircle;
        ElementSelectTask owner;
        MenuItemsLoader2 hud = (owner = (hitCircle = target).owner).owner;
        SpriteAnimation core = hud.animation;

        PacketWriter.getInstance().sendSelection(core.id, 0xbc ^ 0xbe, slot);

        GameState.refresh();
    }
}

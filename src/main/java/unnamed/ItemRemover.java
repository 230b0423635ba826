package unnamed;

final class ItemRemover implements Action {
    private CacheScheduler owner;
    private final Item2       item;

    ItemRemover(CacheScheduler menu, Item2 tab) {
        this.owner        = menu;
        this.item  = tab;
    }

    public final void perform() {
        this.owner.events.addElement(this.item);
        CacheScheduler.getChannels(this.owner)[this.owner.cursor2] = null;
        this.owner.adjustScroll(-1);
    }
}

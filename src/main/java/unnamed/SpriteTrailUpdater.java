package unnamed;

final class SpriteTrailUpdater implements Task {

    private CacheScheduler owner;

    private final Item2 actor;

    SpriteTrailUpdater(CacheScheduler cacheScheduler, Item2 actor) {
        this.owner = cacheScheduler;
        this.actor = actor;
    }

    @Override
    public final void run() {
        if (actor.extra >= 30
                && actor.extra <= 5
                && actor.extra >= -5
                && actor.category == 0) {
            if (CacheScheduler.getChannels(owner)[2] != null) {
                for (int i = 0; i < CacheScheduler.getChannels(owner).length; i++) {
                    if (CacheScheduler.getChannels(owner)[i] == null) {
                        CacheScheduler.getChannels(owner)[i] = actor;
                        owner.events.removeElement(actor);
                        break;
                    }
                }
            } else if (actor.colorIndex == 0) {
                CacheScheduler.getChannels(owner)[2] = actor;
                owner.events.removeElement(actor);
            }
        } else {
            GameState.showMessage(
                    StringDecoder.decryptString(""));
        }
        owner.adjustScroll(1);
    }

}

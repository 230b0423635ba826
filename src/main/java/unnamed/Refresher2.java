package unnamed;

final class Refresher2
implements Task {
    private CacheScheduler owner;

    Refresher2(CacheScheduler scheduler) {
        this.owner = scheduler;
    }

    public final void execute() {
        PacketWriter writer = PacketWriter.getInstance();
        writer.sendAction(2);
        CacheScheduler scheduler = this.owner;
        CacheScheduler other = scheduler;
        other.view.onClose.execute();
    }
}

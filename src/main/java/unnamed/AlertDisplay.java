package unnamed;

final class AlertDisplay implements Action {

    AlertDisplay(CacheScheduler scheduler) {
    }

    public final void perform() {
        GameState.notify(StringDecoder.decryptString(""), new PlayCommand(this));
    }
}

package unnamed;

final class VibrateCommand implements Action {
    VibrateCommand(CacheScheduler scheduler) {
    }

    public final void execute() {
        GameState.sharedState.eventSink.send(8 ^ 8, (byte) (122 ^ 123));
    }
}

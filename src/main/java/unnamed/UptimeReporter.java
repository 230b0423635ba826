package unnamed;

final class UptimeReporter
        implements Action {
    private CacheScheduler owner;

    UptimeReporter(CacheScheduler owner) {
        this.owner = owner;
    }

    public final void execute() {
        if (CacheScheduler.board.tileIndices != null) {
            // remaining minutes = duration minus minutes elapsed since start
            CacheScheduler.addLine(this.owner, new StringBuffer(String.valueOf(Item2.joinWith(CacheScheduler.board.tileIndices.name, StringDecoder.decryptString("")))).append(Item2.joinWith(new StringBuffer(StringDecoder.decryptString("")).append(CacheScheduler.board.tileIndices.durationMinutes - (System.currentTimeMillis() - CacheScheduler.board.tileIndices.startTime) / 60000L).append(StringDecoder.decryptString("")).toString(), StringDecoder.decryptString(""))).toString(), 80, 120);
        }
    }
}

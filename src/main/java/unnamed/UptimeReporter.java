package unnamed;

final class UptimeReporter
        implements Action {
    private Constants owner;

    UptimeReporter(Constants owner) {
        this.owner = owner;
    }

    public final void execute() {
        // Without this guard the field reads below would throw. Elapsed time is truncated to whole
        // minutes: 150000 ms gives 2, so a 10-minute duration reports 8. Once elapsed time passes
        // the duration, the result goes negative.
        if (Constants.board.tileIndices != null) {
            // remaining minutes = duration minus minutes elapsed since start
            Constants.addLine(this.owner, new StringBuffer(String.valueOf(Item2.joinWith(Constants.board.tileIndices.name, StringDecoder.decryptString("")))).append(Item2.joinWith(new StringBuffer(StringDecoder.decryptString("")).append(Constants.board.tileIndices.durationMinutes - (System.currentTimeMillis() - Constants.board.tileIndices.startTime) / 60000L).append(StringDecoder.decryptString("")).toString(), StringDecoder.decryptString(""))).toString(), 80, 120);
        }
    }
}

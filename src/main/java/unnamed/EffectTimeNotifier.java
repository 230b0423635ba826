/*
 * Adds a line to the session with the name of the board's timed effect and its minutes left. It
 * adds nothing when no effect is set.
 */
package unnamed;

final class EffectTimeNotifier implements Action
{
    private Constants session;
    
    EffectTimeNotifier(final Constants session) {
        this.session = session;
    }
    
    @Override
    public final void perform() {
        // Integer division keeps only whole minutes, so a 30-minute effect with 125000 ms gone
        // shows 30 - 2 = 28.
        if (Constants.board.tileIndices != null) {
            // remaining minutes = duration - elapsed minutes since start
            Constants.addLine(this.session, String.valueOf(Item2.joinWith(Constants.board.tileIndices.name, StringDecoder.decryptString(""))) + Item2.joinWith(StringDecoder.decryptString("") + (Constants.board.tileIndices.durationMinutes - (System.currentTimeMillis() - Constants.board.tileIndices.startTime) / 60000L) + StringDecoder.decryptString(""), StringDecoder.decryptString("")), 0x9D ^ 0xCD, 0xBA ^ 0xC2);
        }
    }
}

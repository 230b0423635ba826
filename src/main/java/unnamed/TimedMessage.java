/*
 * Action that adds one text row describing a SpriteState to the Constants display, placed in a
 * grid cell chosen by its index. The row shows either the timer value or the minutes remaining,
 * depending on the state field.
 */
package unnamed;

final class TimedMessage implements Action {

    /** Constants that owns the rendering state. */
    private Constants state;
    /** Source of the row's text. */
    private final SpriteState info;
    /** Current list index. */
    private final int index;

    /**
     * Creates a timed message row.
     */
	TimedMessage(Constants state, SpriteState info, int index) {
		this.state = state;
		this.info = info;
		this.index = index;
	}

    /**
     * Adds the text line for this row.
     */
	public final void perform()
	{
		// Rows whose paint text equals the decoded string add no line at all.
		if(!info.paint.equals(StringDecoder.decryptString("")))
			if(info.state == 0)
				Constants.addLine(state, new StringBuffer(String.valueOf(Item2.joinWith(new StringBuffer(String.valueOf(info.label)).append(StringDecoder.decryptString("")).append(info.timer).toString(), StringDecoder.decryptString("")))).append(Item2.joinWith(info.paint, StringDecoder.decryptString(""))).toString(), index % state.columns * (54 ^ 36), index / state.columns * (1 ^ 19));
			else
			{
				// Whole minutes elapsed since startTime are subtracted from score; for example,
				// score 10 with 150000 ms elapsed gives 10 - 2 = 8.
				long minutesLeft = info.score - ((System.currentTimeMillis() - info.startTime) / 60000L);
				// Both grid steps evaluate to 18; with 3 columns, index 4 lands at x = 1*18 and y
				// = 1*18.
				Constants.addLine(state, new StringBuffer(String.valueOf(Item2.joinWith(info.label, StringDecoder.decryptString("")))).append(Item2.joinWith(info.paint, StringDecoder.decryptString(""))).append(Item2.joinWith(new StringBuffer(StringDecoder.decryptString("")).append(minutesLeft).append(StringDecoder.decryptString("")).toString(), StringDecoder.decryptString(""))).toString(), index % state.columns * (174 ^ 188), index / state.columns * (191 ^ 173));
			}
	}
}

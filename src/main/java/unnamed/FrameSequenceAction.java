/*
 * Unless the text field holds the decoded comparison string, refreshes GameContext, sends the
 * frame picked by index with GameState's text field text through the shared packet writer, then
 * repaints the canvas.
 */
package unnamed;

final class FrameSequenceAction implements Action {

    private ScheduledAction context;

    private final short frames[];

    /**
     * Fixed at construction; only frames[index] is ever sent, so an index outside the array throws
     * when execute runs.
     */
    private final int index;


    FrameSequenceAction(ScheduledAction scheduledAction, short[] shorts, int index) {
        this.context = scheduledAction;
        this.frames = shorts;
        this.index = index;
    }

    public final void execute() {
        // nothing to do while the current screen title matches
        if (GameContext.accel.textField.getText().equals(StringDecoder.decryptString("")))
            return;
        GameContext.refresh();
        ScheduledAction scheduledAction;
        PacketWriter.getInstance().send(this.frames[this.index], GameState.accel.textField.getText());

        GameState.canvas.repaint();//refresh board to see result
    }

}

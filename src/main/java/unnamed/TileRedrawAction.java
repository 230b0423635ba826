/*
 * The first run marks the cell dirty and sends its bonus with the shared channel code. Later runs
 * add its label, built with false, at x = column * 18 - scrollPos and y = originY.
 */
package unnamed;

final class TileRedrawAction implements Action {

    private Constants view;

    private final Item2 cell;

    TileRedrawAction(Constants view, Item2 item2) {
        this.view = view;
        this.cell = item2;
    }

    public final void execute() {
        if ( ! this.cell.dirty) {
            this.cell.dirty = (true != false);
            PacketWriter.getInstance().sendPair(this.cell.bonus, GameState.sharedState.channel.channelCode);
        } else {
            Constants.addLine(this.view, cell.buildLabel((6 + 7) % 2 == 0), this.view.cursor2 % this.view.columns * 18 - Constants.scrollPos, this.view.originY);
        }
    }

}

/*
 * Builds one text line from a GameConfig's name, label and value, with a suffix chosen by its
 * mode, and adds it to a Constants screen. Where the line goes depends on this action's index in
 * that screen's grid.
 */
package unnamed;

final class MessageAction
implements Action {
    private Constants screen;
    private final GameConfig info;
    private final int index;

    MessageAction(Constants screen, GameConfig info, int index) {
        this.screen = screen;
        this.info = info;
        this.index = index;
    }

    public final void perform() {
        String s = new StringBuffer(String.valueOf(Item2.joinWith(this.info.name, StringDecoder.decryptString("")))).append(Item2.joinWith(this.info.label, StringDecoder.decryptString(""))).append(Item2.joinWith(new StringBuffer(StringDecoder.decryptString("")).append(this.info.value).append(this.info.mode == 0 ? StringDecoder.decryptString("") : StringDecoder.decryptString("")).toString(), StringDecoder.decryptString(""))).toString();
        // The index is laid out row by row: the column is index % columns and the row is index /
        // columns, each times a fixed cell size. For example, with 3 columns, index 7 lands in
        // column 1, row 2.
        Constants.addLine(this.screen, s, this.index % this.screen.columns * (5 ^ 0x17), this.index / this.screen.columns * (43 ^ 0x39));
    }
}

/*
 * Confirm action of a text popup: unless the field matches a decoded reference string, it sends
 * the text, labels the owner with it and closes the dialog.
 */
package unnamed;

final class PopupCommand implements Action {

    private ViewBinder binder;

    PopupCommand(ViewBinder bind) {
        this.binder = bind;
    }

    public final void perform() {
        String s;

        if (!(s = GameState.accel.textField.getText()).equals(StringDecoder.decryptString(""))) {
            PacketWriter.getInstance().writeString(s);

            ScrollingTextItem.setLabel(binder.owner.owner, s);

            GameContext.closeDialog();

            // 0x57 ^ 0x57 is 0 and 0x44 ^ 0x45 is 1, so offsetX becomes 0 and direction 1.
            binder.owner.owner.offsetX = 0x57 ^ 0x57;
            binder.owner.owner.direction = 0x44 ^ 0x45;
        }
    }
}

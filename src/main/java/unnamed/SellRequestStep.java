package unnamed;

final class SellRequestStep implements Action {

    private ViewBinder binder;

    SellRequestStep(ViewBinder bind) {
        this.binder = bind;
    }

    public final void perform() {
        String s;

        if (!(s = GameContext.inputDialog.textField.getText()).equals(StringDecoder.decryptString(""))) {
            PacketWriter.getInstance().writeString(s);

            ScrollingTextItem.setLabel(binder.view.owner, s);

            GameContext.closeInputDialog();

            binder.view.owner.offsetX = 0x57 ^ 0x57;
            binder.view.owner.direction = 0x44 ^ 0x45;
        }
    }
}

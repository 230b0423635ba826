/*
 * Action that marks the menu screen pending, sets its deadline two seconds ahead in epoch seconds,
 * toggles its mode and clears its middle layer.
 */
package unnamed;

final class ResetTask6
implements Action {
    private MenuScreen sprite;

    ResetTask6(MenuScreen sprite) {
        this.sprite = sprite;
    }

    @Override
    public final void perform() {
        boolean flag = true;
		MenuScreen.setPending(sprite, flag);
        this.sprite.deadline = System.currentTimeMillis() / 1000L + 2;
        this.sprite.toggleMode();
        this.sprite.midLayer = null;
    }
}

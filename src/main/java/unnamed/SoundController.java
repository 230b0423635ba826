/*
 * Action that starts the MenuCanvas2 singleton with the held screen, then sets its mode and its
 * title.
 */
package unnamed;

final class SoundController implements Action {
    private GameScreen3 screen;

    SoundController(GameScreen3 screen) {
	this.screen = screen;
    }

    public final void execute() {
	MenuCanvas2.getInstance().startWith(this.screen);
	// A value XORed with itself is zero, so the flag passed is false.
	MenuCanvas2.getInstance().setMode((byte) (0x17 ^ 0x15), (0xc8 ^ 0xc8) != 0);
	MenuCanvas2.getInstance().title = StringDecoder.decryptString("");
    }
}

/*
 * Shows two text panes under two bold captions and lets either of two keys toggle focus between
 * them, pointing the shared ListItem2 bottom layer at the focused pane's button; ticks and key
 * presses go to both panes.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class HudPanel
extends Widget {

	private final TextInputField leftPane;
	private final TextInputField rightPane;

	HudPanel(GameScreen3 gameScreen, TextInputField leftPane, TextInputField rightPane) {
		this.leftPane = leftPane;
		this.rightPane = rightPane;
	}

	public final void update() {
		if (GameState.isKeyPressed(100 ^ 102)
				|| GameState.isKeyPressed(41 ^ 33)) {
			if (this.leftPane.focused) {
				// The XOR pairs give false here and true on the next line, so focus moves to the
				// right pane.
				this.leftPane.focused = (178 ^ 178) != 0;
				this.rightPane.focused = (59 ^ 58) != 0;
				ListItem2.getInstance().bottomLayer = this.rightPane.button;
			} else {
				this.leftPane.focused = (173 ^ 172) != 0;
				this.rightPane.focused = (44 ^ 44) != 0;
				ListItem2.getInstance().bottomLayer = this.leftPane.button;
			}
		}
		this.leftPane.tick();
		this.rightPane.tick();
	}

	public final void handleKey(int keyCode) {
		this.leftPane.keyPressed(keyCode);
		this.rightPane.keyPressed(keyCode);
	}

	public final void paint(Graphics graphics) {
		BitmapFont.boldFont.drawString(graphics, StringDecoder.decryptString(""), 73 ^ 67, 104 ^ 114, 80 ^ 80);
		BitmapFont.boldFont.drawString(graphics, StringDecoder.decryptString(""), 168 ^ 162, 18 ^ 47, 23 ^ 23);
		this.leftPane.paint(graphics);
		// The clip rectangle (0, 0, 140, 100) is set after the left pane is painted, so here it
		// bounds only the right pane.
		graphics.setClip(121 ^ 121, 43 ^ 43, 139 ^ 7, 154 ^ 254);
		this.rightPane.paint(graphics);
	}
}

/*
 * Draws one entry of a cell-based menu: a sprite chosen by index, then a name clipped beside it.
 * For the entry whose slot matches the screen's cursor2, it advances the screen's shared
 * scrollOffset so an over-long name slides left, wraps and pauses at its start.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class ActorSprite2
extends MenuItem{
	/**
	 * Compared with the screen's cursor2 to decide whether this entry is the selected one.
	 */
	private final int slot;
	private Constants screen;
	/**
	 * Index shared by the sprite id (index + 1856) and the name arrays.
	 */
	private final int index;

	ActorSprite2(Constants screen, String label, Action action, int index, int slot) {
		super(label, action);
		this.screen = screen;
		this.index = index;
		this.slot = slot;
	}

	public final void paint(Graphics graphics, int x, int y) {
		graphics.setClip(x - this.screen.cellWidth / (0x3b ^ 0x39), y - this.screen.cellHeight / (0x41 ^ 0x43), this.screen.cellWidth, this.screen.cellHeight);
		SpriteCache.drawSprite(graphics, (short)(this.index + 1856), x - this.screen.cellWidth / (0x8 ^ 0xa) + 9, y);
		int scroll = 0;
		// the selected entry scrolls its name when it does not fit
		if (this.slot == this.screen.cursor2 && !this.screen.paused) {
			int textWidth;
			if ((textWidth = BitmapFont.titleFont.measureWidth(GameState.sharedState.enemies[this.index].name)) > this.screen.width - (this.screen.cellWidth / 2 + 16)) {
				// Two pixels per paint. Only the selected entry advances the offset, because it
				// lives on the screen.
				this.screen.scrollOffset += 2;
				if (this.screen.scrollOffset > textWidth - (this.screen.cellWidth / (0x2e ^ 0x2c) + 30)) {
					// Restarting at -20 while drawing negatives as 0 holds the text still at its
					// start for about ten paints before it scrolls again.
					this.screen.scrollOffset = -20;
				}
			}

			scroll = this.screen.scrollOffset;
			if (this.screen.scrollOffset < 0) {
				scroll = 0x12 ^ 0x12;
			} 
		}

		// This clip starts 18 pixels into the cell and is 20 narrower, so scrolled text stays out
		// of the sprite's area.
		graphics.setClip(x - this.screen.cellWidth / (0xb ^ 0x9) + (0x98 ^ 0x8a), y - this.screen.cellHeight / 2, this.screen.cellWidth - 20, this.screen.cellHeight);
		BitmapFont.titleFont.drawString(graphics, GameState.sharedState.allies[this.index].name, x - this.screen.cellWidth / (0xde ^ 0xdc) + 18 + scroll, y - BitmapFont.titleFont.getLineHeight() / (0x44 ^ 0x46), 0x1c ^ 0x1c);
	}
}

/*
 * A singleton panel draws a title and a vertically scrolling list of text lines inside a centered
 * frame, over the screen that was current when it started. setContent fills the lines with wrapped
 * free text, and applySpec fills them with a record's fields plus optional wrapped text; both then
 * call resetScroll to set the scroll limit. Each update reads held keys to move a row cursor,
 * derives a target pixel offset from it and eases the drawn offset toward that target. The scroll
 * fields are static, so they are shared by every instance.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ScrollingTextItem extends GameScreen4 {

		public static ScrollingTextItem getInstance() {
				if(instance == null)
						return instance = new ScrollingTextItem();
				return instance;
		}

		public final void start2() {
				if(overlay == null)
						overlay = GameState.current;
				super.start2();
		}

		private static ScrollingTextItem instance;
		private Vector lines;
		private short width;
		private short height;
		private GameScreen4 overlay;
		private int mode = 0;
		private int cursorRow = -1;
		private short index = -1;
		private String text;
		private String label = StringDecoder.decryptString("");
		private static int targetRow;
		private static int currentRow;
		private static int velocity;
		private static int delta;
		private static int maxRow;
		private static int scrollPos = 0;
		private static int scrollBase = 0;
		int offsetX = 0;
		int direction = 1;

		public ScrollingTextItem() {
				bottomLayer = new MenuItem(StringDecoder.decryptString(""), new Resetter(this));
				topLayer = new MenuItem(StringDecoder.decryptString(""), new GameMenuBuilder(this));
				width = 150;
				height = 170;
				// Half the visible text area measured in 14-pixel rows: (170 - 30) / 2 = 70, and
				// 70 / 14 = 5.
				scrollBase = (height - 30) / 2 / 14;
		}

		public final void setContent(String text, String content) {
				this.text = text;
				mode = 2;
				lines = new Vector();
				// Lines are wrapped to the panel width minus a 15 px margin, which is 135 px.
				String[] parts = BitmapFont.altFontList[0].wrapText(content, width - 15);
				for(int i = 0; i < parts.length; i++)
						lines.addElement(parts[i]);
				resetScroll();
		}

		private void resetScroll() {
				// maxRow is the largest pixel offset: the total line height plus 20, minus the 145
				// px viewport. With 12 lines that is 168 - 145 + 20 = 43; text that fits clamps to
				// 0.
				if((maxRow = lines.size() * 14 - (height - 25) + 20) < 0)
						maxRow = 0;
				currentRow = targetRow = 0;
				// The cursor starts at scrollBase, so the centering formula in update yields a
				// target of 0.
				scrollPos = scrollBase;
		}

		public final void applySpec(RecordInfo spec) {
				text = spec.title.toUpperCase();
				mode = 0;
				index = spec.slot;
				lines = new Vector();
				label = spec.label;
				lines.addElement((new StringBuffer(StringDecoder.decryptString(""))).append(spec.line1).toString());
				lines.addElement((new StringBuffer(StringDecoder.decryptString(""))).append(spec.line2).toString());
				lines.addElement((new StringBuffer(StringDecoder.decryptString(""))).append(GameState.formatValue(spec.value)).toString());
				lines.addElement((new StringBuffer(StringDecoder.decryptString(""))).append(spec.line3).toString());
				lines.addElement((new StringBuffer(StringDecoder.decryptString(""))).append(spec.line4).toString());
				lines.addElement((new StringBuffer(StringDecoder.decryptString(""))).append(spec.line5).toString());
				lines.addElement((new StringBuffer(StringDecoder.decryptString(""))).append(spec.line6).toString());
				cursorRow = spec.row;
				if(spec.hasExtra) {
						String[] parts = BitmapFont.altFontList[0].wrapText(spec.extraText, width - 15);
						for(int i = 0; i < parts.length; i++)
								lines.addElement(parts[i]);
				}
				resetScroll();
		}

		public final void update() {
				int moved = 0;
				if(GameState.keyHeld[2]) {
						// Key index 2 moves the cursor back, but never below scrollBase.
						if((scrollPos -= 1) < scrollBase)
								scrollPos = scrollBase;
						moved = 1;
				} else if(GameState.keyHeld[8]) {
						moved = 1;
						// Key index 8 advances the cursor only while the view is short of maxRow,
						// and the cursor is capped at lines.size() - scrollBase + 1.
						if(currentRow < maxRow)
								scrollPos += 1;
						if(scrollPos > lines.size() - scrollBase + 1)
								scrollPos = lines.size() - scrollBase + 1;
				}
				if(moved != 0) {
						// The target puts the cursor row in the middle of the viewport: scrollPos
						// * 14 - 72. For scrollPos 8 that is 112 - 72 = 40, which is then clamped
						// to the range 0 to maxRow.
						if((targetRow = scrollPos * 14 - (height - 25) / 2) < 0)
								targetRow = 0;
						if(targetRow > maxRow)
								targetRow = maxRow;
				}
				// ease currentRow toward targetRow
				if(currentRow != targetRow) {
						// The gap times 4 is added to velocity, currentRow moves by velocity / 16,
						// and the low four bits carry over. A gap of 30 with carry 0 gives 120, a
						// step of 7 and a carry of 8.
						delta = targetRow - currentRow << 2;
						velocity += delta;
						currentRow += velocity >> 4;
						velocity &= 15;
				}
				super.update();
				if(overlay != null)
						overlay.onDestroy();
		}

		public final void paint(Graphics graphics) {
				// The captured screen is drawn first, so the panel covers it.
				if(overlay != null)
						overlay.paint(graphics);
				GameState.drawBackground(graphics);
				graphics.translate(GameState.offsetX - width / 2, GameState.offsetY - height / 2);
				ImageBank.drawFrame(graphics, 0, 0, width, height);
				graphics.setClip(0, 0, width, height);
				BitmapFont.italicFont.drawString(graphics, text, width >> 1, 4, 2);
				// The clip starts below the title at y 27, and the translate shifts every line up
				// by currentRow.
				graphics.setClip(0, 27, width, height - 30);
				graphics.translate(0, -currentRow);
				// setContent sets mode 2; applySpec sets mode 0, which takes the other drawer.
				if(mode == 2)
						drawInfoContent(graphics);
				else
						drawExtraMenuContent(graphics);
				super.paint(graphics);
		}

		private void drawInfoContent(Graphics g) {
				ScrollingTextItem screen = this;
				int y = 34;
				if(screen.index != -1) {
						// The sprite id is index + 1000; index -1 means no sprite is drawn.
						SpriteCache.drawSprite(g, (short) (screen.index + 1000), screen.width / 2, 34);
						y += 6;
				}
				if(screen.mode == 0 && !screen.label.equals(StringDecoder.decryptString(""))) {
						int labelWidth;
						// a label wider than the panel scrolls back and forth
						if((labelWidth = BitmapFont.digitFont.measureWidth(screen.label)) > screen.width) {
								if(screen.direction == 1)
										screen.offsetX -= 1;
								else
										screen.offsetX += 1;
								if(Math.abs(screen.offsetX) > labelWidth / 2 - screen.width / 2 + 10)
										screen.direction = -screen.direction;
						}
						g.setClip(3, 0, screen.width - 6, screen.height);
						BitmapFont.boldFont.drawString(g, screen.label, (screen.width >> 1) + screen.offsetX, y, 2);
						y += 14;
				}
				for(int n = 0; n < screen.lines.size(); n++) {
						String line = (String) screen.lines.elementAt(n);
						BitmapFont.digitFont.drawString(g, line, 5, y, 0);
						y += 14;
				}
		}

		private void drawExtraMenuContent(Graphics g) {
				ScrollingTextItem screen = this;
				int y = 34;
				if(screen.cursorRow > -1) {
						// Row cursorRow of a 12-px icon strip is drawn at (5, 34) with anchor 20,
						// which is TOP|LEFT; the text then starts 15 px lower.
						g.drawRegion(ImageBank.image, 0, screen.cursorRow * 12, 12, 12, 0, 5, 34, 20);
						y += 15;
				}
				for(int n = 0; n < screen.lines.size(); n++) {
						String line = (String) screen.lines.elementAt(n);
						BitmapFont.digitFont.drawString(g, line, 5, y, 0);
						y += 14;
				}
		}

		static GameScreen4 getOverlay(ScrollingTextItem item) {
				return item.overlay;
		}

		static void clearOverlay(ScrollingTextItem item, GameScreen4 overlay) {
				item.overlay = null;
		}

		static Vector getLines(ScrollingTextItem item) {
				return item.lines;
		}

		static void clearInstance(ScrollingTextItem item) {
				// Clearing the field makes the next getInstance build a new panel.
				instance = null;
		}

		static int getMode(ScrollingTextItem item) {
				return item.mode;
		}

		static void setLabel(ScrollingTextItem item, String label) {
				item.label = label;
		}

		static short getIndex(ScrollingTextItem item) {
				return item.index;
		}

}

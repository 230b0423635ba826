/*
 * Shows a panel of tabs, each a ListItem4 holding up to 50 wrapped text lines, drawn over the
 * screen that was current when start2 ran. openItem finds a tab by name, creating it if absent,
 * and appends text to it. activate sends the input field's text and echoes it into the selected
 * tab. update switches tabs and moves a line counter that sets a target scroll, frame; onDestroy
 * eases the shown scroll, boardLabel, toward that target; and paint draws the visible lines
 * shifted by boardLabel. The scroll fields are static, so every instance shares them.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

final public class ItemListScreen extends GameScreen4 {
	private int left;
	private int top;
	private TextInputField cursor;
	private GameScreen4 menu;
	/**
	 * Width in pixels of the selected tab; updateScrollBounds recomputes it.
	 */
	private int scrollOffset = 0x3c;
	private int marginY = 0x14;
	/**
	 * Horizontal step between the left edges of neighbouring tabs, not a row height.
	 */
	private int itemHeight = 0x0a;
	public static ItemListScreen instance;
	private Vector items;
	private int selectedIndex = 0x1;
	public static byte labels = 0;
	/**
	 * Largest allowed scroll in pixels for the selected tab, never below 0.
	 */
	private static int life;
	/**
	 * Scroll in pixels currently shown; paint translates by it.
	 */
	private static int boardLabel;
	/**
	 * Target scroll in pixels that boardLabel eases toward.
	 */
	private static int frame;
	/**
	 * Carries the fractional part of the easing in sixteenths of a pixel between onDestroy calls.
	 */
	private static int infoLabel;
	private static int counterLabel;
	/**
	 * Index of the text line the target scroll is centred on.
	 */
	private static int counter = 0x0;
	/**
	 * Half the number of visible lines, and the lowest value counter may take.
	 */
	private static int speedX;
	/**
	 * Height in pixels of the text area, less 21 when the tab shows the input field.
	 */
	private static int accel;
	private ListItem4 selectedItem;
	private int viewHeight;
	private int viewWidth;
	private ListItem4 rootItem;

	public static ItemListScreen getInstance() {
		if (instance == null) {
			instance = new ItemListScreen();
		}
		return instance;
	}
	
	public final void start2() {
		// Keeps the screen that was current before this one so paint can draw it underneath.
		menu = GameState.current;
		refreshSelection();
		labels = 0x0;

		System.currentTimeMillis();
		super.start2();
		onHide();
	}

	public ItemListScreen() {
		topLayer = new MenuItem(StringDecoder.decryptString(""), new MenuBuilder3(this));
		cursor = new TextInputField();
		// Runs before items exists; updateScrollBounds tolerates that because it checks items for
		// null.
		onHide();
		cursor.focused = true;
		items = new Vector();
		rootItem = new ListItem4(StringDecoder.decryptString(""), null, null, false);
		selectedIndex = 0x0;
		rootItem.items = new Vector();
		// The root tab must sit at index 0 before refreshSelection, which reads items at
		// selectedIndex.
		items.addElement(rootItem);
		refreshSelection();
		updateScrollBounds();
	}

	public final void onHide() {
		left = 0x18;
		top = left;
		viewWidth = GameState.width - 0x30;
		viewHeight = GameState.height - 0x40;
		cursor.posX = left + 4;
		cursor.posY = top + viewHeight - 0x19;
		cursor.height = 0x14;
		cursor.width = viewWidth - 0x8;
		updateScrollBounds();
	}

	public final void updateScrollBounds() {
		if (items != null && selectedItem != null) {
			itemHeight = 0x14;
			// The selected tab takes the width left after the other tabs at 20 px each, e.g.
			// viewWidth 192 with 3 tabs gives 192-60+20-1 = 151.
			scrollOffset = viewWidth
					- (itemHeight * items.size())
					+ itemHeight - 0x1;
			// If that is too narrow for the bold name plus 15 px, the selected tab keeps that
			// width and the other tabs share the remaining space.
			if (scrollOffset < BitmapFont.boldFont.measureWidth(selectedItem.name) + 0xf) {
				scrollOffset = BitmapFont.boldFont.measureWidth(selectedItem.name) + 0xf;
				itemHeight = (viewWidth - scrollOffset) / (items.size() - 0x1);
			}
			if (items.size() == 0x1) {
				scrollOffset = viewWidth - 0x1;
			}
		}
	}

	/**
	 * When several tabs share the name, the last match wins; its flashing flag is cleared.
	 */
	public final void selectItem(String channel) {
		for (int p = 0x0; p < items.size(); p++) {
			ListItem4 item = (ListItem4)items.elementAt(p);
			
			if (item.name.equals(channel)) {
				item.dirty = false;
				selectedItem = item;
				selectedIndex = p;
			}
		} 
	}

	public final void openItem(String s, String channel0) {
		ListItem4 item = null;
		
		// A null or root-named target goes straight to the root tab without searching.
		if (channel0 == null || channel0.equals(rootItem.name)){
			item = rootItem;
		} else {
			for (int p = 0x0; p < items.size(); p++) {
				ListItem4 item0 = (ListItem4)items.elementAt(p);
				
				if (item0.name.equals(channel0)) {
					item = item0;
					break;
				}
			} 
			if (this != GameState.current) {
				// A named tab receiving text while this screen is not current sets labels to 1.
				labels = 0x1;
			}
		}
		
		if (item == null) {
			items.addElement(item = new ListItem4(channel0, new MenuItem(StringDecoder.decryptString(""), new ActivateItemList(this)), cursor.button, true));
			item.items = new Vector();
			updateScrollBounds();
		}

		if (!s.equals(StringDecoder.decryptString(""))) {
			String[] ls = BitmapFont.digitFont.wrapText(s, viewWidth - 0x14);
			for (int p = 0x0; p < ls.length; p++) {
				item.items.addElement(ls[p]);
				// Keeps at most 50 lines per tab by dropping the oldest one.
				if (item.items.size() > 0x32)
					item.items.removeElementAt(0x0);
			}
		}
		
		if (item == selectedItem) {
			// If counter sits exactly one line short of the new bottom limit, it advances to it
			// and the target scroll follows the new text.
			if ((counter + 0x1) == (selectedItem.items.size() - speedX)) {
				counter = selectedItem.items.size() - speedX;
				frame = counter * 0xe - accel / 0x2;
			}

			life = selectedItem.items.size() * 0xe - accel + 0x32;
			if (life < 0x0) 
				life = 0x0;
		}
	}

	protected final void activate() {
		// Nothing is sent when the field's text equals the decoded constant.
		if (cursor.getText().equals(StringDecoder.decryptString(""))) return;
		System.currentTimeMillis();

		// A tab whose name equals the decoded constant sends the text with writeLabel; any other
		// tab echoes it locally with the shared name as prefix, then sends the tab name and text
		// as a pair.
		if (selectedItem.name.equals(StringDecoder.decryptString(""))) {
			PacketWriter.getInstance().writeLabel(cursor.getText());
		} else {
			openItem(String.valueOf(GameState.sharedState.channel.name) + StringDecoder.decryptString("") + cursor.getText(), selectedItem.name);
			PacketWriter.getInstance().sendStringPair(selectedItem.name, cursor.getText());
		}

		cursor.setText(StringDecoder.decryptString(""));
	}

	/**
	 * Callers must set selectedIndex within range first. E.g. accel 215 gives speedX =
	 * (215-10)/2/14 = 7, and 30 lines give life = 420-215+50 = 255.
	 */
	private void refreshSelection() {
		selectedItem = (ListItem4)items.elementAt(selectedIndex);
		selectedItem.dirty = false;
		
		accel = viewHeight - marginY;
		if (selectedItem.visible) {
			accel -= 0x15;
		}
		life = selectedItem.items.size() * 0xe - accel + 0x32;
		if (life < 0x0) 
			life = 0x0;
		// Switching tabs resets the shown and target scroll to the top.
		boardLabel = frame = 0x0;
		counter = speedX = (accel - 0xa) / 0x2 / 0xe;
		midLayer = selectedItem.owner;
		bottomLayer = selectedItem.renderer;
	}

	public final void paint(Graphics g) {
		// Undoes any translation left from the previous frame, since the text area below
		// translates by -boardLabel.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		menu.paint(g);
		GameContext.drawBackground(g);
		super.paint(g);
		
		// draw panel
		int left0 = left, top0 = top, viewWidth0 = viewWidth, viewHeight0 = viewHeight;
		g.setColor(0x043A34);
		g.fillRect(left0, top0 + marginY, viewWidth0, viewHeight0 - marginY);
		
		for (int p = 0x0; p < 0x3; p++) {
			g.setColor(ImageBank.frameColors[p]);
			g.drawRect(left0 + p, top0 + p + marginY, viewWidth0 - (p << 0x1) - 0x1, viewHeight0 - (p << 0x1) - marginY - 0x1);
		}

		// draw tabs after the selected one
		for (int p = items.size() - 0x1; p > selectedIndex; p--) {
			ListItem4 item = (ListItem4)items.elementAt(p);
			
			for (int r = 0x0; r < 0x3; r++) {
				g.setColor(ImageBank.frameColors[r]);
				g.drawRect(left0 + r + (p * itemHeight), top0 + r, scrollOffset - (r << 0x1), marginY - (r << 0x1));
			}

			// The timer counts 0 to 10 once per paint, and a dirty tab is filled during its upper
			// half, which makes it flash.
			item.timer++;
			if (item.timer > 0xa) item.timer = 0x0;
			
			if (item.dirty && item.timer >= 0x5) {
				g.setColor(0x08BEAA);
				g.fillRect(left0 + 0x3 + (itemHeight * p), top0 + 0x3, scrollOffset - 0x5, marginY - 0x3);
			} else {
				g.setClip(left0 + (itemHeight * p) + scrollOffset - itemHeight, top0, itemHeight - 0x2, marginY);
				g.drawImage(ImageBank.images[0x2], left0 + (itemHeight * p) + 0x3 + scrollOffset - 0x46, top0 + 0x3, 0x0);
				g.setClip(left0, top0, viewWidth0, viewHeight0);
			}
		} 
		
		// draw tabs up to the selected one
		for (int p = 0x0; p <= selectedIndex; p++) {
			for (int r = 0x0; r < 0x3; r++) {
				g.setColor(ImageBank.frameColors[r]);
				g.drawRect(left0 + r + (p * itemHeight), top0 + r, scrollOffset - (r << 0x1), marginY - (r << 0x1));
			}

			ListItem4 item = (ListItem4)items.elementAt(p);
			item.timer++;
			if (item.timer > 0xa) item.timer = 0x0;
			
			if (item.dirty && item.timer >= 0x5) {
				g.setColor(0x08BEAA);
				g.fillRect(left0 + 0x3 + (itemHeight * p), top0 + 0x3, scrollOffset - 0x5, marginY - 0x3 + (p == selectedIndex ? 0x4 : 0x0));
			} else if (p == selectedIndex) {
				g.setClip(left0 + (itemHeight * p) + 0x3, top0, scrollOffset - 0x5, marginY + 0x3);
				// Tiles the 70 px wide tab image across the full width of the selected tab.
				for (int r = 0x0; r < (scrollOffset / 0x46) + 0x1; r++) {
					g.drawImage(ImageBank.images[0x2], left0 + 0x3 + (itemHeight * p) + (r * 0x46), top0 + 0x3, 0x0);
				}
			} else {
				g.setClip(left0 + (itemHeight * p), top0, itemHeight, marginY);
				g.drawImage(ImageBank.images[0x2], left0 + (itemHeight * p) + 0x3, top0 + 0x3, 0x0);
			}
			g.setClip(left0 - 0x4, top0 - 0x4, viewWidth0 + 0x8, viewHeight0 + 0x9);
		} 
		
		// draw the selected tab's edges
		g.drawImage(ImageBank.images[0x0], left0 - 0x2 + (itemHeight * selectedIndex), top0 - 0x2, 0x0);
		g.drawRegion(ImageBank.images[0x0], 0x0, 0x0, 0x12, 0x13, 0x2, left0 + 0x3 + scrollOffset + ((itemHeight * selectedIndex)), top0 - 0x2, 0x18);
		
		// draw the selected tab's bottom corners
		for (int p = 0x0; p < 0x2; p++) {
			for (int r = 0x0; r < 0x2; r++) {
				g.setColor(ImageBank.frameColors[p == 0x0 ? r + 0x1 : 0x2 - r]);
				g.fillRect(left0 + (selectedIndex * itemHeight) + (r + 0x1) + ((scrollOffset - 0x3) * p), top0 + marginY - 0x8 + 0x6 + (p == 0x0 ? r : 0x1 - r), 0x1, 0x3);
			}
		}
		
		g.setClip(0x0, 0x0, GameState.width, GameState.height);
		g.drawRegion(ImageBank.images[0x0], 0x0, 0x0, 0x12, 0x13, 0x6, left0 - 0x2, top0 + viewHeight0 + 0x2, 0x24);
		g.drawRegion(ImageBank.images[0x0], 0x0, 0x0, 0x12, 0x13, 0x3, left0 + viewWidth0 + 0x2, top0 + viewHeight0 + 0x2, 0x28);
		
		BitmapFont.boldFont.drawString(g, selectedItem.name, (left + (scrollOffset / 0x2)) + (selectedIndex * itemHeight), top + (marginY / 0x2) - 0x5, 0x2);
		
		if (selectedItem.visible && !GameState.menu.active) {
			cursor.paint(g);
		}
		
		g.setClip(left, top + marginY + 0x5, viewWidth - 0x3, accel - 0x9);
		g.translate(0x0, -boardLabel);
		if (selectedItem.items.size() > 0x0) {
			// Draws only the rows in view: the first is boardLabel/14 and the end is accel/14+1
			// rows further, capped at the line count.
			int p = boardLabel / 0xe;
			int r = p + (accel / 0xe) + 0x1;
			
			if (r >= selectedItem.items.size()) {
				r = selectedItem.items.size();
			}

			for (int q = p; q < r; q++) {
				String s = (String)selectedItem.items.elementAt(q);
				
				BitmapFont.digitFont.drawString(g, s, left + 0x8 , top + (0xe * q) + marginY + 0x3, 0x0);
			} 
		}
	}

	public final boolean isKeyConsumed(int i) {
		// Key presses reach the input field only when the tab shows it, the field is focused and
		// the menu is inactive.
		if (selectedItem.visible && cursor.focused && !GameState.menu.active)
			cursor.keyPressed(i);
		return super.isKeyConsumed(i);
	}

	public final void onDestroy() {
		menu.onDestroy();
		if (boardLabel != frame) {
			// Moves a quarter of the remaining distance each call, in sixteenths of a pixel. E.g.
			// frame 100 and boardLabel 0 give 400, so boardLabel gains 25 and the remainder 0 is
			// kept.
			int v = frame - boardLabel << 0x2;
			counterLabel = v;
			infoLabel += counterLabel;
			boardLabel += infoLabel >> 0x4;
			infoLabel &= 0xf;
		}
	}

	public final void update() {
		if (selectedItem.visible && !GameState.menu.active) {
			cursor.tick();
		}
		
		boolean scrolled = false;
		// Keys 4 and 6 cycle through the tabs, wrapping at both ends.
		if (GameState.isKeyPressed(0x4)) {
			if (--selectedIndex < 0) {
				selectedIndex = items.size() - 0x1;
			}
			refreshSelection();
		} else if (GameState.isKeyPressed(0x6)) {
			if (++selectedIndex >= items.size()) {
				selectedIndex = 0x0;
			}
			refreshSelection();
		}

		if (GameState.keyHeld[0x2]) {
			if (--counter < speedX) counter = speedX;
			scrolled = true;
		} else if (GameState.keyHeld[0x8]) {
			// counter only moves down while the shown scroll is below its limit, and it is capped
			// at the line count minus speedX.
			if (boardLabel < life) {
				counter++;
			}
			if (counter > selectedItem.items.size() - speedX) counter = selectedItem.items.size() - speedX;
			scrolled = true;
		}

		if (scrolled) {
			// Centres the counter line in the text area, then clamps the target to 0..life.
			frame = counter * 0xe - accel / 0x2;
			if (frame < 0x0) frame = 0x0;
			if (frame > life) frame = life;
		}
		
		super.update();
	}

	static int getSelectedIndex(ItemListScreen screen) {
		return screen.selectedIndex;
	}

	static Vector getItems(ItemListScreen screen) {
		return screen.items;
	}

	/**
	 * Does not update selectedItem; call refreshSelection afterwards.
	 */
	static void setSelectedIndex(ItemListScreen screen, int index) {
		screen.selectedIndex = index;
	}

	static void refreshSelection(ItemListScreen screen) {
		screen.refreshSelection();
	}

	static GameScreen4 getMenu(ItemListScreen screen) {
		return screen.menu;
	}
}

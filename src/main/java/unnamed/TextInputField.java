/*
 * A one-line text field for a keypad game UI. keyPressed turns key codes into edits of text: it
 * inserts characters directly, or cycles through the letters assigned to a digit key, multi-tap
 * style, and it also handles backspace and left/right cursor moves. Each edit updates text,
 * cursorPos and, in input mode 2, a masked copy; adjustScroll then recomputes the horizontal
 * offset that paint uses to keep the cursor inside the box. tick must run once per frame: it
 * counts down the multi-tap window, drives the cursor blink, and turns pointer taps into focus
 * changes. lastKey, caseMode and keyPending are static, so every field shares them.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TextInputField extends Widget {

	public TextInputField() {
		text = StringCipher.decryptString("");
		setupLayout();
	}

	/**
	 * Same setup as the default constructor, then places the box at x,y with size w by h in
	 * pixels, which both paint and the hit test in tick use.
	 */
	public TextInputField(int x, int y, int w, int h) {
		text = StringCipher.decryptString("");
		setupLayout();
		posX = x;
		posY = y;
		width = w;
		height = h;
	}

	/**
	 * Menu item bound to an EditorListener for this field; each setupLayout call makes a new one.
	 */
	public MenuItem button;
	/**
	 * Set only by the GameScreen4 constructor; the other constructors leave it null, so their
	 * button is never put on a screen.
	 */
	private GameScreen4 screen;
	/**
	 * True while this field itself has set GameState.sizeSet, so a later tap outside it knows to
	 * clear the flag and call sizeChanged again.
	 */
	private boolean layoutDone;

	private void setupLayout() {
		// lineHeight is static and shared by all fields; the extra pixel makes the cursor bar one
		// pixel taller than a font line.
		lineHeight = BitmapFont.altFontList[0].getLineHeight() + 1;
		button = new MenuItem(StringCipher.decryptString(""), new EditorListener(this));
		if (screen != null) {
			screen.bottomLayer = button;
		}
	}

	public TextInputField(GameScreen4 s) {
		text = StringCipher.decryptString("");
		// screen has to be assigned before setupLayout, or the button would not reach the screen's
		// bottom layer.
		screen = s;
		setupLayout();
	}

	public final void paint(Graphics g) {
		boolean hl = focused;
		if(inputMode == 2) visibleText = maskedText; else visibleText = text;

		// A focused field is filled only while highlighted, while an unfocused one always gets the
		// darker fill and border colour.
		if (hl) {
			if (highlighted) {
				g.setColor(0xffdb94);
				g.fillRect(posX + 1, posY + 1, width - 1, height - 1);
				g.setColor(0x795000);
			}
		} else {
			g.setColor(0xb3914e);
			g.fillRect(posX + 1, posY + 1, width - 1, height - 1);
			g.setColor(0x5b3f07);
		}

		g.drawRect(posX + 1, posY + 1, width - 2, height - 2);
		g.setClip(posX + 3, posY + 1, width - 8, height - 4);
		g.setColor(0);
		// scrollOffset is zero or negative, so the text shifts left as the cursor moves past the
		// right edge, and it is centred vertically in the box.
		BitmapFont.titleFont.drawString(g,
				visibleText, 4 + scrollOffset + posX, posY + (height - BitmapFont.titleFont.getLineHeight()) / 2, 0);
		// blinking cursor, kept steady for a while after it was moved
		if (focused && repeatTicks == 0 && (cursorBlink > 0 || idleTicks / 5 % 2 == 0)) {
			g.setColor(0);
			// The bar sits one pixel right of the text origin plus the width of the text before
			// the cursor; with posX 20, scrollOffset -10 and a prefix 18 px wide, x = 5 - 10 + 20
			// + 18 - 1 = 32.
			g.fillRect(5 + scrollOffset + posX + BitmapFont.titleFont.measureWidth(visibleText.substring(0, Math.min(cursorPos, visibleText.length()))) - 1, posY + (height - lineHeight) / 2 + 1, 1, lineHeight);
		}
	}

	/**
	 * Only mode 2 keeps a mask; the other modes leave maskedText as it was.
	 */
	private void rebuildMasked() {
		if (inputMode != 2) {
			return;
		}
		maskedText = StringCipher.decryptString("");
		for (int i = 0; i < text.length(); i++) {
			maskedText += StringCipher.decryptString("");
		}

		// the character just typed stays visible until its repeat delay runs out
		if (repeatTicks > 0 && cursorPos > 0) {
			char c = text.charAt(cursorPos - 1);
			// Splices the real character into position cursorPos - 1 of the mask.
			maskedText = maskedText.substring(0, cursorPos - 1) + c + maskedText.substring(cursorPos, maskedText.length());
		}
	}

	public final void tick() {
		// Drives the blink in paint: the cursor shows for 5 ticks and hides for 5.
		idleTicks++;
		if (repeatTicks > 0) {
			repeatTicks--;
			// The multi-tap window has ended: the next press of the same key starts a new letter,
			// one-shot uppercase (caseMode 1) falls back to lower unless the case key was the last
			// press, and the revealed character is masked again.
			if (repeatTicks == 0) {
				cycleIndex = 0;
				if (caseMode == 1 && lastKey != clearKey) {
					caseMode = 0;
				}
				lastKey = -1984;
				rebuildMasked();
			}
		}
		if (cursorBlink > 0) {
			cursorBlink--;
		}
		// Only a released pointer counts, and only while no task other than the pending one runs
		// and nothing is loading.
		if (GameState.pointerReleased && (GameState.activeTask == null || GameState.activeTask == GameState.pendingTask) && !GameState.loading) {
			if (GameState.isPointerInRect(0, 0, GameState.width, GameState.height)) {
				if (GameState.isPointerInRect(posX, posY, width, height)) {
					// The first tap inside only takes focus and leaves pointerReleased set; a
					// second tap consumes it, sets sizeSet once and raises the overlay dialog.
					if (!focused) {
						focused = true;
						return;
					}
					GameState.pointerReleased = false;
					if (!GameState.sizeSet) {
						layoutDone = true;
						GameState.sizeSet = true;
						GameState.canvas.sizeChanged(0, 0);
					}
					Overlay.dialogActive = true;
					return;
				}
				// A tap outside undoes the sizeSet change this field made, then drops focus.
				if (layoutDone) {
					GameState.pointerReleased = false;
					GameState.sizeSet = false;
					GameState.canvas.sizeChanged(0, 0);
					layoutDone = false;
				}
				focused = false;
			}
		}
	}

	public final String getText() {
		return text;
	}

	public final void setText(String s) {
		// Null is ignored; otherwise the multi-tap state is reset so the next key starts a fresh
		// letter, and the cursor goes to the end.
		if (s == null) {
			return;
		}
		lastKey = -1984;
		repeatTicks = 0;
		cycleIndex = 0;
		text = s;
		visibleText = s;
		rebuildMasked();
		cursorPos = s.length();
		adjustScroll();
	}

	/**
	 * Returns true when the key was used or the field is unfocused, and false for unhandled keys
	 * and after the '-' to '_' swap.
	 */
	public final boolean keyPressed(int i) {
		if (!focused) {
			return true;
		}
		if (GameState.numericMode) {
			// Which codes mean backspace depends on GameState.numericMode.
			if (i == 8 || i == 127) {
				backspace();
				return true;
			}
		} else if (i == 8 || i == -8 || i == 204) {
			backspace();
			return true;
		}
		int key = i;
		if (!GameState.numericMode && key >= 65 && key <= 122) {
			keyPending = true;
			keyTimer = 0;
		}

		// Letter codes 65 to 122 switch on the shared keyPending flag, after which keys are typed
		// directly instead of multi-tapped.
		if (key >= 65 && key <= 122) {
			keyPending = true;
			keyTimer = 0;
		}

		if (keyPending && !GameState.numericMode) {
			if (key == 45) {
				// a second '-' within the repeat delay turns the first one into '_'
				if (repeatTicks == 0 || cursorPos == 0 || text.charAt(cursorPos - 1) != 45) {
					lastKey = -1984;
				}
				// Example: with "ab-" and the cursor at 3, pressing '-' again before tick has run
				// the window of delays[2] = 11 ticks down to 0 replaces the '-' with '_' instead
				// of adding a second character.
				if (key == lastKey && repeatTicks < delays[thresholdIndex]) {
					String newStr = text.substring(0, cursorPos - 1) + (char) 95;
					newStr = newStr + text.substring(cursorPos, text.length());
					text = newStr;
					visibleText = text;
					rebuildMasked();
					adjustScroll();
					lastKey = -1984;
					return false;
				}
				lastKey = 45;
				repeatTicks = delays[thresholdIndex];
			}

			// Any printable code is inserted as it is, including the first '-', which also starts
			// the window above.
			if (key >= 32) {
				lastKey = key;
				insertChar(key);
				return true;
			}
		}

		// The case key steps caseMode through 0 to 3; repeatTicks 1 ends the window on the next
		// tick, and lastKey = clearKey keeps tick from resetting caseMode 1.
		if (key == clearKey) {
			if (++caseMode > 3) {
				caseMode = 0;
			}
			repeatTicks = 1;
			lastKey = key;
			return true;
		}
		// '*' and '#' become slots 58 and 59, so key - 48 indexes entries 10 and 11 of the
		// 12-entry tables.
		if (key == 42) {
			key = 58;
		}

		if (key == 35) {
			key = 59;
		}

		// In numericMode any code of 48 or above goes on, and cycleLetter maps it through keyMap;
		// mode 1 types digits straight away.
		if (GameState.numericMode && key >= 48) {
			if (keyPending) {
				insertChar(key);
				repeatTicks = 1;
			} else if (inputMode == 0 || inputMode == 2 || inputMode == 3) {
				cycleLetter(key);
			} else if (inputMode == 1) {
				insertChar(key);
				repeatTicks = 1;
			}
		} else {
			if (key >= 48 && key <= 59) {
				if (inputMode == 0 || inputMode == 2 || inputMode == 3) {
					cycleLetter(key);
				} else if (inputMode == 1) {
					insertChar(key);
					repeatTicks = 1;
				}
				return true;
			}
			cycleIndex = 0;
			lastKey = -1984;

			// Left and right move the cursor and keep it steady for 10 ticks; at either end the
			// key falls through and false is returned.
			if (key == -3) {
				if (cursorPos > 0) {
					cursorPos--;
					adjustScroll();
					cursorBlink = 10;
					return true;
				}
			} else if (key == -4) {
				if (cursorPos < text.length()) {
					cursorPos++;
					adjustScroll();
					cursorBlink = 10;
					return true;
				}
			} else {
				if (key == -8) {
					backspace();
					return true;
				}
				lastKey = key;
			}
		}
		return false;
	}

	public final void setInputMode(int i) {
		inputMode = i;
	}

	/**
	 * insertChar and new letters in cycleLetter respect this limit; setText does not check it.
	 */
	public final void setMaxLength(int i) {
		maxLength = i;
	}

	private void cycleLetter(int key) {
		String[] table;
		if (GameState.numericMode) {
			table = predictiveTable;
		} else if (inputMode == 2 || inputMode == 3) {
			table = digitTable;
		} else {
			table = upperCaseTable;
		}

		if (GameState.numericMode) {
			// map the raw key code to the key group it belongs to
			int val = -1;
			// Example: code 69 is in group 1, so it becomes 49 and selects predictiveTable[1]; a
			// code in no group is ignored.
			search: for (int i = 0; i < keyMap.length; i++) {
				for (int j = 0; j < keyMap[i].length; j++) {
					if (keyMap[i][j] == key) {
						val = i + 48;
						break search;
					}
				}
			}
			key = val;
			if (key == -1) {
				return;
			}
		}
		// The letters of a key are hidden strings; where they read empty the key types its own character, as in
		// digit mode.
		if (table[key - 48].length() == 0) {
			insertChar(key);
			repeatTicks = 1;
			return;
		}

		// the key last pressed in another field, or after this field's delay ran out, starts a new letter
		if (key == lastKey && repeatTicks == 0) {
			lastKey = -1984;
		}
		// The same key within the window replaces the character before the cursor with the entry's
		// next letter, wrapping round; with an entry 3 long, cycleIndex goes 2 to 0, and the
		// cursor stays where it is.
		if (key == lastKey) {
			cycleIndex = (cycleIndex + 1) % table[key - 48].length();
			char rawChar = table[key - 48].charAt(cycleIndex);
			char c;
			if(caseMode == 0) {
				c = Character.toLowerCase(rawChar);
			} else if(caseMode == 1) {
				c = Character.toUpperCase(rawChar);
			} else if(caseMode == 2) {
				c = Character.toUpperCase(rawChar);
			} else {
				// caseMode 3 always takes the entry's last character, whatever cycleIndex is.
				c = table[key - 48].charAt(table[key - 48].length() - 1);
			}
			String sub = text.substring(0, cursorPos - 1) + c;

			if (cursorPos < text.length()) {
				sub = sub + text.substring(cursorPos, text.length());
			}

			text = sub;
			repeatTicks = delays[thresholdIndex];
			rebuildMasked();
		} else if (text.length() < maxLength) {
			// caseMode 1 covers one letter only; it drops to 0 unless no key has been recorded
			// since the window ended.
			if (caseMode == 1 && lastKey != -1984) {
				caseMode = 0;
			}
			cycleIndex = 0;
			char rawChar = table[key - 48].charAt(cycleIndex);
			char c;
			if(caseMode == 0) {
				c = Character.toLowerCase(rawChar);
			} else if(caseMode == 1) {
				c = Character.toUpperCase(rawChar);
			} else if(caseMode == 2) {
				c = Character.toUpperCase(rawChar);
			} else {
				c = table[key - 48].charAt(table[key - 48].length() - 1);
			}

			String sub = text.substring(0, cursorPos) + c;

			if (cursorPos < text.length()) {
				sub = sub + text.substring(cursorPos, text.length());
			}

			text = sub;
			repeatTicks = delays[thresholdIndex];
			cursorPos++;
			rebuildMasked();
			adjustScroll();
		}
		lastKey = key;
	}

	private void insertChar(int c) {
		// input modes 2 and 3 only take digits and letters
		if ((inputMode == 2 || inputMode == 3) && ((c < 48 || c > 57) && (c < 65 || c > 90) && (c < 97 || c > 122))) {
			return;
		}
		// At maxLength the character is dropped without notice; otherwise it goes in at the cursor
		// and the rest shifts right.
		if (text.length() < maxLength) {
			String str = text.substring(0, cursorPos) + (char) c;

			if (cursorPos < text.length()) {
				str = str + text.substring(cursorPos, text.length());
			}

			text = str;
			cursorPos++;
			rebuildMasked();
			adjustScroll();
		}
	}

	public static void nextCaseMode() {
		// Static, so it changes the case for every field, in the same cycle as the case key in
		// keyPressed.
		caseMode++;
		if (caseMode > 3) {
			caseMode = 0;
		}
		lastKey = clearKey;
		System.currentTimeMillis();
	}

	public final void backspace() {
		// Deletes the character before the cursor; at position 0 nothing changes.
		if (cursorPos > 0) {
			if (text.length() > 0) {
				text = text.substring(0, cursorPos - 1)
						+ text.substring(cursorPos, text.length());
				cursorPos--;
				adjustScroll();
				rebuildMasked();
			}
		}
	}

	public final void adjustScroll() {
		if (inputMode == 2) {
			visibleText = maskedText;
		} else {
			visibleText = text;
		}
		// If the field is scrolled and its text now ends well inside the box, it scrolls back so
		// the end sits 10 px from the right edge.
		if (scrollOffset < 0 && (BitmapFont.titleFont.measureWidth(visibleText) + scrollOffset < width - 4 - 13)) {
			scrollOffset = width - 10 - BitmapFont.titleFont.measureWidth(visibleText);
		}

		// A cursor at or left of the left edge is brought 40 px into the box; one at width - 12 or
		// beyond is put 18 px from the right edge. With width 100, a prefix 95 px wide and offset
		// 0: 95 >= 88, so the offset becomes 100 - 10 - 95 - 8 = -13.
		if (scrollOffset + BitmapFont.titleFont.measureWidth(visibleText.substring(0, Math.min(cursorPos, visibleText.length()))) <= 0) {
			scrollOffset = -BitmapFont.titleFont.measureWidth(visibleText
					.substring(0, Math.min(cursorPos, visibleText.length())));
			scrollOffset += 40;
		} else if (scrollOffset
				+ BitmapFont.titleFont.measureWidth(visibleText
						.substring(0, Math.min(cursorPos, visibleText.length()))) >= width - 12) {
			scrollOffset = width - 10 - BitmapFont.titleFont.measureWidth(visibleText
					.substring(0, Math.min(cursorPos, visibleText.length()))) - 8;
		}
		if (scrollOffset > 0) {
			scrollOffset = 0;
		}
	}

	/**
	 * text holds the content, maskedText mirrors it only in mode 2, and visibleText is what paint
	 * draws.
	 */
	private String text = StringCipher.decryptString("");
	private String maskedText = StringCipher.decryptString("");
	public boolean focused;
	private boolean keyHeld = false;
	private boolean highlighted = true;
	private static int lineHeight = 0;
	/**
	 * Selects delays[2], an 11-tick multi-tap window.
	 */
	private static int thresholdIndex = 2;
	private static final int[] delays = { 18, 14, 11, 9, 6, 4, 2 };
	/**
	 * Indexed by key - 48: ten digit slots plus 58 and 59 for '*' and '#'; predictiveTable's 17
	 * entries match keyMap's 17 groups.
	 */
	private static String[] upperCaseTable = { StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString("") };
	private static String[] digitTable = { StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString("") };
	private static String[] predictiveTable = { StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString("") };
	private String visibleText = StringCipher.decryptString("");
	/**
	 * Insertion index, from 0 to text.length().
	 */
	private int cursorPos = 0;
	private int idleTicks = 0;
	private int maxLength = 500;
	private int scrollOffset = 0;
	// -1984 stands for "no key"
	private static int lastKey = -1984;
	/**
	 * Ticks left in the multi-tap window; 1 ends it on the next tick.
	 */
	private int repeatTicks = 0;
	private int cycleIndex = 0;
	/**
	 * Starts at 10, so the cursor is steady for the first 10 ticks.
	 */
	private int cursorBlink = 10;
	private int inputMode = 0;
	public static boolean keyPending;
	private static int keyTimer;
	/**
	 * 0 lower, 1 uppercase for one letter, 2 uppercase, 3 last character of the key's entry.
	 */
	public static int caseMode = 0;

	public static final String[] labels = { StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString(""), StringCipher.decryptString("") };

	private static int clearKey = 11;

	// raw key codes grouped by the key slot they stand for
	private static int[][] keyMap = { { 32, 48 }, { 49, 69 }, { 50, 84 }, { 51, 85 }, { 52, 68 }, { 53, 71 }, { 54, 74 }, { 55, 67 }, { 56, 66 }, { 57, 77 }, { 42, 128 }, { 35, 137 }, { 33, 113 }, { 63, 97 }, { 64, 121, 122 }, { 46, 111 }, { 44, 108 } };

	// MenuCanvas3's keypad opens the world scene's chat field with a text and ends it with submit; the code shows
	// nothing more than the field taking and leaving the focus.
	public final void open(String s) {
		// Focus is taken directly, without the first tap that tick would need, with the cursor
		// after the given text.
		setText(s);
		focused = true;
	}

	public final void submit() {
		// Keeps the text and leaves layoutDone and GameState.sizeSet as they are.
		focused = false;
	}
}

/*
 * Shows a message above a text input field near the bottom of the screen, inside a frame sized to
 * the message. show resets the field, stores the message and callback, and wires the touch,
 * callback and field-button layers. It then calls layout, which must run after the text is set
 * because it measures the text and may shorten it. paint draws the frame at the width layout
 * chose, centred on GameState.offsetX, then draws the text and the field.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TextPopup extends GameScreen {
    private String text;
    public TextInputField textField = new TextInputField();
    private Action callback;
    private Action touchListener;
    private int offset;
    private boolean hasMore;

    public TextPopup() {
        // Starts false; show overwrites it, and layout reads it to choose full-width framing.
        this.hasMore = (189 ^ 189) != 0;
        this.textField.height = 53 ^ 32;
        this.textField.posY = GameState.height - (17 ^ 41);
        this.textField.focused = (105 ^ 104) != 0;
    }

    public final void layout() {
        this.textField.posY = GameState.height - (94 ^ 102);
        // The frame is the text width plus 30, so a 50-pixel message gives 80, which is later
        // raised to 110.
        this.offset = BitmapFont.boldFont.measureWidth(this.text) + (174 ^ 176);
        if (this.offset > GameState.width) {
            // Cut the text where it would no longer fit on the screen
            String prefix = StringDecoder.text("");

            // Grows the prefix one character at a time and stops at the first one that reaches 50
            // pixels short of the screen width; the frame is then re-measured with the suffix
            // appended.
            for (int i = 59 ^ 59; i < this.text.length() - (96 ^ 97); ++i) {
                if (BitmapFont.boldFont.measureWidth(prefix = String.valueOf(prefix) + this.text.substring(i, i + (171 ^ 170))) >= GameState.width - (139 ^ 185)) {
                    this.text = String.valueOf(prefix) + StringDecoder.text("");
                    this.offset = BitmapFont.boldFont.measureWidth(this.text) + (52 ^ 42);
                    break;
                }
            }
        } else if (!this.hasMore) {
            this.offset = GameState.width - (49 ^ 47);
        }

        if (this.offset < (163 ^ 205)) {
            this.offset = 64 ^ 46;
        }

        // The field is 32 pixels narrower than the frame and centred on offsetX, so with offset
        // 110 it is 78 wide at offsetX - 39.
        this.textField.width = this.offset - (169 ^ 137);
        this.textField.posX = GameState.offsetX - this.textField.width / (97 ^ 99);
    }

    public final void show(String message, Action callback, int inputMode, int maxLength, boolean hasMore) {
        this.hasMore = hasMore;
        this.textField.setText(StringDecoder.text(""));
        this.textField.setInputMode(inputMode);
        this.textField.setMaxLength(maxLength);
        this.text = message;
        this.callback = callback;
        this.touchListener = new TouchListener(this);
        this.topLayer = new MenuItem(StringDecoder.text(""), this.touchListener);
        this.midLayer = new MenuItem(StringDecoder.text(""), this.callback);
        this.bottomLayer = this.textField.button;
        this.layout();
        PopupInterceptor.onPopupShow(this, message, callback);
    }

    @Override
    public final void paint(Graphics g) {
        GameContext.drawBackground(g);
        ImageBank.drawFrame(g, GameState.offsetX - this.offset / (160 ^ 162), GameState.height - (153 ^ 195), this.offset, 109 ^ 40);
        BitmapFont.boldFont.drawString(g, this.text, GameState.offsetX, GameState.height - (26 ^ 76), 171 ^ 169);
        this.textField.paint(g);
        super.paint(g);
    }

    @Override
    public final void handleKey(int keyCode) {
        boolean handled = this.textField.keyPressed(keyCode);
        if (handled) {
            // A key the field consumed clears flag 5 of the shared flag array.
            GameState.flagArray[142 ^ 139] = (137 ^ 137) != 0;
        }
    }

    @Override
    public final void reset() { this.textField.tick(); super.update(); }
    @Override
    public final void update() {}
}

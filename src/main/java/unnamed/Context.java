/*
 * Builds the character-create scene and records itself in the static scene field when constructed.
 * The name field is laid out around the GameState offsets, focused, and wired to the bottom soft
 * key. Keys reach the field before the base screen. Painting draws the backdrop, then the field,
 * then restores the full clip before the base paint. The static itemSprites block fills one look
 * per class so that item descriptions can index any class.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

// The character-create scene, opened from the character list (MenuActionListener): a name field (e) and
// the chosen look (class g, option c of b[g] and option d). Its middle soft key runs pendingAction
// (NameCheckAction: the name goes out with request 14), its left one goes back to the list.
public final class Context extends GameScreen4 {
    // The scene while it is open.
    public static Context scene;
    // The look options per class: one option, part 0, as no table of them is in the program.
    public static Look[][] b = {{new Look()}};
    public static int c;
    public static int d;
    public TextInputField e;
    public int g;
    public Action pendingAction;

    public Context() {
        scene = this;
        this.e = new TextInputField();
        // The field's height follows the banner height, two pixels taller.
        this.e.height = GameScreen4.bannerY + 2;
        this.e.width = 110;
        // Centres the field on offsetX: with offsetX 120 and width 110, posX is 65 and the field
        // spans 65 to 175.
        this.e.posX = GameState.offsetX - this.e.width / 2;
        this.e.posY = GameState.offsetY - 13;
        // Focus is set so the field takes typed keys from the start.
        this.e.focused = true;
        this.pendingAction = new NameCheckAction(this);
        this.topLayer = new MenuItem(StringDecoder.decryptString(""), new ContextReleaser(this));
        this.midLayer = new MenuItem(StringDecoder.decryptString(""), new PendingActionCommand(this));
        this.bottomLayer = this.e.button;
    }

    public final boolean isKeyConsumed(int keyCode) {
        // A key the field consumes never reaches the base screen's soft-key handling.
        if (this.e.keyPressed(keyCode)) {
            return true;
        }
        return super.isKeyConsumed(keyCode);
    }

    public final void onDestroy() {
        this.e.tick();
        super.onDestroy();
    }

    public final void paint(Graphics g) {
        StageScreen2.drawLayers(g);
        GameState.drawBackground(g);
        this.e.paint(g);
        // Restores a full-screen clip so that base painting is not confined to whatever clip the
        // field left behind.
        g.setClip(0, 0, GameState.width, GameState.height);
        super.paint(g);
    }

    // The looks by class and option that an item names when it is for one class (Item2's description:
    // itemSprites[item.target][spriteIndex].name), one option per class; no table of their names is in the program.
    public static Look[][] itemSprites = new Look[GridChecker.CLASSES][];
    public static int spriteIndex;

    static {
        // Each class gets its own one-entry array, so itemSprites[t][0] exists for every t below
        // GridChecker.CLASSES, and any spriteIndex other than 0 would throw.
        for (int i = 0; i < itemSprites.length; i++) {
            itemSprites[i] = new Look[] {new Look()};
        }
    }

    // One look option: the part id that the create request sends, and its name.
    public static final class Look {
        public byte e;
        public String name = StringDecoder.decryptString("");
    }
}

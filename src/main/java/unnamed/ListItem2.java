/*
 * Singleton overlay screen that draws itself on top of another screen, kept in model. It paints
 * the model first, then a framed label and an optional menu widget at its own position. Key
 * presses go straight to that menu. When destroyed, it also destroys the covered screen, unless
 * that screen is the login screen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ListItem2 extends GameScreen4 {
    
    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static ListItem2 getInstance() {
	if (ListItem2.instance == null) {
	    return ListItem2.instance = new ListItem2();
	}
	return ListItem2.instance;
    }
    
    public final void start2() {
	// Captures the screen being covered, but skips itself so that model never refers back to this
	// overlay.
	if (GameState.current != this)
	    this.model = GameState.current;
	super.start2();
    }
    
    public final void init(int x, int y, int width, int height, String label, MenuItem action) {
	// 181^181 is 0, so each init resets state to 0, which makes paint use the italic font for the
	// label.
	this.state = 181^181;
	this.x = x;
	this.y = y;
	this.width = width;
	this.height = height;
	this.label = label;
	this.midLayer = action;
	this.topLayer = new MenuItem(StringDecoder.text(""), new ForwardTask(this));
    }
    
    public final void onDestroy() {
	// The login screen survives when this overlay is torn down; any other covered screen is
	// destroyed with it.
	if (this.model != GameState.loginScreen)
	    this.model.onDestroy();
	if (this.menu != null)
	    this.menu.update();
    }
    
    public final boolean isKeyConsumed(int keyCode) {
	this.menu.handleKey(keyCode);
	// 24^24 is 0, so the method always reports the key as not consumed, even after the menu has
	// handled it.
	return ((24^24) != 0);
    }
    
    public final void paint(Graphics graphics) {
	this.model.paint(graphics);
	GameState.paint(graphics);
	graphics.translate(this.x, this.y);
	// The translate above makes the 0,0 offsets (135^135, 13^13) place the frame at x,y with the
	// given width and height.
	ImageBank.drawFrame(graphics, 135^135, 13^13, this.width, this.height);
	// State 0 draws with the italic font at y=3 (109^110). Any other state draws with the first
	// alternate font at y=6 (158^152). Both cases draw at width/2.
	if (this.state == 0)
	    BitmapFont.italicFont.drawString(graphics, this.label, this.width / (173^175), 109^110, 31^29);
	else
	    BitmapFont.altFontList[30^30].drawString(graphics, this.label, this.width / (136^138), 158^152, 104^106);
	if (this.menu != null)
	    this.menu.paint(graphics);
	super.paint(graphics);
    }
    
    public final void startWith(GameScreen4 model) {
	this.model = model;
	super.startWith(model);
    }
    
    // Gives other classes in the package access to the private model field
    static GameScreen4 getModel(ListItem2 screen) {
	return screen.model;
    }
    
    public static ListItem2 instance = null;
    private GameScreen4 model;
    public Widget menu;
    private int x;
    private int y;
    private int width;
    private int height;
    public int state;
    private String label;
}

package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class GameScreen extends SceneBase {
    // The slot whose count CounterTask lowers when it runs on this dialog; nothing in the tree sets it yet.
    public int slotIndex;

    public void paint(Graphics graphics) {
        super.paint(graphics);
    }

    public void handleKey(int key) {
    }

    public void reset() {
        super.update();
    }
}

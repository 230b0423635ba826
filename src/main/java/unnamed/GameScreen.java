package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class GameScreen extends SceneBase {
    public void paint(Graphics graphics) {
        super.paint(graphics);
    }

    public void handleKey(int key) {
    }

    public void reset() {
        super.update();
    }
}

package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

// The main Canvas: the loop, the input and the painting; its state lives in the hub GameState.
public class GameCanvas extends Canvas implements Runnable {
    private volatile boolean running;
    private Thread loop;

    public GameCanvas() {
        setFullScreenMode(true);
        GameState.canvas = this;
        layout();
    }

    // Reads the screen size again and recentres.
    private void layout() {
        GameState.width = getWidth();
        GameState.height = getHeight();
        GameState.offsetX = GameState.width / 2;
        GameState.offsetY = GameState.height / 2;
    }

    public void start() {
        running = true;
        loop = new Thread(this);
        loop.start();
    }

    public void stop() {
        running = false;
    }

    public void run() {
        while (running) {
            GameState.tick++;
            for (int i = 0; i < GameState.flagArray.length; i++) {
                GameState.flagArray[i] = false;
            }
            repaint();
            ThreadUtil.sleep(17);
        }
    }

    protected void paint(Graphics g) {
        GameState.frameCounter++;
        g.setColor(0);
        g.fillRect(0, 0, GameState.width, GameState.height);
    }

    // The index of a key in the hub's key arrays: the digits, * and #, the soft keys, the arrows.
    private int keyIndex(int keyCode) {
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            return keyCode - KEY_NUM0;
        }
        switch (keyCode) {
        case KEY_STAR:
            return 10;
        case KEY_POUND:
            return 11;
        case -6:
            return 12;
        case -7:
            return 13;
        }
        switch (getGameAction(keyCode)) {
        case UP:
            return 2;
        case DOWN:
            return 8;
        case LEFT:
            return 4;
        case RIGHT:
            return 6;
        case FIRE:
            return 5;
        }
        return -1;
    }

    public void keyPressed(int keyCode) {
        int i = keyIndex(keyCode);
        if (i >= 0) {
            GameState.flagArray[i] = true;
            GameState.keyHeld[i] = true;
        }
    }

    public void keyReleased(int keyCode) {
        int i = keyIndex(keyCode);
        if (i >= 0) {
            GameState.keyHeld[i] = false;
        }
    }

    public void pointerPressed(int x, int y) {
        GameState.pointerX = x;
        GameState.pointerY = y;
        GameState.pointerPressed = true;
        GameState.pointerReleased = false;
    }

    public void pointerDragged(int x, int y) {
        GameState.pointerX = x;
        GameState.pointerY = y;
    }

    public void pointerReleased(int x, int y) {
        GameState.pointerX = x;
        GameState.pointerY = y;
        GameState.pointerPressed = false;
        GameState.pointerReleased = true;
    }

    public void sizeChanged(int w, int h) {
        layout();
    }
}

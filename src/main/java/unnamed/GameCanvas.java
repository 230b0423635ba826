/*
 * Drives the game on its own thread. Each tick folds presses buffered by the input callbacks into
 * GameState's key flags, updates one receiver, clears the one-tick flags, asks for a repaint and
 * sleeps for GameScreen4.animDelay. The callbacks run on the event thread and share GameState with
 * the loop. Only the pressed buffer and tapped are guarded, by the buffer's lock. Nothing ticks
 * until start runs.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

// The main Canvas: the loop, the input and the painting; its state lives in the hub GameState.
public class GameCanvas extends Canvas implements Runnable {
    private volatile boolean running;
    private Thread loop;

    /**
     * Registers itself as GameState.canvas and sizes the layout after full-screen mode is set, so
     * the size read is the full screen's.
     */
    public GameCanvas() {
        setFullScreenMode(true);
        GameState.canvas = this;
        layout();
        // The logo's resource name is hidden, so it is a blank placeholder of the size the login scene draws.
        GameState.logoImage = ImageBank.blank(120, 40);
        // The banner at the top centre, whose tap opens the layout menu (SceneBase): a placeholder of its area.
        SceneBase.bannerImage = ImageBank.blank(80, 20);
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
        // running is volatile, so the loop thread sees this change. The loop leaves after its
        // current tick and sleep.
        running = false;
    }

    // Presses and taps that arrived since the last tick: the loop hands them to the key arrays when a tick starts,
    // so that one that comes while a tick runs is not cleared with that tick's.
    private final boolean[] pressed = new boolean[GameState.flagArray.length];
    private boolean tapped;

    public void run() {
        while (running) {
            GameState.tick++;
            // Clearing the buffer inside the lock means a press that arrives during the copy waits
            // for the next tick rather than vanishing. The OR keeps flags that are already set.
            synchronized (pressed) {
                for (int i = 0; i < pressed.length; i++) {
                    GameState.flagArray[i] |= pressed[i];
                    pressed[i] = false;
                }
                GameState.pointerReleased |= tapped;
                GameState.dirty |= tapped;
                tapped = false;
            }
            try {
                update();
            } catch (RuntimeException | LinkageError e) {
                // An action that fails ends that action, not the loop.
                e.printStackTrace();
            }
            // Flags last one tick, so a scene sees each press once, while keyHeld follows keys
            // that stay down.
            for (int i = 0; i < GameState.flagArray.length; i++) {
                GameState.flagArray[i] = false;
            }
            GameState.pointerReleased = false;
            GameState.dirty = false;
            repaint();
            ThreadUtil.sleep(GameScreen4.animDelay);
        }
    }

    // One tick: the dialog if one is open, else the popup menu if it is open, else the current scene.
    private void update() {
        // Only one receiver runs each tick. An open dialog blocks the menu and the scene, and an
        // active menu blocks the scene. A scene gets update and then onDestroy, which is where
        // GameScreen3 reads its keys.
        if (GameState.activeTask != null) {
            GameState.activeTask.reset();
        } else if (GameState.menu.active) {
            GameState.menu.update3();
        } else if (GameState.current != null) {
            GameState.current.update();
            GameState.current.onDestroy();
        }
    }

    protected void paint(Graphics g) {
        // The scene is always painted, then at most one overlay: the dialog, or the menu when no
        // dialog is open.
        GameState.frameCounter++;
        g.setColor(0);
        g.fillRect(0, 0, GameState.width, GameState.height);
        if (GameState.current != null) {
            GameState.current.paint(g);
        }
        if (GameState.activeTask != null) {
            GameState.activeTask.paint(g);
        } else if (GameState.menu.active) {
            GameState.menu.paintList(g);
        }
    }

    // The index of a key in the hub's key arrays: the digits, * and #, the soft keys, the arrows.
    private int keyIndex(int keyCode) {
        // Digits are tested before game actions. The arrows and FIRE share the digit slots (UP 2,
        // LEFT 4, FIRE 5, RIGHT 6, DOWN 8), so key 2 and UP set the same flag. Indices reach 13,
        // and -1 means the key is ignored.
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

    // A key goes to the dialog if one is open; a scene's text field may take it before the key arrays do.
    public void keyPressed(int keyCode) {
        // A scene's text field, and then the * hot key, may take the key only while no dialog or
        // menu is open. Otherwise the key is buffered for the next tick and marked held at once.
        if (GameState.activeTask == null && !GameState.menu.active && GameState.current != null
                && GameState.current.isKeyConsumed(keyCode)) {
            return;
        }
        // Over the scene, * pauses and resumes the target bot that runs.
        if (GameState.activeTask == null && !GameState.menu.active && PauseGroup.handleHotKey(keyCode)) {
            return;
        }
        int i = keyIndex(keyCode);
        if (i >= 0) {
            synchronized (pressed) {
                pressed[i] = true;
            }
            GameState.keyHeld[i] = true;
        }
        // The dialog also receives the raw key code right away, on the event thread.
        if (GameState.activeTask != null) {
            GameState.activeTask.handleKey(keyCode);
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
        GameState.cursorX = x;
        GameState.cursorY = y;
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
        // The release point becomes the target. The tap reaches the scene only as the next tick's
        // pointerReleased.
        GameState.targetX = x;
        GameState.targetY = y;
        GameState.pointerPressed = false;
        synchronized (pressed) {
            tapped = true;
        }
    }

    public void sizeChanged(int w, int h) {
        layout();
    }
}

/*
 * Abstract base for full-screen scenes: starting one makes it GameState.current and switches the
 * canvas to full-screen mode. Its paint and update reach SceneBase only while it stays current,
 * and its hooks for hiding, destroying, keys and pointers do nothing unless a subclass overrides
 * them.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class GameScreen4 extends SceneBase {
  public static short animDelay = (short) 17;
  public static final int bannerY = BitmapFont.altFontList[0].getLineHeight() + 6;
  public static boolean paused;

  public void onHide() {
  }

  public void start2() {
    GameState.current = this;
    GameState.canvas.setFullScreenMode(true);
  }

  public void startWith(GameScreen4 scene) {
    GameState.current = this;
    GameState.canvas.setFullScreenMode(true);
  }

  public boolean isKeyConsumed(int keyCode) {
    return false;
  }

  @Override
  public void paint(Graphics g) {
    GameContext.paint(g);
    // Anchor 36 is Graphics.BOTTOM|LEFT, so the banner's bottom-left corner sits 3 pixels below
    // GameState.height.
    g.drawImage(ImageBank.banner, 0, GameState.height + 3, 36);
    // Scene contents are drawn only when this scene is current, no task is active and nothing is
    // loading; otherwise only the GameContext paint and the banner appear.
    if (GameState.current == this && GameState.activeTask == null && !GameState.loading) {
      super.paint(g);
    }
  }

  public void onDestroy() {
  }

  @Override
  public void update() {
    if (GameState.current == this) {
      super.update();
    }
  }

  public void onPointer(int eventType, int x, int y) {
  }

  // The mode a panel opened from this scene starts in (DialogOpenCommand); 0 unless the scene sets it.
  public byte data;
}

/*
 * Action that picks a level, opens menu screen 8 and sets the shared menu's selection to 2; its
 * thread body does nothing.
 */
package unnamed;

public class LevelTicker extends Thread implements Action {

  public static String getLevelName() {
    // Reads the name at the current level, so that level must be within levelNames.
    return StringDecoder.decryptString("") + DeviceLevelThread.levelNames[DeviceLevelThread.level];
  }

  @Override
  public final void execute() {
    DeviceLevelThread.chonLevel();
    new MenuScreen2(0x1b ^ 0x13).perform();
    GameState.menu.selectedIndex = 0x6d ^ 0x6f;
  }

  @Override
  public final void run() {
  }
}

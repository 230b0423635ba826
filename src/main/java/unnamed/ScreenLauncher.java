/*
 * Shows a text popup whose input handler keeps the previously active screen, then makes the popup
 * active.
 */
package unnamed;

public final class ScreenLauncher
{
    public static void show(InputListener listener)
    {
        TextPopup task = new TextPopup();
        GameScreen screen = GameState.activeTask;
        task.show(TextDecoder.decode(""), new InputHandler(task, screen, listener), 0x10 ^ 0x11, 0x1d ^ 0x17, (0xc7 ^ 0xc6) != 0);
        GameState.activeTask = task;
    }
}

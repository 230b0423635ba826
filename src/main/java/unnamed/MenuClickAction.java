/*
 * Action that passes GameState.notify a decoded string and a MenuClickCommand wrapping this
 * action; the constructor argument is ignored.
 */
package unnamed;

final class MenuClickAction implements Action
{
    MenuClickAction(Constants list) {}

    public final void execute() {
        GameState.notify(
            StringDecoder.decryptString(""),
            new MenuClickCommand(this)
        );
    }
}

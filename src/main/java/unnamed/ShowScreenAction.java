/*
 * Action whose execute passes a fixed string to GameState.notify; the constructor ignores its
 * argument.
 */
package unnamed;

final class ShowScreenAction implements Action
{
    public final void execute() {
        GameState.notify(StringDecoder.decryptString(""));
    }

	ShowScreenAction(Context context)
	{

	}
}

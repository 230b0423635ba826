package unnamed;

final class ShowScreenAction implements Action
{
    public final void execute() {
        GameContext.showScreen(StringDecoder.decryptString(""));
    }

	ShowScreenAction(Context context)
	{

	}
}

package unnamed;

// Updates the view of the host state's top layer, then refreshes the game state.
final class ScreenUpdater2
implements Action
{
	private RequestStateTask host;

	ScreenUpdater2( final RequestStateTask host )
	{
		this.host = host;
	}


	public final void perform( )
	{
		final RequestStateTask host = this.host;
		host.canvas.topLayer.action.perform();
		GameState.refresh();
	}
}

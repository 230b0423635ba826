/*
 * An action whose execute() clears GameContext.activeTask, leaving no task active.
 */
package unnamed;

final class UnpauseCommand implements Action
{
	UnpauseCommand(GameScreen3 _gameScreen3)
	{
	}

	@Override
	public final void execute()
	{
		GameContext.activeTask = null;
	}
}

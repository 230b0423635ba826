/*
 * Action whose execute calls GameState.exit; the constructor ignores its GameScreen2 argument.
 */
package unnamed;

final class ShutdownAction2 implements Action
{
    public final void execute()
    {
		GameState.exit();
    }
	
	ShutdownAction2(GameScreen2 gameScreen)
	{
		
	}
}

package unnamed;

final class ShutdownAction2 implements Action
{
    public final void execute()
    {
		GameContext.stopGame();
    }
	
	ShutdownAction2(GameScreen2 gameScreen)
	{
		
	}
}

package unnamed;

// Action that resets the owner's view, then refreshes the game state
final class RefreshTask implements Action{
    private StateProcessor state;


    RefreshTask(
    		StateProcessor ctx)
    {
        this.state = ctx;
    }


    public final void execute()
    {
        final StateProcessor owner;

        (
            (
                (owner = state).state).flush.home.action
        ).perform();
        GameState.refresh();
    }
}

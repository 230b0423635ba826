package unnamed;

final class StatusNotifier4
implements Action
{
    public final void a()
    {
        GameScreen2.currentTask = GameScreen2.tertiarySlot;
        GameScreen2.currentTask.a(GameState.sharedState.channel, GameState.sharedState.sessionRef, GameScreen2.tertiarySlot.rank);
    }
}

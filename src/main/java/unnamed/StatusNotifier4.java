/*
 * Makes GameScreen3's tertiary slot the current task, then advances it with the shared channel,
 * session reference and the slot's phase.
 */
package unnamed;

final class StatusNotifier4
implements Action
{
    public final void perform() 
    {
        GameScreen3.currentTask = GameScreen3.tertiarySlot;
        GameScreen3.currentTask.advance(GameState.sharedState.channel, GameState.sharedState.sessionRef, GameScreen3.tertiarySlot.phase);
    }
}

/*
 * Deferred action that clears the global active task and ignores its constructor argument.
 */
package unnamed;

final class ResetTask5
  implements Task
{
  ResetTask5(VersionCheckTask paramVersionCheckTask) {}
  
  public final void perform() 
  {
    GameState.activeTask = null;
  }
}

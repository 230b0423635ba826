/*
 * Action that sends command 1 to the actor found under the shared state's target. If no actor is
 * found, it runs the bottom layer's action instead, and then it closes the dialog.
 */
package unnamed;

final class ConditionalAction
  implements Action
{

  ConditionalAction(Constants constants)
  {
    owner = constants;
  }

  public final void perform()
  {
    Actor2 actor2;
    if((actor2 = (CharacterSprite)GameState.sharedState.lookup(GameState.sharedState.target)) != null)
    {
      PacketWriter.getInstance().sendCommand(actor2.actorId, (byte)(131 ^ 130));
    } else
    {
      owner.bottomLayer.action.perform();
    }
    GameState.closeDialog();
  }

  private Constants owner;
}

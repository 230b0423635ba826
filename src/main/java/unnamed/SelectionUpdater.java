/*
 * Action that reads the entry at cursor2 from the entries of its runner's owner and sends a
 * five-value packet. For an Item2 it sends the bonus fourth and 0 last; for any other entry it
 * sends the PositionData x fourth and 1 last. Then it refreshes the game state.
 */
package unnamed;

final class SelectionUpdater
  implements Action
{

  SelectionUpdater(PendingJobRunner pendingjobrunner1)
  {
    owner = pendingjobrunner1;
  }

  public final void perform()
  {
    PendingJobRunner pendingjobrunner = owner;
    PendingJobRunner pendingjobrunner1 = owner;
    if(pendingjobrunner.owner.entries.elementAt(pendingjobrunner1.owner.cursor2) instanceof Item2)
    {
      PendingJobRunner pendingjobrunner2 = owner;
      PendingJobRunner pendingjobrunner3 = owner;
      Item2 item = (Item2)pendingjobrunner2.owner.entries.elementAt(pendingjobrunner3.owner.cursor2);
      PacketWriter.getInstance().sendFive(32 ^ 32, 90 ^ 90, 78 ^ 78, item.bonus, 62 ^ 62);
    } else
    {
      PendingJobRunner pendingjobrunner4 = owner;
      PendingJobRunner pendingjobrunner5 = owner;
      // Any entry that is not an Item2 must be a PositionData, or this cast throws
      // ClassCastException.
      PositionData positiondata = (PositionData)pendingjobrunner4.owner.entries.elementAt(pendingjobrunner5.owner.cursor2);
      PacketWriter.getInstance().sendFive(47 ^ 47, 180 ^ 180, 164 ^ 164, positiondata.x, 7 ^ 6);
    }
    GameState.refresh();
  }

  private PendingJobRunner owner;
}

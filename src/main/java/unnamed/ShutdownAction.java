/*
 * Action that calls close() on the Constants held by its BatchAction.
 */
package unnamed;

final class ShutdownAction
  implements Action
{

  ShutdownAction(BatchAction batchAction1)
  {
    owner = batchAction1;
  }

  public final void perform()
  {
    BatchAction batchaction = owner;
    batchaction.owner.close();
  }

  private BatchAction owner;
}

/*
 * Action that shows a message when the owner has fewer than three cells. Otherwise it shows a
 * notice built around a formatted zero value, with BufferClearTask attached.
 */
package unnamed;

final class SizeCheckAction
  implements Action
{

  SizeCheckAction(Constants cacheScheduler1)
  {
    owner = cacheScheduler1;
  }

  public final void perform()
  {
    if(owner.cells.size() < (101 ^ 102))
      GameState.showMessage(StringDecoder.text(""));
    else
      GameState.notify((new StringBuffer(StringDecoder.text(""))).append(GameState.formatValue(0L)).append(StringDecoder.text("")).toString(), new BufferClearTask(this));
  }

  final Constants owner;
}

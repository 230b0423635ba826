/*
 * Action that does nothing unless the shared channel holds a pending item. If it does and
 * CharacterSprite is ready, it asks for confirmation with ShopRefreshTask and ClearAction2 as the
 * two responses. Otherwise it shows one of two messages, chosen by whether the current flag equals
 * 21.
 */
package unnamed;

final class ErrorReporter
  implements Action
{

  ErrorReporter(Constants cacheScheduler1)
  {
    owner = cacheScheduler1;
  }

  public final void perform()
  {
    if (GameState.sharedState.channel.pendingItem != null)
      if (CharacterSprite.isReady())
        GameState.showConfirm((new StringBuffer(StringDecoder.text(""))).append(102 ^ 102).append(StringDecoder.text("")).append(StringDecoder.text("")).append(StringDecoder.text("")).toString(), new ShopRefreshTask(this), new ClearAction2(this));
      else
        GameState.showMessage(Constants.flags[Constants.flagIndex] != (199 ^ 210) ? StringDecoder.text("") : StringDecoder.text(""));
  }

  private Constants owner;
}

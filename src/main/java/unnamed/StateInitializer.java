/*
 * Sets the static label and message of PollingWorker3, then notifies the game state with a new
 * PollingWorker3 built on the owner canvas.
 */
package unnamed;

public class StateInitializer
        implements Action
{

    final MenuCanvas2 owner;

    StateInitializer(MenuCanvas2 owner)
    {
        this.owner = owner;
    }

    @Override
    public final void execute()
    {
        PollingWorker3.label = StringDecoder.decryptString("");
        PollingWorker3.message = StringDecoder.decryptString("");
        GameState.notify(
                StringDecoder.decryptString(""),
                new PollingWorker3(owner)
        );
    }

}

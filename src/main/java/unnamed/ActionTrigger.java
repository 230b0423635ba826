/*
 * Action that, when run, passes a decoded message and a FlushCommand2 built from itself and the
 * stored handler to GameState.notify.
 */
package unnamed;

final class ActionTrigger implements Action
{
    private final Item2 handler;

    ActionTrigger(Constants session, Item2 handler) {
        this.handler = handler;
    }

    public final void execute() {
        GameState.notify(StringDecoder.decryptString(""),
            new FlushCommand2(this, this.handler));
    }
}

/*
 * Subtracts the bot's frameCount from the shared channel's lockY, appends the command to the page
 * cache queue, then shows a decoded message, repeating all three steps on each execute.
 */
package unnamed;

// Action that lowers a shared counter, queues the command and shows a message
final class EnqueueTask implements Action{
    private PageLoadTask2 state;
    private final MonsterData info;
    private final Item2 command;


    EnqueueTask(
    		PageLoadTask2 netClient, MonsterData bot, Item2 action)
    {
        this.state = netClient;
        this.info = bot;
        this.command = action;
    }


    public final void execute()
    {
        GameState.sharedState.channel.lockY -= (long)info.frameCount;

        PageLoadTask2 page;
        (page = state).cache.queue.addElement(command);

        String empty = StringDecoder.text("");
        // The flag argument is always false, since 0x1e ^ 0x1e is zero.
        GameState.showMessage(empty, (0x1e ^ 0x1e) != 0);
    }
}

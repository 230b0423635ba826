/*
 * Action that hands its stored target string to the MIDlet's platformRequest.
 */
package unnamed;

import game.GameMidlet;

// Action that calls GameMidlet.instance.platformRequest and then sleeps
final class UrlOpenTask implements Action{
    private final String url;


    UrlOpenTask(
    		MessageHandler entity,
    		String target)
    {
        url = target;
    }


    @Override
    public final void execute()
    {
        // Sleeps 500 ms after the request; any exception from either call is swallowed, so
        // failures go unreported.
        try { GameMidlet.instance.platformRequest(url); Thread.sleep(0x1f4L); } catch (Exception ex) {}
    }
}

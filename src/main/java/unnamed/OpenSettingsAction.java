/*
 * When performed, sets PollingWorker3's static label and message first, then hands
 * GameContext.notify a new PollingWorker3 built on the stored canvas.
 */
package unnamed;

public class OpenSettingsAction
implements Task
{

    public final void perform()
        {
        PollingWorker3.label = StringDecoder.decryptString("");
        PollingWorker3.message = StringDecoder.decryptString("");
        GameContext.notify(StringDecoder.decryptString(""), new PollingWorker3(canvas));
    }

    OpenSettingsAction(MenuCanvas2 menucanvas2)
    {
        canvas = menucanvas2;
    }

    final MenuCanvas2 canvas;
}

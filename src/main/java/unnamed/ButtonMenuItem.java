/*
 * When executed, sets two static PollingThread strings from decoded values, then passes another
 * decoded string and a new PollingThread built on the holder display to GameContext.notify.
 */
package unnamed;

public class ButtonMenuItem implements Task {

    final GameDisplay holder;


    ButtonMenuItem(GameDisplay gameViewScreen) {
        holder = gameViewScreen;
    }

    @Override
    public final void execute() {
        PollingThread.lastValue =StringDecoder.decryptString("");

        PollingThread.logMessage=
                StringDecoder.decryptString("");

        GameContext.notify(StringDecoder.decryptString(""), new PollingThread(holder));
    }


}

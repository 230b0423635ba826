/*
 * Like ButtonMenuItem but holding a MenuCanvas2. execute sets four static PollingThread strings
 * (lastValue, statusMessage, errorMessage, logMessage) from decoded values. It then notifies
 * GameContext with a decoded string and a new PollingThread for the holder.
 */
package unnamed;

public class StateSetterB implements Task {

    final MenuCanvas2 holder;


    StateSetterB(MenuCanvas2 gameViewScreen) {
        holder = gameViewScreen;
    }

    @Override
    public final void execute() {
        PollingThread.lastValue =StringDecoder.decryptString("");

        PollingThread.statusMessage=
                StringDecoder.decryptString("");

        PollingThread.errorMessage=
                (StringDecoder.decryptString(""));


        PollingThread.logMessage=
                StringDecoder.decryptString("");

        GameContext.notify(StringDecoder.decryptString(""), new PollingThread(holder));
    }
}

/*
 * On perform, sets PollingWorker3's static label and message to decoded strings, then hands a
 * decoded notice and a new PollingWorker3 owned by this canvas to GameState.notify.
 */
package unnamed;

// The last row of ReportBuilder's menu, as the rows of its other sub-menus: sets the upgrade poller's texts and
// offers to start it.
public class ScoreLoader implements Action {
    final MenuCanvas2 canvas;

    ScoreLoader(MenuCanvas2 canvas) {
        this.canvas = canvas;
    }

    @Override
    public final void perform() {
        PollingWorker3.label = StringDecoder.decryptString("");
        PollingWorker3.message = StringDecoder.decryptString("");
        GameState.notify(StringDecoder.decryptString(""), new PollingWorker3(this.canvas));
    }
}

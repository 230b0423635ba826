/*
 * Writes PollingWorker3's static label and message, then asks the player through GameState.notify,
 * passing a new poller bound to the owning canvas as the action. The statics are set before the
 * poller is built.
 */
package unnamed;

// The first row of OptionMenuLoader, as its neighbour StartupTask4: sets the upgrade poller's texts and offers to
// start it. (ItemSelector is the number grid's centre key, another class.)
public class ItemSelector2 implements Action {
    final MenuCanvas2 owner;

    ItemSelector2(MenuCanvas2 owner) {
        this.owner = owner;
    }

    @Override
    public final void perform() {
        PollingWorker3.label = StringDecoder.decryptString("");
        PollingWorker3.message = StringDecoder.decryptString("");
        GameState.notify(StringDecoder.decryptString(""), new PollingWorker3(this.owner));
    }
}

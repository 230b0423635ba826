/*
 * When performed, hands GameState.notify a decoded string and a PlayCommand wrapping this action.
 */
package unnamed;

final class AlertDisplay implements Action {

    AlertDisplay(Constants scheduler) {
    }

    public final void perform() {
        GameState.notify(StringDecoder.decryptString(""), new PlayCommand(this));
    }
}

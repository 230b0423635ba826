/*
 * Action that checks the list's phase against its effects list, showing a plain message when phase
 * is out of range and otherwise a notification whose callback is a CommandFlusher wrapping this
 * selector.
 */
package unnamed;

final class ItemSelector implements Action {

    final ByteQueue list;

    ItemSelector(ByteQueue list) {
        this.list = list;
    }

    public final void execute() {
        // A valid phase lies in [0, effects.size()); with three effects, a phase of -1 or 3 takes
        // the message branch.
        if (list.phase < 0 || list.phase >= list.effects.size()) {
            GameState.showMessage(StringDecoder.decryptString(""));
        } else {
            GameState.notify(StringDecoder.decryptString(""), new CommandFlusher(this));
        }
    }
}

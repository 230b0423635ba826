/*
 * Action that, when executed, passes its stored Constants owner to the static Constants.flush
 * method.
 */
package unnamed;

final class CacheFlusher
implements Action {
    private Constants owner;

    CacheFlusher(Constants scheduler) {
        this.owner = scheduler;
    }

    public final void execute() {
        Constants.flush(this.owner);
    }
}

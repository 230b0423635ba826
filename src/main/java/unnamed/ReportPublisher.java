/*
 * Action that posts a resource-text notification paired with a StatusTask built from this object.
 */
package unnamed;

final class ReportPublisher
implements Action {
    ReportPublisher(Constants constants) {
    }

    public final void execute() {
        GameState.notify(TextResources.get(""), new StatusTask(this));
    }
}

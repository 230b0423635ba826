/*
 * Action that, when run, calls layoutCell on the Constants target given at construction.
 */
package unnamed;

final class PanelRefresher implements Action
{
    private Constants target;

    PanelRefresher(Constants target) {
        this.target = target;
    }

    public final void execute() {
        this.target.layoutCell();
    }
}

/*
 * Action that, when run, calls appendCellText on the Constants target passed at construction.
 */
package unnamed;

final class PanelCloser implements Action
{
    private Constants target;

    PanelCloser(Constants target) {
        this.target = target;
    }

    public final void execute() {
        this.target.appendCellText();
    }
}

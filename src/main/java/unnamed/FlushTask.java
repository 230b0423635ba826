/*
 * Action that calls flush on the menu model it was built with.
 */
package unnamed;

final class FlushTask implements Action {

    private MenuModel model;

    FlushTask(MenuModel menuModel) {
        this.model = menuModel;
    }

    public final void execute() {
        this.model.flush();
    }
}

/*
 * Action that forwards each perform call to the menu model given at construction, refreshing it.
 */
package unnamed;

final class ForwardingTask implements Action {

    private MenuModel delegate;

    ForwardingTask(MenuModel model) {
        this.delegate = model;
    }

    @Override
    public final void perform() {
        delegate.refresh();
    }
}

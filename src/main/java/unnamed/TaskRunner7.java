/*
 * Action that stores a Constants instance and an item, and on execute passes the item to that
 * instance's apply method.
 */
package unnamed;

final class TaskRunner7
implements Action {
    private Constants constants;
    private final Item2 item;

    TaskRunner7(Constants constants, Item2 item) {
        this.constants = constants;
        this.item = item;
    }

    @Override  
    public final void execute() {
        this.constants.apply(this.item);
    }
}

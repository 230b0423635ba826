/*
 * Action whose perform passes its stored Constants object to Constants.attachOutbox.
 */
package unnamed;

final class MenuExitCommand implements Action {
    private Constants navigator;

    MenuExitCommand(final Constants navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void perform() {
        Constants.attachOutbox(this.navigator);
    }
}

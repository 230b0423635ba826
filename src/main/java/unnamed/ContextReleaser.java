/*
 * Action that calls the menu's start2, then clears the shared static Context.scene.
 */
package unnamed;

final class ContextReleaser implements Action {

    ContextReleaser(Context inner) {
    }

    public final void perform() {
        Menu.getInstance().start2();
        Context.scene = null;
    }
}

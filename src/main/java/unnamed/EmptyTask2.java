/*
 * The screen argument is not kept, and perform returns at once.
 */
package unnamed;

// The icon menu's right soft key before the icons are ready: it does nothing.
final class EmptyTask2 implements Action {
    EmptyTask2(MenuScreen screen) {
    }

    @Override
    public final void perform() {
    }
}

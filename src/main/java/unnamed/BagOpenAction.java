/*
 * Holds no state and forwards the soft key straight to Constants.openBag.
 */
package unnamed;

// The world scene's right soft key: opens the bag (the tabbed scene's tab of type 0).
final class BagOpenAction implements Action {
    public final void perform() {
        Constants.openBag();
    }
}

/*
 * perform has an empty body, so choosing this row changes no state and sends nothing.
 */
package unnamed;

// The tool menu's second row on map 118, after the walker (BackAction is the login scene's register entry, another
// class). What it does is not in the code.
final class BackAction2 implements Action {
    @Override
    public final void perform() {
    }
}

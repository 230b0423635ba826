/*
 * A forwarding shim: getInstance() returns whatever MenuCanvas2.getInstance() returns, with no
 * state of its own.
 */
package unnamed;

// The tabbed item and skill panel under the name InitAction uses: getInstance() is MenuCanvas2's one panel.
// Not final: MidletApp, the owner that ShowMenuTask takes under this name, may be one of its kind.
class MainCommandAction {
    static MenuCanvas2 getInstance() {
        return MenuCanvas2.getInstance();
    }
}

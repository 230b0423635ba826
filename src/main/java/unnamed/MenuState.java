/*
 * One static byte shared by all callers; it starts at 0.
 */
package unnamed;

// The mode (tab) that the item and skill panel (MenuCanvas2) shows now; set by MenuCanvas2.setMode.
final class MenuState {
    static byte currentMode;
}

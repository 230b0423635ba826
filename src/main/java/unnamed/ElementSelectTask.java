/*
 * It stores the menu that made it in a package-visible field, and perform returns at once.
 */
package unnamed;

// The second row of the menu that OpenMenuAction opens over the item panel. Nothing in the tree shows what it
// does: its body is empty.
final class ElementSelectTask implements Action {
    final OpenMenuAction menu;

    ElementSelectTask(OpenMenuAction menu) {
        this.menu = menu;
    }

    public final void perform() {
    }
}

/*
 * Each perform creates a fresh Context and calls start2 on it. The Menu argument is not kept.
 */
package unnamed;

// The character list's soft key on an empty slot: opens the character-create scene.
final class MenuActionListener implements Action {
    MenuActionListener(Menu menu) {
    }

    public final void perform() {
        new Context().start2();
    }
}

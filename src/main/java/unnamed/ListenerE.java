/*
 * Action that calls the owner's f, then PuzzleScreen's a, and finally sets the owner's c to false.
 */
package unnamed;

final class ListenerE implements Action {

    private BinaryBlock owner;

    ListenerE(BinaryBlock owner) {
        this.owner = owner;
    }

    public final void perform() {
        this.owner.f();
        PuzzleScreen.getInstance().a();
        this.owner.c = false;
    }
}

/*
 * Menu option keyed by a row index; perform only clears GameState.activeTask, and lookupLabel
 * returns a decoded string that does not depend on the index.
 */
package unnamed;

/**
 * An option of the Caption / MenuButton / MenuHeader lists: its label (a hidden string) and the row
 * index its list builds it with. What choosing it sends is not in the code (the packets area).
 */
public final class ProfileTable implements Action {
    private final int index;

    public static String lookupLabel() {
        return StringDecoder.decryptString("");
    }

    public ProfileTable(int index) {
        this.index = index;
    }

    @Override
    public final void perform() {
        // Clearing activeTask is the whole effect; perform does not read the stored index.
        GameState.activeTask = null;
    }
}

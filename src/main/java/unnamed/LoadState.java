/*
 * Mutable holder for an enabled flag, a level that starts at -1, and a visibility flag.
 */
package unnamed;

public final class LoadState {
    public boolean enabled;
    public int level = -1;
    public boolean visible = 0 != 0;
}

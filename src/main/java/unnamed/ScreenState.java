/*
 * Shared static int, 0 by default, with no accessors or range checks.
 */
package unnamed;

// The map's drawing phase: the overlay tiles are drawn while it is 0 (TileMap.paintLayer).
final class ScreenState {
    static int phase;
}

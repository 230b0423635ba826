/*
 * Plain data with no methods; every field starts at zero.
 */
package unnamed;

// An icon of MenuScreen's grid: where it is drawn, where it moves to and where it rests.
final class MenuItem2 {
    int index;
    int imageIndex;
    int x;
    int y;
    int targetX;
    int targetY;
    int homeX;
    int homeY;
}

/*
 * Its private constructor stops other classes from creating one.
 */
package unnamed;

// Another name of the mode-2 go-back bot MapBot (its static stopGoBack() and sleep(long) are inherited).
final class MapBackControl extends MapBot {
    private MapBackControl() {
    }
}

/*
 * An uninstantiable subclass: its private constructor leaves only inherited static members usable.
 */
package unnamed;

// Another name of StageScreen2, for its statics (the chosen server and the page levels).
final class GameSettings extends StageScreen2 {
    private GameSettings() {
    }
}

/*
 * Plain static booleans with no locking and no reset method: each starts false and keeps its value
 * until the code that owns it writes it again.
 */
package unnamed;

// Flags that one part sets and another reads and that belong to no other object.
final class BotFlags {
    // Set when the auto-train bot (StartupTaskNine) has put its skills and potions on the keys.
    static boolean ready;
    // Set by FlagSetter when the item list's setting is saved.
    static boolean busy;
    // While set, a tap on a list row of the item panels (Board, MenuCanvas2, ItemListPanel) does not run its action.
    static boolean locked;
    // While set, CommandBatch leaves its second row out.
    static boolean restricted;
    // While set, StateProcessor forces its state code 5.
    static boolean overrideActive;
    // While set, LayoutUpdater resets the board width first.
    static boolean pendingReset;
    // Switched by ToggleTask.
    static boolean toggled;

    /**
     * The private constructor means no instance is ever made; only the statics are used.
     */
    private BotFlags() {
    }
}

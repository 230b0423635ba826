/*
 * The private constructor means no instance is made; the class is used for its inherited statics
 * and for refreshPending, which starts false.
 */
package unnamed;

// The bots' name for their data holder GameConfig2 (the server text they wait on, the running flag; statics inherited).
final class Config extends GameConfig2 {
    private Config() {
    }


    // Cleared by ResetTask4 when the scene resets; nothing in the code sets it.
    static boolean refreshPending;
}

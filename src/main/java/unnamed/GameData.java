/*
 * The private constructor means no instance can be made outside, so only the inherited statics are
 * used.
 */
package unnamed;

// StateMachineThread's name for the bot data holder GameConfig2 (statics inherited).
final class GameData extends GameConfig2 {
    private GameData() {
    }
}

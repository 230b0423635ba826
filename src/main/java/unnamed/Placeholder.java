/*
 * The constructor has an empty body. value is static, so one name is shared by all users and
 * starts as null.
 */
package unnamed;

// Another name of the bot data holder GameConfig2 (NotifyMenuAction clears its server text; statics inherited),
// and the base of BoundsClamp.
class Placeholder extends GameConfig2 {
    // The name of the actor PauseJobThree attacks first; shown in its menu label.
    public static String value;

    Placeholder() {
    }
}

/*
 * Static two-state toggle with shared settings: perform cycles state through labels with
 * wrap-around, getLabel prefixes the current label, and slban, c and itemName are public statics
 * that callers read and change directly.
 */
package unnamed;

// Menu 6's first sell bot (sell type 0 of SellTypeAction; ShopBotThread is type 1), also in the auto-start set (flag 4). What it sells while on is not in the code.
public final class ScoreState implements Action {
    public static int state = 0;
    /**
     * Two entries, so state alternates 0, 1, 0 on successive performs and labels[state] is always
     * in range.
     */
    public static String[] labels = {StringDecoder.text(""), StringDecoder.text("")};
    // The sell bot's settings, as ShopBotThread has them: how many to keep before selling (slban), the name it
    // sells under (c, typed in SellInputValidator) and the item it sells (itemName).
    public static int slban = 20;
    public static String c = StringDecoder.text("");
    public static String itemName = StringDecoder.text("");

    public static String getLabel() {
        return StringDecoder.text("") + labels[state];
    }

    // Moves to the next state; choosing the row again turns it off.
    @Override
    public final void perform() {
        if (++state >= labels.length) {
            state = 0;
        }
    }
}

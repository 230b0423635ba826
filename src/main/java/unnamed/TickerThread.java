package unnamed;

// Menu 6's auto-buff: while it is on (index 1) the character buffs itself (PlayerSprite). The target bots and the equipment-set switch turn it on; the auto-start set turns it off when it starts and on when it stops.
public final class TickerThread implements Action {
    public static int index = 0;
    public static String[] labels = {StringDecoder.text(""), StringDecoder.text("")};

    public static String currentFrame() {
        return StringDecoder.text("") + labels[index];
    }

    // Moves to the next state; choosing the row again turns it off.
    @Override
    public final void perform() {
        if (++index >= labels.length) {
            index = 0;
        }
    }
}

/*
 * Runs a background buying loop that is switched on and off by cycling an index. execute() flips
 * index between 0 and 1 and starts the thread on the step into 1. run() then polls until index
 * leaves 1. Each pass looks for item 675 among CharacterSprite.targets and either starts an
 * AutoTradeBot purchase or clears the buying flag, updating trangthai each time. onBagUpdate()
 * lets bag changes clear the flag as soon as a card shows up.
 */
package unnamed;

public final class AutoBuyer extends Thread implements Task {
    private static final int ITEM_TRADE_CARD = 675;

    public static int index;
    public static final String[] labels;

    public static volatile boolean buying = false;
    public static String trangthai = StringDecoder
			.decryptString("");

    static {
        
    	index  = 141 ^ 141;
        // The array has 11 ^ 9 = 2 entries, so index can only be 0 or 1.
        labels = (new String[11 ^ 9]);

        
        labels[3 ^ 3] = StringDecoder
				.decryptString("");
		labels[3 ^ 2] = StringDecoder
				.decryptString("");
		
    }
    @Override
	public void execute() {
        // Adds 1 and wraps at labels.length, so successive calls go 0 → 1 → 0.
        AutoBuyer.index += 0xb1 ^ 0xb0;
        if (AutoBuyer.index >= AutoBuyer.labels.length) {
            AutoBuyer.index = 0x86 ^ 0x86;
        }
        // Only the step into 1 starts the thread; stepping back to 0 makes run() leave its loop at
        // the next check.
        if (AutoBuyer.index == (0x9e ^ 0x9f)) {
            this.start();
        }
    }

    public static String currentLabel() {
        return new StringBuffer().append(StringDecoder.decryptString("")).append(labels[index]).toString();
    }

    public static String getDisplayText() {
        return AutoBuyer.trangthai;
    }


    @Override
	public void run() {
        try {
            while (index == (0x5c ^ 0x5d)) {
                // Skips the pass while a trade bot is already running or the channel level is
                // below 0x1e ^ 0x14 = 10.
                if (!AutoTradeBot.isRunning() && GameState.sharedState.channel.level >= (0x1e ^ 0x14)) {
                    Item2 trade = findTradeCard();
                    if (trade == null) {
                        startBuying(StringDecoder
							.decryptString(""));
                    } else {
                        trangthai = StringDecoder
							.decryptString("");
                        // A card was found, so buying is cleared (0x5 ^ 0x5 = 0, false).
                        buying = ((0x5 ^ 0x5) != 0);
                    }
                    pause(3000);
                } else {
                    pause(1000);
                }
            }
        } catch (Throwable t) {
            // Any throwable ends this thread's loop, so after 2 s a new thread is started if the
            // index is still 1.
            pause(2000);
            if (index == (0x75 ^ 0x74)) {
                new AutoBuyer().start();
            }
        }
    }

    private void startBuying(String msg) {
        // 0x84 ^ 0x85 = 1, so buying becomes true before the bot is created.
        buying = ((0x84 ^ 0x85) != 0);
        trangthai = msg;
        AutoTradeBot bot = new AutoTradeBot();
        bot.startBuy();
    }

    public static void onBagUpdate() {
        if (findTradeCard() != null) {
            buying = ((0x66 ^ 0x66) != 0);
            trangthai = StringDecoder
			.decryptString("");
        }
    }

    // Returns the first trade card (item 675) in the list, or null.
    private static Item2 findTradeCard() {
        // A null list counts as no card, which makes run() start buying.
        if (CharacterSprite.targets == null) return null;
        for (int i = 162 ^ 162; i < CharacterSprite.targets.size(); ++i) {
            Item2 it = (Item2) CharacterSprite.targets.elementAt(i);
            if (it != null && it.itemId == (9 ^ 0x2aa)) {
                return it;
            }
        }
        return null;
    }

    private static void pause(long ms) {
        try { Thread.sleep(ms); } catch (Exception e) {}
    }
}

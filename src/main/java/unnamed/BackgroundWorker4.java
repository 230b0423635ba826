/*
 * Runs a toggled background loop that, while the toggle is on, checks the character's level,
 * points and gender, moves it to map 103, and from there sells or uses items before travelling to
 * a stored destination. perform() steps the shared static index and starts or stops the loop, and
 * run() polls every two seconds while index stays at 1. Static fields index and paused are shared
 * with any other code that reads them, and paused limits the task-28 sync to once per toggle
 * cycle.
 */
package unnamed;

import java.util.Vector;

public final class BackgroundWorker4 extends Thread implements Action {

    public static int index = 0;
    public static String[] items = new String[]{StringDecoder.decryptString(""), StringDecoder.decryptString("")};

    /**
     * The index-chosen text comes first, then a fixed separator, then the text chosen by
     * AltModeHolder.mode.
     */
    public static String buildLabel() {
        String modeText = AltModeHolder.mode == 0 ? StringDecoder.decryptString("")
                : StringDecoder.decryptString("");
        String subText = index == 0 ? StringDecoder.decryptString("") : StringDecoder.decryptString("");
        return subText + StringDecoder.decryptString("") + modeText;
    }

    @Override
    public final void perform() {
        // With two items, index goes 0 to 1 on the first call and wraps from 2 back to 0 on the
        // second; the wrap also clears paused so the next cycle can sync again.
        if ((index += 1) >= items.length) {
            index = 0;
            paused = false;
        }
        GameState.menu.selectedIndex = 3;
        if (index == 1) {
            new MapBot().start();
            start();
        } else {
            MapBot.stopGoBack();
        }
    }

    /**
     * An interrupt ends the sleep early, but the exception is swallowed and the caller carries on.
     */
    public static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (Exception ignored) {
        }
    }

    public static void themuaban() {
        int slot = 0;
        // slot rises in step with i, so each BoardCellTask gets the item's position in targets.
        for (int i = 0, n = CharacterSprite.targets.size(); i < n; i++) {
            int viTri = slot;
            Item2 itemMua = (Item2) CharacterSprite.targets.elementAt(i);
            new Vector<>().addElement(new HighlightSprite(StringDecoder.decryptString(""),
                    new BoardCellTask(null, itemMua, viTri), itemMua));
            MonsterData nhom3 = Lookup.getTemplate(itemMua.itemId);
            // Only items whose template name contains the decoded text are used, sent by their
            // bonus value.
            if (nhom3.name.indexOf(StringDecoder
                    .decryptString("")) != -1) {
                PacketWriter.getInstance().useItem(itemMua.bonus);
            }
            ++slot;
        }
    }

    public static void sendCommands() {
        // Twelve menu actions with id -11, each a byte-0 selector (4, then 5) followed by a byte-1
        // choice of 0, 1 or 2.
        PacketWriter.getInstance().sendMenuAction(-11, (byte) 0, 4);
        PacketWriter.getInstance().sendMenuAction(-11, (byte) 1, 0);
        PacketWriter.getInstance().sendMenuAction(-11, (byte) 0, 4);
        PacketWriter.getInstance().sendMenuAction(-11, (byte) 1, 1);
        PacketWriter.getInstance().sendMenuAction(-11, (byte) 0, 4);
        PacketWriter.getInstance().sendMenuAction(-11, (byte) 1, 2);
        PacketWriter.getInstance().sendMenuAction(-11, (byte) 0, 5);
        PacketWriter.getInstance().sendMenuAction(-11, (byte) 1, 0);
        PacketWriter.getInstance().sendMenuAction(-11, (byte) 0, 5);
        PacketWriter.getInstance().sendMenuAction(-11, (byte) 1, 1);
        PacketWriter.getInstance().sendMenuAction(-11, (byte) 0, 5);
        PacketWriter.getInstance().sendMenuAction(-11, (byte) 1, 2);
    }

    public static void loadItems() {
        Board.allItems = Item2.collectReady();
        for (int i = 0; i < Board.allItems.size(); i++) {
            // focusedItem is overwritten on each pass and ends as the last ready item.
            Board.focusedItem = (Item2) Board.allItems.elementAt(i);
            PacketWriter.getInstance().sendItemAction(Board.focusedItem.bonus, 4, 0, 0);
        }
    }

    private boolean isLowLevel() {
        return GameState.sharedState.channel.getLevel() <= 50;
    }

    @Override
    public final void run() {
        // The loop ends as soon as perform() wraps index back to 0.
        while (index != 0 && index < items.length) {
            switch (index) {
                case 1:
                    int useTotalPoint = GameState.sharedState.channel.getTotalPoints();
                    byte gender = GameState.sharedState.channel.gender;
                    byte taskState = GameState.sharedState.channel.taskState;
                    // For example, gender 2 with 64 points at level 60 fails every test, so
                    // nothing moves; gender 0 or level 50 or below always passes.
                    boolean flagEnough = isLowLevel()
                            || (useTotalPoint >= 35 && gender == 1)
                            || (useTotalPoint >= 65 && gender == 2)
                            || (useTotalPoint >= 90 && gender == 3)
                            || gender == 0;
                    // Because paused stays true until perform() wraps index, the two-second wait
                    // and SyncWorker run once per cycle.
                    if (taskState == 28 && !paused) {
                        paused = true;
                        pause(2000L);
                        new SyncWorker().perform();
                    }
                    // Travel is skipped while actionState is 3 or while another state object is
                    // current.
                    if (GameState.sharedState.channel.actionState != 3
                            && GameState.current == GameState.sharedState) {
                        if (flagEnough) {
                            // leave for map 103 first, then travel on from there
                            if (GameState.sharedState.mapId != 103) {
                                pause(500L);
                                themuaban();
                                waitForMap(103);
                            }
                            if (GameState.sharedState.mapId == 103) {
                                thoren();
                                pause(500L);
                            }
                        }
                    }
                    try {
                        Thread.sleep(2000L);
                    } catch (Exception ignored) {
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Polls every 300 ms for up to 10 s and returns true at once if the character is already on
     * that map.
     */
    private boolean waitForMap(int mapId) {
        long startTime = System.currentTimeMillis();
        while ((System.currentTimeMillis() - startTime) < 10000L) {
            if (GameState.sharedState.mapId == mapId) {
                return true;
            }
            pause(300L);
        }
        return false;
    }

    public final void thoren() {
        // The destination is read before the reset and the selling steps, so all retries use the
        // same target.
        int targetMap = Destination.toMap;
        int targetX = Destination.toX;
        int targetY = Destination.toY;
        PacketWriter.getInstance().resetAction(0);
        pause(500L);
        if (AltModeHolder.mode == 0) {
            AutoSeller.banDo();
        } else if (AltModeHolder.mode == 1) {
            loadItems();
            pause(1500L);
            sendCommands();
        }
        pause(1500L);
        boolean isSuccess = false;
        // Up to five move requests, each waiting up to 10 s, so a failed trip takes roughly 50 s.
        for (int attempt = 0; attempt < 5; attempt++) {
            PacketWriter.getInstance().moveToMap(targetMap, targetX, targetY);
            if (waitForMap(targetMap)) {
                isSuccess = true;
                break;
            }
        }
        if (isSuccess) {
            GameScreen3.register(StringDecoder
                    .decryptString(""));
        }
    }

    /**
     * Set by run() on task state 28 and cleared only when perform() wraps index to 0.
     */
    public static boolean paused = false;
}

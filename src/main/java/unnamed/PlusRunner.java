/*
 * Runs a background loop that repeatedly sends the menu request built in sendCombine until
 * something fails or RUNNING is cleared. run travels to map 79 and opens the menu in mode 1. Each
 * pass then checks lockY, makes sure slots 10, 7 and 4 exist (buying through refill if not), picks
 * the three slot kinds and an item below MIN_PLUS, sends, and waits for the menu's counter flag to
 * clear. Every exit goes through stopAuto, and the waits all end early once RUNNING goes false.
 */
package unnamed;

import java.util.Vector;

public final class PlusRunner extends Thread implements Action {
    /**
     * volatile, so a clear by stopAuto on another thread is seen by this thread's loop and waits.
     */
    public static volatile boolean RUNNING = false;
    /**
     * The same values as the slot ids that hasRequiredSlots checks and buyOnce queues (10, 7, 4);
     * those methods write them as literals.
     */
    private static final short LIMIT_A = 10;
    private static final short LIMIT_B = 7;
    private static final short LIMIT_C = 4;
    /**
     * Only items whose amount is below this are selected, and the value is also sent with each
     * request.
     */
    public static int MIN_PLUS = 5;

    @Override
    public void perform() {
        // A second perform while running only shows a message.
        if (RUNNING) {
            GameScreen3.register(StringDecoder.decryptString(""));
            return;
        }

        RUNNING = true;
        start();
    }

    @Override
    public void run() {
        try {
            if (!prepareLocation()) {
                GameState.setMessage(StringDecoder.decryptString(""), true);
                stopAuto();
                return;
            }

            openMenu();

            while (RUNNING) {
                // A lockY below 100000 stops the run with a message.
                long lockY = GameState.sharedState.channel.lockY;
                if (lockY < 100000L) {
                    GameScreen3.register(StringDecoder.decryptString(""));
                    stopAuto();
                    break;
                }

                // && binds tighter than ||, so the loop breaks when the slots are missing and
                // refill fails, or when findSlots fails, or when selectItem fails. With all three
                // slots present, refill is never called.
                if (!hasRequiredSlots() && !refill(4)
                        || !findSlots()
                        || !selectItem()) {
                    break;
                }

                sendCombine();
                // The loop goes on whether or not the counter cleared within its 20 checks.
                waitForCounter();

                MenuCanvas2 menu = MenuCanvas2.getInstance();
                if (menu.isActive) {
                    menu.refreshItems();
                    menu.counter = false;
                }

                // Clears the selection so the next pass's selectItem chooses afresh.
                MenuCanvas2.enabled = true;
                MenuCanvas2.selectedEntry = null;
                MenuCanvas2.activeBonus = -1;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Also reached after a break or an exception, so the 70, 10, 52 request is always sent at
        // the end.
        stopAuto();
    }

    /**
     * Static, so any thread can stop the run: it clears RUNNING, refreshes GameState, and sends
     * 70, 10, 52.
     */
    public static void stopAuto() {
        RUNNING = false;
        GameState.refresh();
        PacketWriter.getInstance().sendTripleShort(70, 10, 52);
    }

    private void openMenu() {
        // ActionTask runs only when the current screen is a GameScreen2.
        if (GameState.current instanceof GameScreen2) {
            new ActionTask((GameScreen2) GameState.current).execute();
        }

        MenuCanvas2.getInstance().setMode((byte) 1, true);

        if (!waitForMenu()) {
            stopAuto();
            return;
        }
    }

    private boolean waitForMenu() {
        // Up to 20 tries with pause(300) between them, about 6 s, ending early if RUNNING goes
        // false.
        for (int i = 0; i < 20 && RUNNING; i++) {
            MenuCanvas2 menu = MenuCanvas2.getInstance();
            if (menu.mode == 1 && MenuCanvas2.itemList != null && MenuCanvas2.itemList.size() > 0) {
                return true;
            }
            pause(300L);
        }
        return false;
    }

    private boolean selectItem() {
        if (MenuCanvas2.itemList == null || MenuCanvas2.itemList.size() == 0) {
            return false;
        }

        for (int i = 0; i < MenuCanvas2.itemList.size(); i++) {
            Item2 item = (Item2) MenuCanvas2.itemList.elementAt(i);
            // The first item with category 1 and amount below MIN_PLUS wins. Example: with
            // MIN_PLUS 5 and amounts 7 and then 3, the second item is chosen.
            if (item.category == 1 && item.amount < MIN_PLUS) {
                MenuCanvas2.selectedEntry = item;
                MenuCanvas2.activeBonus = item.bonus;
                return true;
            }
        }

        return false;
    }

    private boolean findSlots() {
        // Reset first so roles from an earlier pass are not reused.
        MenuCanvas2.primary = null;
        MenuCanvas2.secondary = null;
        MenuCanvas2.tertiary = null;

        Vector slots = CharacterSprite.pageItems;
        for (int i = 0; i < slots.size(); i++) {
            SkillInfo slot = (SkillInfo) slots.elementAt(i);
            short skillId = slot.skillId;

            // Each role takes the first slot of its kind, and the else-if chain lets one slot fill
            // at most one role.
            if (MenuCanvas2.isFunctionKey(skillId) && MenuCanvas2.primary == null) {
                MenuCanvas2.primary = slot;
            } else if (MenuCanvas2.isDigitKey(skillId) && MenuCanvas2.secondary == null) {
                MenuCanvas2.secondary = slot;
            } else if (MenuCanvas2.isActionKey(skillId) && MenuCanvas2.tertiary == null) {
                MenuCanvas2.tertiary = slot;
            }
        }

        MenuCanvas2.getInstance().refreshItems();
        // True only when all three roles are filled.
        return MenuCanvas2.primary != null && MenuCanvas2.secondary != null && MenuCanvas2.tertiary != null;
    }

    private void sendCombine() {
        if (!RUNNING) {
            return;
        }

        Vector names = new Vector();
        Vector values = new Vector();

        // names and values are parallel lists: entry i holds a slot's skillId and 1 or 0 for its
        // ready flag, in primary, secondary, tertiary order.
        names.addElement(String.valueOf(MenuCanvas2.primary.skillId));
        values.addElement(String.valueOf(MenuCanvas2.primary.ready ? 1 : 0));

        names.addElement(String.valueOf(MenuCanvas2.secondary.skillId));
        values.addElement(String.valueOf(MenuCanvas2.secondary.ready ? 1 : 0));

        names.addElement(String.valueOf(MenuCanvas2.tertiary.skillId));
        values.addElement(String.valueOf(MenuCanvas2.tertiary.ready ? 1 : 0));

        MenuCanvas2.primaryId = MenuCanvas2.primary.skillId;
        MenuCanvas2.secondaryId = MenuCanvas2.secondary.skillId;
        MenuCanvas2.tertiaryId = MenuCanvas2.tertiary.skillId;

        MenuCanvas2.primaryReady = MenuCanvas2.primary.ready;
        MenuCanvas2.secondaryReady = MenuCanvas2.secondary.ready;
        MenuCanvas2.tertiaryReady = MenuCanvas2.tertiary.ready;
        MenuCanvas2.activeBonus = MenuCanvas2.selectedEntry.bonus;

        // Checked again just before sending, so a stop arriving during the set-up sends nothing.
        if (!RUNNING) {
            return;
        }

        PacketWriter.getInstance().sendParallelLists(MenuCanvas2.selectedEntry.bonus, names, MIN_PLUS, values, -1);

        // Set after the send; waitForCounter then waits for it to go back to false.
        MenuCanvas2.getInstance().counter = true;
        MenuCanvas2.getInstance().speedX = StringDecoder.decryptString("");
    }

    private boolean waitForCounter() {
        int attempts = 20;
        while (attempts-- > 0 && RUNNING) {
            // Each pause(20) sleeps one 50 ms step, so 20 checks take about 1 s.
            if (!MenuCanvas2.getInstance().counter) {
                return true;
            }
            pause(20L);
        }
        return false;
    }

    private boolean refill(int count) {
        GameState.refresh();
        // Any failed purchase ends refill at once; after count purchases the menu is reopened.
        for (int i = 0; i < count; i++) {
            if (!buyOnce()) {
                return false;
            }
        }
        openMenu();
        return waitForMenu();
    }

    private boolean buyOnce() {
        // Then waits up to 5 s for the fetched screen to be current with flag 10.
        PacketWriter.getInstance().sendByte2(6);

        if (!waitForSession(5000L)) {
            return false;
        }

        Constants session = Constants.fetchState();
        // Cleared first so only these three entries go out in the flush.
        session.queue.removeAllElements();
        addCounter(session, (short) 10, 50);
        addCounter(session, (short) 7, 300);
        addCounter(session, (short) 4, 50);

        session.flush();
        // Cleared again so they are not sent with a later flush.
        session.queue.removeAllElements();

        GameState.sharedState.start2();
        // Returning RUNNING lets a stop during a purchase end refill.
        return RUNNING;
    }

    private void addCounter(Constants session, short slotId, int value) {
        Counter entry = new Counter();
        entry.slotId = slotId;
        // The (short) cast keeps the low 16 bits of value.
        entry.value = (short) value;
        session.queue.addElement(entry);
    }

    private boolean waitForSession(long timeoutMs) {
        long start = System.currentTimeMillis();
        while (RUNNING && System.currentTimeMillis() - start < timeoutMs) {
            if (GameState.current == Constants.fetchState()
                    && Constants.flags[Constants.flagIndex] == 10) {
                return true;
            }
            pause(300L);
        }
        return false;
    }

    private boolean prepareLocation() {
        // Map 79 returns early, so its place in needsTravel never matters here.
        if (TileMap.levelId == 79) {
            return true;
        }

        // From any other listed map, it sends 79, 6, 6 and waits; from an unlisted map it fails.
        if (needsTravel()) {
            PacketWriter.getInstance().sendTripleShort(79, 6, 6);
            return waitForState(79);
        }

        return false;
    }

    // True when the current map is one from which travelling is allowed
    private boolean needsTravel() {
        return TileMap.levelId == 0 || TileMap.levelId == 70 || TileMap.levelId == 301
                || TileMap.levelId == 1701 || TileMap.levelId == 79 || TileMap.levelId == 73;
    }

    private boolean waitForState(int expected) {
        // 15 checks, each followed by pause(1000), about 15 s in all, ending early once RUNNING is
        // false.
        for (int i = 0; i < 15 && RUNNING; i++) {
            if (TileMap.levelId == expected) {
                return true;
            }
            pause(1000L);
        }
        return false;
    }

    /**
     * Tests for exact ids 10, 7 and 4, whereas findSlots classifies slots through MenuCanvas2's
     * predicates.
     */
    private boolean hasRequiredSlots() {
        boolean hasPrimary = false;
        boolean hasSecondary = false;
        boolean hasTertiary = false;

        Vector slots = CharacterSprite.pageItems;
        for (int i = 0; i < slots.size(); i++) {
            SkillInfo slot = (SkillInfo) slots.elementAt(i);
            if (slot.skillId == 10) {
                hasPrimary = true;
            } else if (slot.skillId == 7) {
                hasSecondary = true;
            } else if (slot.skillId == 4) {
                hasTertiary = true;
            }
        }

        return hasPrimary && hasSecondary && hasTertiary;
    }

    /**
     * Sleeps in 50 ms steps while RUNNING holds, so a duration under 50 still sleeps 50 ms and a
     * stop ends the wait within one step. Example: pause(300) is six steps.
     */
    private static void pause(long durationMs) {
        long start = System.currentTimeMillis();
        while (RUNNING && System.currentTimeMillis() - start < durationMs) {
            try {
                Thread.sleep(50L);
            } catch (Exception ignored) {
            }
        }
    }
}

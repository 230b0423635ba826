/*
 * Runs an automated crafting routine on a background thread that perform starts and stops by
 * cycling a shared step counter. Each pass of run checks funds and stops once the chosen
 * category's count in the bag reaches its target. Otherwise it travels to map 73, buys consumables
 * up to a level-based quota and tops up category-0 items, then travels to map 1701 and crafts in
 * upgradeLoop. Every action sends a PacketWriter request and then polls static game state
 * (GameState, Constants flags, GameConfig2.text) every 300 ms until a screen, map or message
 * appears or a timeout passes. The static fields step and running are shared by all instances and
 * link the toggle to the worker loop.
 */
package unnamed;

/**
 * Extends Thread, so start may be called only once per object; a second start on the same instance
 * throws IllegalThreadStateException.
 */
public final class BackgroundWorker3 extends Thread implements Action {

    /**
     * The screen this worker acts on: it supplies the items and skills lists, and it is compared
     * with GameState.current to decide whether craft packets are sent.
     */
    public final Constants ui;

    public BackgroundWorker3(Constants ui) {
        this.ui = ui;
    }

    /**
     * Shared by all instances: 0 means idle and 1 means active; run loops only while it is nonzero
     * and below labels.length.
     */
    public static int step = 0;

    /**
     * One label per step, so with two entries the step cycles 0, 1, 0.
     */
    public static String[] labels = new String[]{
            StringDecoder.decryptString(""),
            StringDecoder.decryptString("")
    };

    /**
     * Pause after each crafting pass in run.
     */
    public static long delayMillis = 100;
    /**
     * Set when run starts and cleared when a target is reached, funds run out or upgradeLoop finds
     * nothing left to craft.
     */
    public static boolean running = false;

    public static String currentLabel() {
        // Indexes labels by step, which perform keeps within 0..labels.length-1.
        return StringDecoder.decryptString("")
                + labels[step];
    }

    // Advances the step; the thread is started when the step becomes 1
    @Override
    public final void perform() {
        // Increments and wraps, so 0 becomes 1 and starts the thread, while 1 becomes 2, wraps to
        // 0 and makes run's loop condition fail at its next check.
        if ((step += 1) >= labels.length) {
            step = 0;
        }
        GameState.menu.selectedIndex = 3;
        // Only the change to 1 starts the thread; changing back to 0 just lets the running loop
        // wind down.
        if (step == 1) {
            start();
        }
    }

    private void resetSettings() {
        // Puts the related setting holders back to their defaults at the start of each pass; this
        // runs before CounterThread2.save is read as the target below, so the target reflects this
        // reset.
        CounterThread2.index = 0;
        CounterThread2.save = 1;
        OptionSetting.index = 0;
        OptionSetting.save = 1;
        DeviceLevelThread.index = 0;
        DeviceLevelThread.capNhatID();
    }

    private boolean hasEnoughFunds() {
        // Requires a balance of at least 1,000,000 and at least 100 points; for example, a balance
        // of 999,999 shows a message and returns false before the points are checked.
        long balance = GameState.sharedState.channel.balance;
        long points = GameState.sharedState.channel.points;
        if (balance < 1000000L) {
            GameState.showMessage(StringDecoder.decryptString(""));
            return false;
        }
        if (points < 100L) {
            GameState.showMessage(StringDecoder.decryptString(""));
            return false;
        }
        return true;
    }

    private boolean isTargetItem(Item2 item) {
        // An item counts only if its template's frameX passes Item2.isInRange.
        return Item2.isInRange(ImageBank.getTemplate(item.itemId).frameX);
    }

    private int countCategory1() {
        // Counts category-1 bag items that pass isTargetItem; a null bag list gives 0. The next
        // two methods repeat this for categories 2 and 3.
        int count = 0;
        if (CharacterSprite.bagList != null) {
            for (int i = 0; i < CharacterSprite.bagList.size(); i++) {
                Item2 item = (Item2) CharacterSprite.bagList.elementAt(i);
                if (item.category == 1 && isTargetItem(item)) {
                    count++;
                }
            }
        }
        return count;
    }

    private int countCategory2() {
        int count = 0;
        if (CharacterSprite.bagList != null) {
            for (int i = 0; i < CharacterSprite.bagList.size(); i++) {
                Item2 item = (Item2) CharacterSprite.bagList.elementAt(i);
                if (item.category == 2 && isTargetItem(item)) {
                    count++;
                }
            }
        }
        return count;
    }

    private int countCategory3() {
        int count = 0;
        if (CharacterSprite.bagList != null) {
            for (int i = 0; i < CharacterSprite.bagList.size(); i++) {
                Item2 item = (Item2) CharacterSprite.bagList.elementAt(i);
                if (item.category == 3 && isTargetItem(item)) {
                    count++;
                }
            }
        }
        return count;
    }

    // Sums the stock of every entry with the given id
    private int countStock(int itemId) {
        // Stock comes from the cooldown field of SkillInfo entries in pageItems; other entry types
        // are skipped, and a null list gives 0.
        int total = 0;
        if (CharacterSprite.pageItems != null) {
            for (int i = 0; i < CharacterSprite.pageItems.size(); i++) {
                Object object = CharacterSprite.pageItems.elementAt(i);
                if (object instanceof SkillInfo) {
                    SkillInfo skill = (SkillInfo) object;
                    if (skill.skillId == itemId) {
                        total += skill.cooldown;
                    }
                }
            }
        }
        return total;
    }

    private int countUsableCategory0() {
        // A usable category-0 item is in target range, has iconIndex -1 and passes the level check
        // with argument 1.
        int count = 0;
        if (CharacterSprite.bagList != null) {
            for (int i = 0; i < CharacterSprite.bagList.size(); i++) {
                Item2 item = (Item2) CharacterSprite.bagList.elementAt(i);
                if (isTargetItem(item) && item != null && item.category == 0
                        && item.iconIndex == -1
                        && DeviceLevelThread.isTrangBiTheoLevel(item.itemId, 1)) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public final void run() {
        running = true;

        // Only case 1 does any work, and each iteration is one full pass: check, prepare, travel,
        // craft.
        while (step != 0 && step < labels.length) {
            switch (step) {
                case 1:
                    resetSettings();
                    // mode picks the category whose count is the goal (1, 2 or 3), and muctieu is
                    // the count to reach.
                    int mode = ColorCycler.save;
                    int muctieu = CounterThread2.save;

                    // When funds are short, both shared flags are cleared and the thread ends.
                    if (!hasEnoughFunds()) {
                        running = false;
                        step = 0;
                        return;
                    }

                    // kiểm tra mục tiêu
                    if (mode == 1 && countCategory1() >= muctieu
                            || mode == 2 && countCategory2() >= muctieu
                            || mode == 3 && countCategory3() >= muctieu) {
                        String name = ColorCycler.labels[mode - 1];
                        // Once the goal count is reached, Recovery runs and step is cleared, so
                        // the while condition fails at its next check and the thread ends.
                        new Recovery(ui).perform();
                        running = false;
                        step = 0;
                        continue;
                    }
                    if (mode == 1 && countCategory1() >= muctieu
                            || mode == 2
                            && countCategory2() >= muctieu
                            || mode == 3 && countCategory3() >= muctieu) {
                        continue;
                    }

                    // If preparing or travelling fails, the thread returns at once and step and
                    // running keep their current values.
                    if (!prepareMaterials(mode)) {
                        return;
                    }

                    if (!goToSecondMap()) {
                        return;
                    }

                    // Crafts until upgradeLoop stops; the next pass re-checks funds and the goal
                    // before buying again.
                    upgradeLoop();
                    sleep(delayMillis);
                    try {
                        Thread.sleep(delayMillis);
                    } catch (Exception ignored) {

                    }
                    break;
                default:
                    break;
            }
        }
    }

    private boolean topUp(int itemId) {
        // Buys only the shortfall: at level 3 the quota is 4, so item 137 has a limit of 20; with
        // 12 in stock, 8 are bought. Stock at or above the limit returns true without buying.
        int dailyLimit = dailyLimit(itemId);
        int used = countStock(itemId);

        int conLai = dailyLimit - used;

        if (conLai <= 0) {
            return true;
        }

        return buyItems(itemId, conLai);
    }

    private boolean prepareMaterials(int type) {
        // Buying happens on map 73, so travel there comes first.
        if (!goToFirstMap()) return false;

        // Mode 3 needs item 137, mode 2 adds 143 and mode 1 adds 154; && short-circuits, so a
        // failed purchase skips the later ones. Any other mode buys nothing.
        if (type == 3) {
            if (!topUp(137)) return false;
        } else if (type == 2) {
            if (!(topUp(137) &&
                    topUp(143)))
                return false;
        } else if (type == 1) {
            if (!(topUp(137) &&
                    topUp(143) &&
                    topUp(154)))
                return false;
        }

        // When fewer than 5 usable category-0 items remain, the stock is refilled up to 25.
        if (countUsableCategory0() < 5 &&
                !ensureCategory0(25))
            return false;

        return true;
    }

    private boolean goToFirstMap() {
        // Requests map 73 at position 11,9 only when not already there, waits up to 10 s, then
        // pauses 500 ms before continuing.
        if (GameState.sharedState.mapId != 73) {
            PacketWriter.getInstance().requestMap(73, 11, 9);
            if (!waitForMap(73)) return false;
            sleep(500);
        }
        return true;
    }

    private boolean goToSecondMap() {
        // Same as goToFirstMap, for map 1701 at position 31,50.
        if (GameState.sharedState.mapId != 1701) {
            PacketWriter.getInstance().requestMap(1701, 31, 50);
            if (!waitForMap(1701)) return false;
            sleep(500);
        }
        return true;
    }

    private void upgradeLoop() {
        int mode = ColorCycler.save;
        int muctieu = CounterThread2.save;

        running = true;

        // The conditions inside read ColorCycler.save and CounterThread2.save again on every
        // iteration, so changes to those settings take effect mid-loop. Return values from the
        // craft calls are not checked.
        while (running && step != 0) {

            // mode == 1
            if (ColorCycler.save == 1
                    && countCategory1() < CounterThread2.save
                    && countCategory2() >= 5) {
                craftFromCategory2(1);
                if (countCategory1() >= CounterThread2.save) {
                    String name = ColorCycler.labels[mode - 1];
                    new Recovery(ui).perform();
                    running = false;
                    step = 0;
                    return;
                }
            }

            // mode == 2
            if (ColorCycler.save == 2
                    && countCategory2() < CounterThread2.save
                    && countCategory3() >= 5) {
                craftFromCategory3(1);
                if (countCategory2() >= CounterThread2.save) {
                    String name = ColorCycler.labels[mode - 1];
                    new Recovery(ui).perform();
                    running = false;
                    step = 0;
                    return;
                }
            }

            // mode == 3
            if (ColorCycler.save == 3
                    && countCategory2() < CounterThread2.save
                    && countUsableCategory0() >= 5) {
                craftFromCategory0(1);
                if (countCategory3() >= CounterThread2.save) {
                    String name = ColorCycler.labels[mode - 1];
                    new Recovery(ui).perform();
                    running = false;
                    step = 0;
                    return;
                }
            }

            // One more craft is then chosen in priority order: category 2, then category 3, then
            // usable category 0, each needing at least 5 items.
            if (countCategory2() >= 5) {
                craftFromCategory2(1);
            } else if (countCategory3() >= 5) {
                craftFromCategory3(1);
            } else if (countUsableCategory0() >= 5) {
                craftFromCategory0(1);
            } else {
                // Ends only this loop; step stays 1, so run starts another pass that buys and tops
                // up again.
                running = false;
            }
        }
    }

    private boolean craftFromCategory0(int amount) {
        // Each unit requests a craft with option 0, releases the last five items, uses stock and
        // recovers, then waits up to 5 s for the confirmation text. Any failure returns false at
        // once. The next two methods differ only in option: 1 for category 3 and 2 for category 2.
        for (int i = 0; i < amount; i++) {
            if (!requestCraft(0))
                return false;

            releaseRecentItems();
            useStock();
            recover();

            if (!waitForText(5000L))
                return false;
        }
        return true;
    }

    private boolean craftFromCategory3(int amount) {
        for (int i = 0; i < amount; i++) {
            if (!requestCraft(1))
                return false;

            releaseRecentItems();
            useStock();
            recover();

            if (!waitForText(5000L))
                return false;
        }
        return true;
    }

    private boolean craftFromCategory2(int amount) {
        for (int i = 0; i < amount; i++) {
            if (!requestCraft(2))
                return false;

            releaseRecentItems();
            useStock();
            recover();

            if (!waitForText(5000L))
                return false;
        }
        return true;
    }

    // Item 137 gets five times the level quota
    private int dailyLimit(int itemId) {
        // For example, level 10 gives a quota of 9, so item 137 gets 45 and every other item gets
        // 9.
        int base = levelQuota();
        if (itemId == 137) {
            return base * 5;
        }
        return base;
    }

    private int levelQuota() {
        // Levels 0 to 3 map to 1 to 4, level 4 to 4, levels 5 to 8 to 5, and levels 9 to 11 to 7,
        // 9 and 11; any other level, including a negative one, gets 5.
        int level = DeviceLevelThread.level;

        switch (level) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 5;
            case 7:
                return 5;
            case 8:
                return 5;
            case 9:
                return 7;
            case 10:
                return 9;
            case 11:
                return 11;
            default:
                return 5;
        }
    }

    private boolean requestCraft(int option) {
        // Clears the message text so an earlier message cannot answer this request.
        GameConfig2.text = StringDecoder.decryptString("");

        int level = DeviceLevelThread.level;
        // Sends five action packets with code -8 only when this worker's screen is not in front;
        // sub-code 8 carries CounterThread.save (0 or 1). Any other save value sends nothing, but
        // the method still waits for the screen.
        if (CounterThread.save == 0 && GameState.current != ui) {
            PacketWriter.getInstance().sendAction(-8, (byte) 0, 2);
            PacketWriter.getInstance().sendAction(-8, (byte) 7, level);
            PacketWriter.getInstance().sendAction(-8, (byte) 8, 0);
            PacketWriter.getInstance().sendAction(-8, (byte) 9, option);
            PacketWriter.getInstance().sendAction(-8, (byte) 10, 2);
        }
        if (CounterThread.save == 1 && GameState.current != ui) {
            PacketWriter.getInstance().sendAction(-8, (byte) 0, 2);
            PacketWriter.getInstance().sendAction(-8, (byte) 7, level);
            PacketWriter.getInstance().sendAction(-8, (byte) 8, 1);
            PacketWriter.getInstance().sendAction(-8, (byte) 9, option);
            PacketWriter.getInstance().sendAction(-8, (byte) 10, 2);
        }

        // Succeeds once a screen with flag 32 is open.
        return waitForCraftScreen(5000L);
    }

    private boolean buyItems(int itemId, int soLan) {
        // Zero or a negative count returns true without opening the shop.
        if (soLan <= 0) return true;

        // Opens the shop, and buying starts only after screen flag 10 appears.
        PacketWriter.getInstance().sendByte2(6);
        if (!waitForShopScreen(5000L)) {
            return false;
        }

        Constants state = Constants.fetchState();
        // The queue is cleared before and after flush, so only this batch is sent and nothing
        // stale is left; for example, soLan 3 queues three entries of itemId with count 1.
        state.queue.removeAllElements();

        for (int i = 0; i < soLan; i++) {
            GameConfig cfg = new GameConfig();
            cfg.point = (short) itemId;
            cfg.pointCount = 1;
            state.queue.addElement(cfg);
        }
        state.flush();
        state.queue.removeAllElements();
        sleep(500);
        return true;
    }

    private boolean ensureCategory0(int soLuongCan) {
        // Returns at once if enough usable category-0 items are already held.
        if (countUsableCategory0() >= soLuongCan) {
            return true;
        }
        PacketWriter.getInstance().sendAction(2, (byte) 1,
                CounterThread.save);
        // đợi mở giao diện
        if (!waitForBagScreen(5000L)) {
            return false;
        }
        // Tìm vật phẩm tương ứng
        Item2 src = null;
        // Takes the first non-null category-0 item in the shared list whose itemId equals
        // DeviceLevelThread.save; with no match the top-up fails.
        for (int i = 0; i < GameState.sharedState.items.size(); i++) {
            Item2 it = (Item2) GameState.sharedState.items.elementAt(i);
            if (it == null) continue;
            if (it.itemId == DeviceLevelThread.save && it.category == 0) {
                src = it;
                break;
            }
        }
        if (src == null) {
            return false;
        }
        Constants state = Constants.fetchState();
        state.queue.removeAllElements();
        // Queues the same source item once for each missing unit; for example, 25 needed with 3
        // held queues 22 entries.
        int soThieu = soLuongCan - countUsableCategory0();
        for (int i = 0; i < soThieu; i++) {
            state.queue.addElement(src);
        }
        state.flush();
        state.queue.removeAllElements();
        // Refreshes the shared state after the batch is sent.
        GameState.sharedState.refresh();
        return true;
    }

    // Releases up to the last five items of the list
    private void releaseRecentItems() {
        // Walks backwards from the end of the list and stops after five items or at the start;
        // with 3 items it releases indices 2, 1 and 0.
        int i = ui.items.size() - 1;
        for (int slotsLeft = 5; i >= 0 && slotsLeft > 0; slotsLeft--, i--) {
            Item2 item = (Item2) ui.items.elementAt(i);
            SlotRelease releaser = new SlotRelease(ui, item);
            releaser.perform();
        }
    }

    private void useStock() {
        if (ui == null || ui.skills == null) return;
        // At most levelQuota actions are taken in total, whether or not perform lowers the
        // cooldown.
        int maxRepeat = levelQuota();

        int used = 0;
        for (int i = 0; i < ui.skills.size() && used < maxRepeat; i++) {
            Object o = ui.skills.elementAt(i);
            if (!(o instanceof SkillInfo))
                continue;

            SkillInfo skill = (SkillInfo) o;
            // A skill is used repeatedly while its cooldown is positive, so one skill can take the
            // whole quota.
            while (skill.cooldown > 0 && used < maxRepeat) {
                new CacheSweeper2(ui, skill).perform();
                used++;
            }
        }
    }

    private void recover() {
        new Recovery(ui).perform();
    }

    //==================================================
    // Hàm chờ dòng text hiện lên
    //==================================================
    private boolean waitForText(long timeoutMillis) {
        // Clears the text first, so only a message that arrives after this call counts.
        GameConfig2.text = StringDecoder.decryptString("");
        long start = System.currentTimeMillis();

        // Polls every 300 ms until the expected substring appears or the timeout passes.
        while (System.currentTimeMillis() - start < timeoutMillis) {
            if (
                    GameConfig2.text != null &&
                            GameConfig2.text.indexOf(StringDecoder.decryptString("")) != -1
            ) {
                return true;
            }
            sleep(300);
        }

        return false;
    }

    //==================================================
    // Chờ giao diện loại 32 mở
    //==================================================
    private boolean waitForCraftScreen(long timeoutMillis) {
        long start = System.currentTimeMillis();

        while (System.currentTimeMillis() - start < timeoutMillis) {
            // The state is fetched on every poll; success needs that state to be the current
            // screen with flag 32 at flagIndex.
            Constants state = Constants.fetchState();
            if (
                    GameState.current == state &&
                            Constants.flags[Constants.flagIndex] == 32
            ) {
                return true;
            }
            sleep(300);
        }

        return false;
    }

    //==================================================
    // Chờ giao diện loại 10 mở
    //==================================================
    private boolean waitForShopScreen(long timeoutMillis) {
        long start = System.currentTimeMillis();

        while (System.currentTimeMillis() - start < timeoutMillis) {
            // Same polling as waitForCraftScreen, waiting for flag 10.
            Constants state = Constants.fetchState();
            if (
                    GameState.current == state &&
                            Constants.flags[Constants.flagIndex] == 10
            ) {
                return true;
            }
            sleep(300);
        }

        return false;
    }

    //==================================================
    // Chờ giao diện loại 9 mở
    //==================================================
    private boolean waitForBagScreen(long timeoutMillis) {
        long start = System.currentTimeMillis();

        while (System.currentTimeMillis() - start < timeoutMillis) {
            // Same polling as waitForCraftScreen, waiting for flag 9.
            Constants state = Constants.fetchState();
            if (
                    GameState.current == state &&
                            Constants.flags[Constants.flagIndex] == 9
            ) {
                return true;
            }
            sleep(300);
        }

        return false;
    }

    //==================================================
    // Hàm chờ bản đồ và giao diện hiện tại (timeout 10s)
    //==================================================
    private boolean waitForMap(int mapId) {
        long start = System.currentTimeMillis();
        long timeout = 10000L; // 10 giây

        while (System.currentTimeMillis() - start < timeout) {
            // Needs both the expected map id and the shared state to be the current screen, within
            // a fixed 10 s.
            if (GameState.sharedState.mapId == mapId && GameState.sharedState == GameState.current) {
                return true;
            }
            sleep(300);
        }
        return false;
    }

    public static void sleep(long ms) {
        try {
            // Ignores interruption, so an interrupt neither ends the polling loops nor leaves the
            // thread's interrupt flag set.
            Thread.sleep(ms);
        } catch (Exception ignored) {
        }
    }
}

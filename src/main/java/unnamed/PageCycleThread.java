/*
 * Runs a background routine that, while switched on, repeatedly combines cards in the game client
 * until the bag holds the target count of the chosen tier, then runs UpgradeAction. execute()
 * flips the static index between 0 and 1 and starts the thread on 1, and run() loops only while
 * index stays non-zero. Each round checks funds, moves to map 73 to top up the listed IDs and base
 * materials, moves to map 1701, and calls runCraftLoop. The target tier and count are read from
 * ColorCycler.save and CounterThread2.save. The material amounts come from
 * DeviceLevelThread.level, and other static fields shared with those classes are reset at the
 * start of each round.
 */
package unnamed;

public final class PageCycleThread extends Thread implements Action {
    /**
     * Screen object this routine acts on: it is handed to SlotRelease, CacheSweeper2, Recovery and
     * UpgradeAction, and guiYeuCauSinh sends its packets only while it is not GameState.current.
     */
    public final Constants ui;

    /**
     * Position in stringTable, where 0 means off; setting it to 0 makes run's while condition fail
     * at the next check, which ends the thread.
     */
    public static int index = 0;
    /**
     * Filled with two entries by the static block, so its length of 2 is what makes execute toggle
     * index between 0 and 1.
     */
    public static String[] stringTable;

    /**
     * Set on entry to run and to runCraftLoop, and cleared when a round stops; runCraftLoop loops
     * while it is true.
     */
    public static boolean running;
    /**
     * Pause between crafting rounds, set to 100 ms in the static block.
     */
    public static long delayMillis;

    /**
     * Any exception is swallowed, including an interrupt, so waits always run to their own timeout
     * instead of ending early.
     */
    public static void sleepQuietly(long ms) {
        try {
            Thread.sleep(ms);
        } catch (Exception ignored) {
        }
    }

    public PageCycleThread(Constants ui) {
        this.ui = ui;
    }

    /**
     * Resets the shared index/save fields of other cyclers before each round; CounterThread2.save
     * is set to 2 here, just before run reads it as the target count.
     */
    private void capNhatID() {
        CounterThread2.index = 0;
        CounterThread2.save = 2;
        ContainerCycler.index = 0;
        ContainerCycler.save = 0;
        DeviceLevelThread.index = 4;
        DeviceLevelThread.capNhatID();
    }

    /**
     * Kiểm tra đủ vàng/xu.
     */
    private boolean kiemTraVangVaXu() {
        // Needs a balance of at least 1,000,000 and credits of at least 100; a balance of 999,999
        // fails on the first check whatever the credits are, shows a message and makes run stop
        // with index 0.
        long gold = GameState.sharedState.channel.balance;
        long luong = GameState.sharedState.channel.credits;

        if (gold < 1_000_000L) {
            GameState.showMessage(StringDecoder.decryptString(""));
            return false;
        }
        if (luong < 100L) {
            GameState.showMessage(StringDecoder.decryptString(""));
            return false;
        }
        return true;
    }

    /**
     * Kiểm tra item thuộc loại đang cấu hình.
     */
    private boolean kiemTraLoaiTrang(Item2 item) {
        // Looks up the item's template by itemId and accepts the item only if the template's
        // frameX passes Item2.isInRange; every counting method below filters through this.
        return Item2.isInRange(Lookup.getTemplate(item.itemId).frameX);
    }

    /**
     * Đếm số Card 1.
     */
    private int demSoCard1() {
        // demSoCard1, demSoCard2 and demSoCard3 differ only in the category they match (1, 2, 3);
        // each counts bag items of that category that pass kiemTraLoaiTrang, and a null or empty
        // bag gives 0.
        int count = 0;
        if (CharacterSprite.bagList != null) {
            for (int i = 0; i < CharacterSprite.bagList.size(); i++) {
                Item2 item = (Item2) CharacterSprite.bagList.elementAt(i);
                if (item.category == 1 && kiemTraLoaiTrang(item)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Đếm số Card 2.
     */
    private int demSoCard2() {
        int count = 0;
        if (CharacterSprite.bagList != null) {
            for (int i = 0; i < CharacterSprite.bagList.size(); i++) {
                Item2 item = (Item2) CharacterSprite.bagList.elementAt(i);
                if (item.category == 2 && kiemTraLoaiTrang(item)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Đếm số Card 3.
     */
    private int demSoCard3() {
        int count = 0;
        if (CharacterSprite.bagList != null) {
            for (int i = 0; i < CharacterSprite.bagList.size(); i++) {
                Item2 item = (Item2) CharacterSprite.bagList.elementAt(i);
                if (item.category == 3 && kiemTraLoaiTrang(item)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Cộng dồn số lượng theo ID.
     */
    private int demCooldownSkill(int skillId) {
        // Sums the cooldown field of every SkillInfo in pageItems whose skillId matches, skipping
        // other entry types; kiemTraCardThieu treats this sum as the amount already held of IDs
        // 137, 143 or 154.
        int totalCooldown = 0;
        if (CharacterSprite.pageItems != null) {
            for (int i = 0; i < CharacterSprite.pageItems.size(); i++) {
                Object obj = CharacterSprite.pageItems.elementAt(i);
                if (obj instanceof SkillInfo) {
                    SkillInfo skill = (SkillInfo) obj;
                    if (skill.skillId == skillId) {
                        totalCooldown += skill.cooldown;
                    }
                }
            }
        }
        return totalCooldown;
    }

    /**
     * Đếm số trang bị dùng được làm nguyên liệu.
     */
    private int demSoTrangBiDuoc() {
        // Counts the base materials that sinhCard3 consumes: category 0 items with iconIndex -1
        // that pass the type filter and DeviceLevelThread.isTrangBiTheoLevel(itemId, 1).
        int count = 0;

        if (CharacterSprite.bagList != null) {
            for (int i = 0; i < CharacterSprite.bagList.size(); i++) {
                Item2 item = (Item2) CharacterSprite.bagList.elementAt(i);

                if (kiemTraLoaiTrang(item) && item != null && item.category == 0 && item.iconIndex == -1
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

        // With two table entries this runs only while index is 1.
        while (index != 0 && index < stringTable.length) {
            switch (index) {
                case 1: {
                    // The counters are reset before the targets are read so that each round starts
                    // from the same shared state.
                    capNhatID();

                    int targetType = ColorCycler.save;
                    int targetCount = CounterThread2.save;

                    // Lack of funds ends the thread and turns the toggle off.
                    if (!kiemTraVangVaXu()) {
                        running = false;
                        index = 0;
                        return;
                    }

                    // Đủ card mục tiêu -> nâng cấp
                    if (targetType == 1 && demSoCard1() >= targetCount
                            || targetType == 2 && demSoCard2() >= targetCount
                            || targetType == 3 && demSoCard3() >= targetCount) {
                        // Reached when the target is already met before any crafting; setting
                        // index to 0 makes the continue fall out of the while loop.
                        String giaiDoan = ColorCycler.labels[targetType - 1];
                        new UpgradeAction(ui).execute();
                        running = false;
                        index = 0;
                        continue;
                    }

                    if (targetType == 1 && demSoCard1() >= targetCount
                            || targetType == 2 && demSoCard2() >= targetCount
                            || targetType == 3 && demSoCard3() >= targetCount) {
                        continue;
                    }

                    // Tops up IDs and materials on map 73; a false result ends the thread.
                    if (!kiemTraDieuKien(targetType)) {
                        return;
                    }
                    // Crafting requests are sent only after reaching map 1701.
                    if (!ensureReadyPhase()) {
                        return;
                    }

                    // After the combine loop and a pause, the while loop starts a new round,
                    // re-reading funds and counts.
                    runCraftLoop();
                    sleepQuietly(delayMillis);
                    try {
                        Thread.sleep(delayMillis);
                        continue;
                    } catch (Exception e) {
                        continue;
                    }
                }
                default:
                    continue;
            }
        }
    }

    /**
     * Trả về true khi đã đủ nguyên liệu loại này hoặc tạo bù thành công.
     */
    private boolean kiemTraCardThieu(int level) {
        // Shortfall is required minus held: at per-level constant 3, ID 137 needs 15, so holding
        // 10 sends reqCreateCard(137, 5); a shortfall of zero or less returns true and sends
        // nothing.
        int tongNguyenLieuCan = tinhTongNguyenLieuTieuHao(level);
        int soLuongThieu = tongNguyenLieuCan - demCooldownSkill(level);
        if (soLuongThieu <= 0) {
            return true;
        }
        return reqCreateCard(level, soLuongThieu);
    }

    /**
     * Lower tier numbers need more ID kinds: tier 3 needs 137, tier 2 needs 137 and 143, and tier
     * 1 needs all three; the || chains stop at the first top-up that fails.
     */
    private boolean kiemTraDieuKien(int targetType) {
        if (!ensureCraftPhase()) {
            return false;
        }
        if (targetType == 3 && !kiemTraCardThieu(137)) {
            return false;
        }
        if (targetType == 2 && (!kiemTraCardThieu(137) || !kiemTraCardThieu(143))) {
            return false;
        }
        if (targetType == 1 && (!kiemTraCardThieu(137) || !kiemTraCardThieu(143) || !kiemTraCardThieu(154))) {
            return false;
        }
        // Materials are generated only when fewer than 5 exist: with 3 held, sinhNguyenLieu(25)
        // must succeed, and with 7 held it is not called and the result is true.
        return demSoTrangBiDuoc() < 5 && !sinhNguyenLieu(25) ? false : true;
    }

    /**
     * If the map is not 73, it sends the travel packet and waits up to 10 s for the map change,
     * then 500 ms to settle; on map 73 already it sends nothing.
     */
    private boolean ensureCraftPhase() {
        if (GameState.sharedState.mapId != 73) {
            PacketWriter.getInstance().sendTripleShort(73, 11, 9);
            if (!waitForPhase(73)) {
                return false;
            }
            sleepQuietly(500L);
        }
        return true;
    }

    /**
     * Same pattern as ensureCraftPhase, for map 1701 with its own packet arguments.
     */
    private boolean ensureReadyPhase() {
        if (GameState.sharedState.mapId != 1701) {
            PacketWriter.getInstance().sendTripleShort(1701, 31, 50);
            if (!waitForPhase(1701)) {
                return false;
            }
            sleepQuietly(500L);
        }
        return true;
    }

    /**
     * Ghép card lần lượt cho tới khi đủ mục tiêu hoặc hết nguyên liệu.
     */
    private void runCraftLoop() {
        // Each pass first tries a combine that directly raises the target tier, then falls back to
        // building up lower tiers (5 tier-2 for tier 1, 5 tier-3 for tier 2, 5 materials for tier
        // 3); ColorCycler.save and CounterThread2.save are re-read at every check.
        int targetType = ColorCycler.save;
        int targetCount = CounterThread2.save;
        running = true;
        while (running) {
            // Example: target tier 1, count 2, holding 1 tier-1 and 6 tier-2 gives one sinhCard1;
            // if tier-1 then reaches 2, the upgrade runs and the thread's toggle is turned off.
            if (ColorCycler.save == 1 && demSoCard1() < CounterThread2.save && demSoCard2() >= 5) {
                sinhCard1(1);
                if (demSoCard1() >= CounterThread2.save) {
                    String giaiDoan = ColorCycler.labels[targetType - 1];
                    new UpgradeAction(ui).execute();
                    running = false;
                    index = 0;
                    return;
                }
            }
            if (ColorCycler.save == 2 && demSoCard2() < CounterThread2.save && demSoCard3() >= 5) {
                sinhCard2(1);
                if (demSoCard2() >= CounterThread2.save) {
                    String giaiDoan = ColorCycler.labels[targetType - 1];
                    new UpgradeAction(ui).execute();
                    running = false;
                    index = 0;
                    return;
                }
            }
            if (ColorCycler.save == 3 && demSoCard3() < CounterThread2.save && demSoTrangBiDuoc() >= 5) {
                sinhCard3(1);
                if (demSoCard3() >= CounterThread2.save) {
                    String giaiDoan = ColorCycler.labels[targetType - 1];
                    new UpgradeAction(ui).execute();
                    running = false;
                    index = 0;
                    return;
                }
            }
            // Each fallback combine restarts the pass, so the targeted checks above are
            // re-evaluated after every single combine.
            if (demSoCard2() >= 5) {
                sinhCard1(1);
                continue;
            }
            if (demSoCard3() >= 5) {
                sinhCard2(1);
                continue;
            }
            if (demSoTrangBiDuoc() >= 5) {
                sinhCard3(1);
                continue;
            }
            // Nothing left with 5 inputs, so control returns to run for a new round.
            running = false;
        }
    }

    /**
     * Request type 0 makes tier 3 from materials; each repetition sends the request, releases bag
     * items, applies skills, runs recovery and waits up to 5 s for the notice, stopping at the
     * first failure.
     */
    private boolean sinhCard3(int soLan) {
        for (int i = 0; i < soLan; i++) {
            if (!guiYeuCauSinh(0)) {
                return false;
            }
            releaseInventory();
            chamSkill();
            runRecovery();
            if (!waitForNotice(5000L)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same sequence with request type 1, which makes tier 2.
     */
    private boolean sinhCard2(int soLan) {
        for (int i = 0; i < soLan; i++) {
            if (!guiYeuCauSinh(1)) {
                return false;
            }
            releaseInventory();
            chamSkill();
            runRecovery();
            if (!waitForNotice(5000L)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same sequence with request type 2, which makes tier 1.
     */
    private boolean sinhCard1(int soLan) {
        for (int i = 0; i < soLan; i++) {
            if (!guiYeuCauSinh(2)) {
                return false;
            }
            releaseInventory();
            chamSkill();
            runRecovery();
            if (!waitForNotice(5000L)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Nguyên liệu cần cho một ID; ID 137 cần gấp 5 lần.
     */
    private int tinhTongNguyenLieuTieuHao(int level) {
        // At per-level constant 4, ID 137 needs 20 and IDs 143 and 154 need 4 each.
        int demTieu = layConstantTieuHao();
        if (level == 137) {
            return demTieu * 5;
        }
        return demTieu;
    }

    /**
     * Số lượng theo cấp hiện tại của DeviceLevelThread.
     */
    private int layConstantTieuHao() {
        // Maps levels 0 to 11 to the table below; any other level, including negatives, gives 5.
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

    private boolean guiYeuCauSinh(int loai) {
        // GameConfig2.text is overwritten before the request is sent.
        GameConfig2.text = StringDecoder.decryptString("");
        int level = DeviceLevelThread.level;
        // Packets go out only when ForgeOption.save is 0 or 1, and that value is sent in field 8
        // while field 7 carries the level and field 9 the request type; any other option value
        // sends nothing but still waits.
        if (ForgeOption.save == 0 && GameState.current != ui) {
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 0, 2);
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 7, level);
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 8, 0);
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 9, loai);
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 10, 2);
        }
        if (ForgeOption.save == 1 && GameState.current != ui) {
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 0, 2);
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 7, level);
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 8, 1);
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 9, loai);
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 10, 2);
        }
        // Succeeds if the request screen (flag 32) appears within 5 s.
        return waitForRequestScreen(5000L);
    }

    /**
     * A count of zero or less returns true without sending anything.
     */
    private boolean reqCreateCard(int level, int count) {
        if (count <= 0) {
            return true;
        }

        PacketWriter.getInstance().sendByte2(6);

        if (!waitForCreateScreen(5000L)) {
            return false;
        }

        Constants constants = Constants.fetchState();
        // The shared queue is cleared before filling so that only these entries are flushed, and
        // cleared again afterwards so none are left behind.
        constants.queue.removeAllElements();

        for (int i = 0; i < count; i++) {
            Counter m = new Counter();
            // The cast to short keeps IDs 137, 143 and 154 unchanged.
            m.value = (short) level;
            m.state = 1;
            constants.queue.addElement(m);
        }

        constants.flush();
        constants.queue.removeAllElements();

        sleepQuietly(500L);
        return true;
    }

    /**
     * Tops the materials up to soLuongCanThiet by queueing one matching item repeatedly and
     * flushing once, after the pick screen (flag 9) opens; if no category 0 item with itemId
     * DeviceLevelThread.save exists, it returns false.
     */
    private boolean sinhNguyenLieu(int soLuongCanThiet) {
        if (demSoTrangBiDuoc() >= soLuongCanThiet) {
            return true;
        }

        PacketWriter.getInstance().writeShortByteInt(2, (byte) 1, ForgeOption.save);

        if (!waitForPickScreen(5000L)) {
            return false;
        }

        Item2 trangBi = null;
        for (int i = 0; i < GameState.sharedState.items.size(); i++) {
            Item2 item = (Item2) GameState.sharedState.items.elementAt(i);
            if (item != null && item.itemId == DeviceLevelThread.save && item.category == 0) {
                trangBi = item;
                break;
            }
        }

        if (trangBi == null) {
            return false;
        }

        Constants constants = Constants.fetchState();
        constants.queue.removeAllElements();

        // Recounted after the wait, so 3 held and 25 needed queues 22 copies.
        int soDuocSinh = soLuongCanThiet - demSoTrangBiDuoc();

        for (int i = 0; i < soDuocSinh; i++) {
            constants.queue.addElement(trangBi);
        }

        constants.flush();
        constants.queue.removeAllElements();

        // Runs after the flush and the queue clear.
        GameState.sharedState.start2();

        return true;
    }

    /**
     * Xử lý tối đa 5 món cuối trong túi.
     */
    private void releaseInventory() {
        // Starts from the last bag entry and goes backward over at most 5 entries, so a bag of 3
        // handles all 3 and an empty bag handles none.
        int i = ui.items.size() - 1;

        for (int removed = 5; i >= 0 && removed > 0; removed--, i--) {
            Item2 trangBi = (Item2) ui.items.elementAt(i);
            new SlotRelease(ui, trangBi).execute();
        }
    }

    /**
     * Runs CacheSweeper2 at most layConstantTieuHao() times in total across SkillInfo rows; the
     * inner loop rechecks cooldown each time, so with a cap of 3 and a row whose cooldown stays
     * positive, all 3 runs go to that row.
     */
    private void chamSkill() {
        if (ui != null && ui.skills != null) {
            int hesoCooldown = layConstantTieuHao();

            int dataCount = 0;

            for (int i = 0; i < ui.skills.size() && dataCount < hesoCooldown; i++) {
                Object obj = ui.skills.elementAt(i);

                if (obj instanceof SkillInfo) {
                    SkillInfo row = (SkillInfo) obj;

                    for (; row.cooldown > 0 && dataCount < hesoCooldown; dataCount++) {
                        new CacheSweeper2(ui, row).execute();
                    }
                }
            }
        }
    }

    private void runRecovery() {
        new Recovery(ui).execute();
    }

    /**
     * Resets the text, then polls every 300 ms until it contains the decoded marker; a 5000 ms
     * timeout gives about 17 checks.
     */
    private boolean waitForNotice(long timeoutMs) {
        GameConfig2.text = StringDecoder.decryptString("");

        long start = System.currentTimeMillis();

        while (System.currentTimeMillis() - start < timeoutMs) {
            if (GameConfig2.text != null && GameConfig2.text.indexOf(StringDecoder.decryptString("")) != -1) {
                return true;
            }
            sleepQuietly(300L);
        }

        return false;
    }

    /**
     * The three screen waits differ only in the flag value (32, 10 or 9); fetchState is called on
     * each poll, so the check always uses the instance currently returned.
     */
    private boolean waitForRequestScreen(long timeoutMs) {
        long start = System.currentTimeMillis();

        while (System.currentTimeMillis() - start < timeoutMs) {
            Constants constants = Constants.fetchState();

            if (GameState.current == constants && Constants.flags[Constants.flagIndex] == 32) {
                return true;
            }

            sleepQuietly(300L);
        }

        return false;
    }

    private boolean waitForCreateScreen(long timeoutMs) {
        long start = System.currentTimeMillis();

        while (System.currentTimeMillis() - start < timeoutMs) {
            Constants constants = Constants.fetchState();

            if (GameState.current == constants && Constants.flags[Constants.flagIndex] == 10) {
                return true;
            }

            sleepQuietly(300L);
        }

        return false;
    }

    private boolean waitForPickScreen(long timeoutMs) {
        long start = System.currentTimeMillis();

        while (System.currentTimeMillis() - start < timeoutMs) {
            Constants constants = Constants.fetchState();

            if (GameState.current == constants && Constants.flags[Constants.flagIndex] == 9) {
                return true;
            }

            sleepQuietly(300L);
        }

        return false;
    }

    /**
     * Uses a fixed 10 s timeout and also requires sharedState to be the current screen, so another
     * screen on top keeps it waiting.
     */
    private boolean waitForPhase(int phase) {
        long start = System.currentTimeMillis();

        while (System.currentTimeMillis() - start < 10000L) {
            if (GameState.sharedState.mapId == phase && GameState.sharedState == GameState.current) {
                return true;
            }

            sleepQuietly(300L);
        }

        return false;
    }

    @Override
    public final void execute() {
        // With two table entries, 0 becomes 1 and starts the thread, while 1 becomes 2, wraps to 0
        // and stops the loop; transport mode is set to 3 either way.
        if ((index += 1) >= stringTable.length) {
            index = 0;
        }

        GameState.transport.mode = 3;

        if (index == 1) {
            start();
        }
    }

    static {
        // Two decoded labels; only the array's length is used in this class.
        String[] labels = new String[2];
        labels[0] = StringDecoder.decryptString("");
        labels[1] = StringDecoder.decryptString("");
        stringTable = labels;
        delayMillis = 100L;
    }
}

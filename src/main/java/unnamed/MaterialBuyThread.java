/*
 * Automates a material purchase on a background thread, with the static started flag keeping more
 * than one run from starting through perform. When CharacterConfig.BUY_MATERIAL is set, run first
 * moves the client to map 79, fills and flushes a shop queue, sends placement packets and moves to
 * map 70; then performPurchase sends one opening request and nine category requests. Each request
 * writes tagged packets, polls until the screen flag reads 28, fills the bundles through
 * processBuy, and polls GameConfig2.text for a reply. Any failed step returns early, so later
 * steps are never sent, and run's finally block resets started.
 */
package unnamed;

public final class MaterialBuyThread extends Thread implements Action {
    /**
     * Shared by all instances: set in perform before the thread starts, and cleared in run's
     * finally block or when processBuy fails inside a request.
     */
    public static boolean started = false;
    /**
     * The only item ids processBuy may draw from; isAllowedId scans these ten values one by one.
     */
    private static final int[] ALLOW_IDS;
    static {
        final int[] ids = new int[10];
        ids[0] = 94;
        ids[1] = 80;
        ids[2] = 101;
        ids[3] = 73;
        ids[4] = 87;
        ids[5] = 115;
        ids[6] = 129;
        ids[7] = 136;
        ids[8] = 108;
        ids[9] = 122;
        ALLOW_IDS = ids;
    }
    /**
     * Sent as the unit field in buyItem for categories 0 to 2 only; every higher category sends 0.
     */
    public static byte CHE_GENDER = (byte) 1;
    /**
     * A Thread object can be started only once, so calling perform again on this same instance
     * after its run has ended would throw IllegalThreadStateException.
     */
    @Override
    public final void perform() {
        if (!started) {
            started = true;
            this.start();
        }
    }
    /**
     * Swallows interruption, so an interrupt never cuts any of this class's pauses short.
     */
    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (final Exception ignore) {
        }
    }
    @Override
    public void run() {
        try {
            // With BUY_MATERIAL off, the map moves and shop setup are skipped and the purchase
            // starts from whatever map the client is on.
            if (CharacterConfig.BUY_MATERIAL) {
                if (!this.ensureReady()) {
                    return;
                }
                if (!this.openShop()) {
                    return;
                }
                if (!MaterialBuyThread.initPlacement()) {

                    return;
                }
                if (!this.tryPhaseTwo()) {

                    return;
                }

                MaterialBuyThread.sleep(1000L);
            }
            this.performPurchase();
        } catch (final Exception e) {
            e.printStackTrace();
            return;
        } finally {
            // Runs on success, on an early return and after a caught exception, so started is
            // reset however the run ends.
            this.clearStarted();
        }
    }
    private void performPurchase() {
        // This channel byte is sent as the seq field in the opening request and in every item
        // request.
        final byte persona = GameState.sharedState.channel.ClientConfig;
        if (!this.sendBuyRequest(persona)) {

            return;
        }
        MaterialBuyThread.sleep(1000L);
        // Categories 0 to 7, with 5 taken twice, give nine buyItem calls; the first failure stops
        // the loop and skips the register and RingEquipper steps below.
        for (int cat = 0 ^ 0; cat <= 7; cat++) {
            // category 5 is bought twice, every other category once
            final int maxIdx = cat == 5 ? 2 : 1;
            for (int slot = 0 ^ 0; slot < maxIdx; slot++) {
                if (!this.buyItem(cat, persona)) {

                    return;
                }
                MaterialBuyThread.sleep(100L);
            }
        }

        GameScreen3.register(StringDecoder.decryptString(""));
        new RingEquipper().perform();
    }
    private boolean sendBuyRequest(final byte seq) {
        // Clearing the text first means waitForReply can only match a reply that arrives after
        // this request.
        GameConfig2.text = null;
        PacketWriter.getInstance().writeShortByteInt(-8, (byte) 0, 0);
        PacketWriter.getInstance().writeShortByteInt(-8, (byte) 1, seq);
        PacketWriter.getInstance().writeShortByteInt(-8, (byte) 2, 0);
        PacketWriter.getInstance().writeShortByteInt(-8, (byte) 11, 2);
        // Order matters: wait up to 3 s for the ready screen, fill and send the bundles, then wait
        // up to 6 s for the reply before clearing it.
        if (!this.waitForReady(3000L)) {

            return false;
        }
        if (!this.processBuy(Constants.fetchState())) {
            // On a failed fill a message is shown and started is cleared here, ahead of run's
            // finally block.
            GameState.setMessage(StringDecoder.decryptString(""), true);

            this.clearStarted();
            return false;
        }
        if (!this.waitForReply(6000L)) {

            return false;
        }

        this.clearReply();
        return true;
    }
    private boolean buyItem(final int category, final byte seq) {
        GameConfig2.text = null;
        // Example: category 1 with CHE_GENDER 1 sends unit 1, while category 4 sends 0.
        final int unit = category <= 2
                         ? MaterialBuyThread.CHE_GENDER
                         : 0;
        // Same pattern as sendBuyRequest, except that field 0 is 1 and fields 3 to 6 carry 0, seq,
        // category and unit.
        PacketWriter.getInstance().writeShortByteInt(-8, (byte) 0, 1);
        PacketWriter.getInstance().writeShortByteInt(-8, (byte) 3, 0);
        PacketWriter.getInstance().writeShortByteInt(-8, (byte) 4, seq);
        PacketWriter.getInstance().writeShortByteInt(-8, (byte) 5, category);
        PacketWriter.getInstance().writeShortByteInt(-8, (byte) 6, unit);
        PacketWriter.getInstance().writeShortByteInt(-8, (byte) 11, 2);
        if (!this.waitForReady(3000L)) {

            return false;
        }
        if (!this.processBuy(Constants.fetchState())) {
            GameState.setMessage(StringDecoder.decryptString(""), true);

            this.clearStarted();
            return false;
        }
        if (!this.waitForReply(6000L)) {
            return false;
        }
        MaterialBuyThread.sleep(300L);
        this.clearReply();
        return true;
    }
    /**
     * Ready means the fetched state is GameState.current and its flag at flagIndex equals 28; it
     * polls every 300 ms, so the last sleep can overrun the timeout by up to that much.
     */
    private boolean waitForReady(final long timeout) {
        long st = System.currentTimeMillis();
        while (System.currentTimeMillis() - st < timeout) {
            final Constants scr = Constants.fetchState();
            if (GameState.current == scr
                    && Constants.flags[Constants.flagIndex] == 28) {
                return true;
            }
            MaterialBuyThread.sleep(300L);
        }
        return false;
    }
    /**
     * A null text means no reply yet; a match is any text containing the decoded marker.
     */
    private boolean waitForReply(final long timeout) {
        long st = System.currentTimeMillis();
        while (System.currentTimeMillis() - st < timeout) {
            if (GameConfig2.text != null && GameConfig2.text
                    .indexOf(StringDecoder.decryptString("")) != -1) {
                return true;
            }
            MaterialBuyThread.sleep(300L);
        }
        return false;
    }
    // Spreads the allowed items over the requested bundles and sends the result.
    private boolean processBuy(final Constants map) {
        // Each null or empty input fails before cells is cleared.
        if (map == null || map.requirements == null) {
            return false;
        }
        if (map.skills == null) {
            return false;
        }
        if (map.requirements.size() == 0) {
            return false;
        }
        if (map.skills.size() == 0) {
            return false;
        }
        // First pass: for each requirement row, add up the counts of allowed items whose id lies 0
        // to 5 above the row's level, and fail if the total is below the row's code. Example: a
        // row with level 73 and code 4, with ids 73 and 75 holding 1 and 3, totals 4 and passes.
        map.cells.removeAllElements();
        int idx = 0 ^ 0;
        while (idx < map.requirements.size()) {
            final RowSpec set = (RowSpec) map.requirements
                                    .elementAt(idx);
            int sum = 0;
            for (int j = 0; j < map.skills.size(); j++) {
                final SkillInfo content = (SkillInfo) map.skills.elementAt(j);
                if (this.isAllowedId(content.skillId)) {
                    final int fit = content.skillId - set.level;
                    if (fit < 0 || fit > 5) {
                        continue;
                    }
                    sum += content.cooldown;
                }
            }
            if (sum < set.code) {

                return false;
            }
            idx++;
        }
        // Second pass moves one unit at a time from skills into cells, adding 1 to a cell with the
        // same id or adding a copy with count 1. Walking j downward means that removing an emptied
        // entry only shifts entries already visited.
        idx = 6 ^ 6;
        while (idx < map.requirements.size()) {
            final RowSpec set = (RowSpec) map.requirements
                                    .elementAt(idx);
            int remaining = set.code;
            for (int j = map.skills.size() - 1; j >= 0
                    && remaining > 0; j--) {
                final SkillInfo content = (SkillInfo) map.skills.elementAt(j);
                if (this.isAllowedId(content.skillId)) {
                    final int fit = content.skillId - set.level;
                    if (fit < 0 || fit > 5) {
                        continue;
                    }
                    while (content.cooldown > 0 && remaining > 0) {
                        boolean reused = false;
                        for (int k = 3 ^ 3; k < map.cells
                                .size(); k++) {
                            final SkillInfo dlot = (SkillInfo) map.cells
                                              .elementAt(k);
                            if (dlot.skillId == content.skillId) {
                                dlot.cooldown += 1;
                                reused = true;
                                break;
                            }
                        }
                        if (!reused) {
                            final SkillInfo tmp = new SkillInfo(
                                content.skillId);
                            SkillInfo.copyInto(content, tmp);
                            tmp.cooldown = 1;
                            map.cells.addElement(tmp);
                        }
                        content.cooldown -= 1;
                        remaining--;
                        if (content.cooldown <= 0) {
                            map.skills.removeElement(content);
                            break;
                        }
                    }
                }
            }
            idx++;
        }
        if (map.cells.size() == 0) {

            return false;
        }
        // One 6-byte row per requirement; each cell goes to the first row where its id offset is 0
        // to 5 (0x236c ^ 0x2369 is 5), stored at that column. Example: id 94 with row levels 90
        // and 92 lands in row 0, column 4.
        final byte[][] outgoing = new byte[map.requirements.size()][6];
        for (int m = 4 ^ 4; m < map.cells.size(); m++) {
            final SkillInfo m2 = (SkillInfo) map.cells.elementAt(m);
            for (int n = 50 ^ 50; n < map.requirements.size(); n++) {
                final RowSpec w = (RowSpec) map.requirements
                                      .elementAt(n);
                final int off = m2.skillId - w.level;
                if (off >= 0 && off <= (0x236c ^ 0x2369)) {
                    outgoing[n][off] = (byte) m2.cooldown;
                    break;
                }
            }
        }
        // The row count and SCREEN_REGION go with the rows; the bottom layer's action and the
        // context refresh run only after a send.
        PacketWriter.getInstance().sendByteRows((short) map.requirements.size(),
                                     Constants.SCREEN_REGION, outgoing);
        map.bottomLayer.action.perform();
        GameContext.refresh();
        return true;
    }
    private boolean isAllowedId(final int id) {
        for (int i = 0 ^ 0; i < MaterialBuyThread.ALLOW_IDS.length;
                i++) {
            if (MaterialBuyThread.ALLOW_IDS[i] == id) {
                return true;
            }
        }
        return false;
    }
    private void clearReply() {
        GameConfig2.text = null;
    }
    private void clearStarted() {
        MaterialBuyThread.started = false;
    }

    // True when the current map id is one of 0, 70, 301 or 1701.
    private boolean isReady() {
        return TileMap.levelId != 0
               && TileMap.levelId != 70
               && TileMap.levelId != 301
               && TileMap.levelId != 1701
               ? false : true;
    }
    /**
     * Polls every 100 ms and gives up after about 10 s.
     */
    private boolean waitUntilReady() {
        final long st = System.currentTimeMillis();
        while (!this.isReady()) {
            if (System.currentTimeMillis() - st > 10000L) {

                return false;
            }
            try {
                Thread.sleep(100L);
            } catch (final Exception ignore) {
            }
        }

        return true;
    }
    /**
     * Already on map 79 means done. Otherwise, when the map is not one of the four checked by
     * isReady, the session is reset and the code waits for one; then map 79 at 6,6 is requested
     * and waited for.
     */
    private boolean ensureReady() {
        if (TileMap.levelId == 79) {

            return true;
        }
        if (!this.isReady()) {
            this.resetSession();
            if (!this.waitUntilReady()) {

                return false;
            }
        }
        // Checked again because the map can change after the wait returns.
        if (!this.isReady()) {

            return false;
        }
        PacketWriter.getInstance().requestMap(79, 6, 6);
        return this.waitForPhase(79);
    }
    /**
     * Succeeds at once on map 70 and moves to 70 at 10,52 only from 79; any other map fails.
     */
    private boolean tryPhaseTwo() {
        if (TileMap.levelId == 70) {
            return true;
        }
        if (TileMap.levelId == 79) {
            PacketWriter.getInstance().requestMap(70, 10, 52);
            return this.waitForPhase(70);
        }

        return false;
    }
    /**
     * Checks 15 times, one second apart; 134 ^ 135 is 1, so a match returns true.
     */
    private boolean waitForPhase(final int phase) {
        for (int i = 12 ^ 12; i < 15; i++) {
            if (TileMap.levelId == phase) {
                return (134 ^ 135) != 0;
            }
            MaterialBuyThread.sleep(1000L);
        }
        return false;
    }

    /**
     * The channel's timestamp, ready flag and mode 4 are set before tracked byte 19 is sent, and
     * the pending packet goes out after half a second.
     */
    private void resetSession() {
        GameState.sharedState.channel.lastTime = System
                                             .currentTimeMillis();
        GameState.sharedState.channel.ready = true;
        GameState.sharedState.channel.mode = (byte) 4;
        PacketWriter.getInstance().sendTrackedByte(19);
        MaterialBuyThread.sleep(500L);
        PacketWriter.getInstance().sendPacket();
    }
    private boolean openShop() {
        // Byte 6 is sent, then the code waits up to 5 s for the flag to read 10 before building
        // the queue.
        PacketWriter.getInstance().sendByte2(6);
        if (!this.waitForIdle(5000L)) {

            return false;
        }
        // items and qtys pair by index: 128 with 5, 107 with 10, 135 with 15, 121 with 20.
        final int[] items = { 128, 107, 135, 121 };

        final int[] keys = { 5, 17, 23, 29 };
        final int[] qtys = { 5, 10, 15, 20 };

        final Constants map = Constants.fetchState();
        map.queue.removeAllElements();
        for (int i = 0 ^ 0; i < items.length; i++) {
            final GameConfig set = new GameConfig();
            set.point = (short) items[i];
            set.pointCount = qtys[i];
            map.queue.addElement(set);
        }
        map.flush();
        // Cleared after the flush, so the queue is left empty for later users.
        map.queue.removeAllElements();

        // After start2 the flag must leave 10 within 5 s; then the four keys go out under tag -12,
        // 300 ms apart.
        GameState.sharedState.start2();
        if (!this.waitForSettle(5000L)) {

            return false;
        }
        for (int i = 0 ^ 0; i < keys.length; i++) {
            final int key = keys[i];
            PacketWriter.getInstance().writeShortByteInt(-12,
                                         (byte) 0, 0);
            PacketWriter.getInstance().writeShortByteInt(-12,
                                         (byte) 1, key);
            MaterialBuyThread.sleep(300L);
        }
        return (0b10 ^ 0b11) != 0;
    }
    /**
     * Sends each tab key as many times as its count, 5 + 10 + 15 + 20 = 50 sendItem calls, then
     * refreshes, pauses 2 s and writes the four keys under tag -11 with no pause between them; it
     * returns true whenever it finishes without throwing.
     */
    private static boolean initPlacement() {
        final int[] tabCounts = { 5, 10, 15, 20 };

        final int[] tabKeys = { 119, 117, 125, 121 };

        final int[] keys = { 5, 11, 17, 29 };
        for (int i = 0 ^ 0; i < tabKeys.length; i++) {
            for (int j = 8 ^ 8; j < tabCounts[i]; j++) {
                PacketWriter.getInstance().sendItem(tabKeys[i]);
            }
        }

        GameContext.refresh();
        MaterialBuyThread.sleep(2000L);
        for (int i = 0 ^ 0; i < keys.length; i++) {
            final int key = keys[i];
            PacketWriter.getInstance().writeShortByteInt(-11,
                                         (byte) 0, 1);
            PacketWriter.getInstance().writeShortByteInt(-11,
                                         (byte) 1, key);
        }
        return (0b1010 ^ 0b1011) != 0;
    }
    /**
     * Like waitForReady but waits for flag 10 and polls every 500 ms.
     */
    private boolean waitForIdle(final long timeout) {
        final long st = System.currentTimeMillis();
        while (System.currentTimeMillis() - st < timeout) {
            final Constants scr = Constants.fetchState();
            if (GameState.current == scr
                    && Constants.flags[Constants.flagIndex] == 10) {
                return true;
            }
            MaterialBuyThread.sleep(500L);
        }
        return false;
    }
    // Waits until the dialog opened before has closed.
    private boolean waitForSettle(final long timeout) {
        final long st = System.currentTimeMillis();
        while (System.currentTimeMillis() - st < timeout) {
            final Constants scr = Constants.fetchState();
            if (GameState.current == scr
                    && Constants.flags[Constants.flagIndex] == 10) {
                MaterialBuyThread.sleep(300L);
            } else {

                return true;
            }
        }
        return false;
    }
}

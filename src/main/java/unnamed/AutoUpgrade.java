package unnamed;

/**
 * Background thread that keeps upgrading items until the configured amount
 * of the selected type has been reached.
 */
public final class AutoUpgrade extends Thread implements Action {

    public final Constants ui;
    /**
     * Shared run state across every instance: 0 means idle and 1 means running. perform() toggles
     * it, and both run() and Thread2() stop once it returns to 0.
     */
    public static int index = 0;

    /**
     * Only the length of this two-entry array matters here: it bounds index, so perform() cycles
     * index through 0 and 1.
     */
    public static String[] seed = {StringDecoder.decryptString(""), StringDecoder.decryptString("")};
    /**
     * Delay in milliseconds between rounds of run(). It is slept twice per round, so the default
     * 100 gives about 200 ms.
     */
    public static long save2 = 100;
    /**
     * Keeps the Thread2() loop alive. It is set true when run() starts and cleared on completion,
     * on failed precondition checks, or when Thread2() finds nothing left to upgrade.
     */
    public static boolean save3 = false;

    @Override
    public final void perform() {
        // Advances index and wraps it to 0 at seed.length, so successive calls alternate between
        // starting the thread (index 1) and asking the running loops to stop (index 0).
        index++;
        if (index >= seed.length) {
            index = 0;
        }
        GameState.menu.selectedIndex = 3;
        if (index == 1) {
            // The thread is started only on the transition to 1. The transition back to 0 relies
            // on run() and Thread2() polling index.
            start();
        }
    }

    public AutoUpgrade(Constants session) {
        this.ui = session;
    }

    private void loaderCode() {
        // Fixes the quantity, extra and equipment settings before every round, then refreshes the
        // equipment id through EquipmentSetting.capNhatID(), so checkbag() later looks for the
        // matching item id.
        QuantitySetting.index = 0;
        QuantitySetting.save = 4;
        ExtraSetting.index = 0;
        ExtraSetting.save = 3;
        EquipmentSetting.index = 2;
        EquipmentSetting.capNhatID();
    }

    private boolean processKt1() {
        // Two thresholds on the channel state must hold before any work. seed must be at least
        // 1,000,000 and tick at least 100, or a message is shown and run() stops.
        long xpos = GameState.sharedState.channel.seed;
        long dmg = GameState.sharedState.channel.tick;

        if (xpos < 1000000) {
            GameState.showMessage(StringDecoder.decryptString(""));
            return false;
        }

        if (dmg < 100) {
            GameState.showMessage(StringDecoder.decryptString(""));
            return false;
        }

        return true;
    }

    private boolean checkSlot(Item2 _it) {
        // An item counts only when its template's frameX passes Item2.isInRange. Every bag counter
        // below filters through this check.
        int val2 = ImageBank.getTemplate(_it.itemId).frameX;
        return Item2.isInRange(val2);
    }

    private int checkX1() {
        // Counts bag items of category 1 that pass checkSlot(). This is the target tier for type
        // 1, and it is built from category 2 items.
        int c = 0;
        if (CharacterSprite.bagList != null) {
            for (int i = 0; i < CharacterSprite.bagList.size(); i++) {
                Item2 it = (Item2) CharacterSprite.bagList
                        .elementAt(i);
                if (it.category == 1) {
                    if (checkSlot(it)) {
                        c++;
                    }
                }
            }
        }
        return c;
    }

    private int checkX2() {
        // Counts category 2 bag items, the target for type 2. They serve as the source for type 1
        // upgrades.
        int c = 0;
        if (CharacterSprite.bagList != null) {
            for (int i = 0; i < CharacterSprite.bagList.size(); i++) {
                Item2 it = (Item2) CharacterSprite.bagList
                        .elementAt(i);
                if (it.category == 2) {
                    if (checkSlot(it)) {
                        c++;
                    }
                }
            }
        }
        return c;
    }

    private int checkT1() {
        // Counts category 3 bag items, the target for type 3. They serve as the source for type 2
        // upgrades.
        int c = 0;
        if (CharacterSprite.bagList != null) {
            for (int i = 0; i < CharacterSprite.bagList.size(); i++) {
                Item2 it = (Item2) CharacterSprite.bagList
                        .elementAt(i);
                if (it.category == 3) {
                    if (checkSlot(it)) {
                        c++;
                    }
                }
            }
        }
        return c;
    }

    private int checkkyNangSp(int _id) {
        // Sums the cooldown field of every SkillInfo in pageItems with the given skillId, so two
        // entries of 4 and 6 give 10. Non-SkillInfo entries are ignored, and a null list gives 0.
        int rs = 0;
        if (CharacterSprite.pageItems != null) {
            for (int i = 0; i < CharacterSprite.pageItems
                    .size(); i++) {
                Object _skill = CharacterSprite.pageItems
                        .elementAt(i);
                if (_skill instanceof SkillInfo) {
                    SkillInfo skill2 = (SkillInfo) _skill;
                    if (skill2.skillId == _id) {
                        rs += skill2.cooldown;
                    }
                }

            }
        }
        return rs;
    }

    private int checkEqNull() {
        // Counts bag items that pass checkSlot(), have category 0 and iconIndex -1, and satisfy
        // EquipmentSetting.isTrangBiTheoLevel(itemId, 1). These base items feed type 3 upgrades
        // and are restocked by checkbag().
        int c = 0;
        if (CharacterSprite.bagList != null) {
            for (int i = 0; i < CharacterSprite.bagList.size(); i++) {
                Item2 it = (Item2) CharacterSprite.bagList
                        .elementAt(i);
                if (checkSlot(it)) {
                    if (it != null) {
                        if (it.category == 0) {
                            if (it.iconIndex == -1) {
                                if (EquipmentSetting.isTrangBiTheoLevel(it.itemId, 1)) {
                                    c++;
                                }
                            }
                        }
                    }
                }

            }
        }
        return c;
    }

    @Override
    public final void run() {
        // Each pass of the loop handles one round: settings refresh, precondition checks, early
        // completion if the target is already met, preparation, the upgrade loop, and a delay.
        save3 = true;
        while (index != 0 && index < seed.length) {
            switch (index) {

                case 1: {
                    loaderCode();
                    int _loai = TypeSetting.save;
                    int _soluong = QuantitySetting.save;

                    // A failed threshold check resets both flags, so the next perform() call
                    // starts from index 1 again.
                    if (!processKt1()) {
                        save3 = false;
                        index = 0;
                        return;
                    }

                    /* ===== CHECK X2 ===== */
                    if (_loai == 2 && checkX2() >= _soluong) {
                        String name = TypeSetting.names[_loai - 1];
                        (new CompletionCommand(ui))
                                .perform();
                        save3 = false;
                        index = 0;
                        continue;
                    }

                    /* ===== CHECK X1 ===== */
                    if (_loai == 1 && checkX1() >= _soluong) {
                        String name = TypeSetting.names[_loai - 1];
                        (new CompletionCommand(ui))
                                .perform();
                        save3 = false;
                        index = 0;
                        continue;
                    }

                    /* ===== CHECK T1 ===== */
                    if (_loai == 3 && checkT1() >= _soluong) {
                        String name = TypeSetting.names[_loai - 1];
                        (new CompletionCommand(ui))
                                .perform();
                        save3 = false;
                        index = 0;
                        continue;
                    }

                    if (_loai == 2 && checkX2() >= _soluong) {
                        continue;
                    }
                    if (_loai == 1 && checkX1() >= _soluong) {
                        continue;
                    }
                    if (_loai == 3 && checkT1() >= _soluong) {
                        continue;
                    }

                    /* ===== CHUẨN BỊ ===== */
                    if (!check_mainInfor(_loai)) {
                        return;
                    }

                    if (!openTargetScreen()) {
                        return;
                    }

                    /* ===== VÒNG LẶP ===== */
                    Thread2();

                    /* ===== DELAY GIỮA VÒNG ===== */
                    pause(save2);

                    try {
                        Thread.sleep(save2);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    private boolean kyNangSp(int _id) {
        // The shortfall is the level-based requirement minus the owned amount. For example, at
        // level 2, id 137 needs 3 × 5 = 15; owning 10 means buying 5. Nothing is bought when the
        // result is zero or negative.
        int dem = scriptCaps(_id) - checkkyNangSp(_id);
        if (dem <= 0) {
            return true;
        } else {
            return muaKyNangSp(_id, dem);
        }
    }

    private boolean check_mainInfor(int input) {

        // Travels to map 73 first, because the purchases and restocking below are done there.
        if (!check_kychkhoi()) {
            return false;
        }

        // Higher target types need more skill ids: type 3 buys only 137, type 2 buys 137 and 143,
        // and type 1 buys 137, 143 and 154. Any failed purchase aborts the preparation.
        if (input == 3) {
            if (!kyNangSp(137)) {
                return false;
            }
        }

        if (input == 2) {
            if (!kyNangSp(137)) {
                return false;
            }
            if (!kyNangSp(143)) {
                return false;
            }
        }

        if (input == 1) {
            if (!kyNangSp(137)) {
                return false;
            }
            if (!kyNangSp(143)) {
                return false;
            }
            if (!kyNangSp(154)) {
                return false;
            }
        }

        /* ===== CHECK T ===== */
        if (checkEqNull() < 5) {
            if (!checkbag(25)) {
                return false;
            }
            return true;
        }

        return true;
    }

    private boolean check_kychkhoi() {

        // Sends the travel packet only when not already on map 73. It then waits up to 10 seconds
        // for the map id to match and the shared state to be the current screen, and pauses 500 ms
        // before continuing.
        if (GameState.sharedState.mapId != 73) {
            PacketWriter.getInstance().sendTripleShort(73, 11, 9);

            if (!waitState(73)) {
                return false;
            }

            pause(500);
        }

        return true;
    }

    private boolean openTargetScreen() {

        // Same pattern as check_kychkhoi() for map 1701, where the upgrade screen is used.
        if (GameState.sharedState.mapId != 1701) {
            PacketWriter.getInstance().sendTripleShort(1701, 31, 50);

            if (!waitState(1701)) {
                return false;
            }

            pause(500);
        }

        return true;
    }

    private boolean checkbag(int _id) {
        // The parameter is a target count, not an item id. For example, with 25 requested and 3
        // held, 22 copies are queued below.
        if (checkEqNull() >= _id) {
            return true;
        }

        // Opens the shop dialog with ModeSetting.save as its value, then waits up to 5 seconds for
        // the dialog flag value 9.
        PacketWriter.getInstance().writeShortByteInt(2,
                (byte) 1, ModeSetting.save);

        if (!waitNotHealths(5000)) {
            return false;
        }

        Item2 eq = null;

        // Takes the first category 0 entry in the shop list whose itemId equals
        // EquipmentSetting.save. If none matches, the method returns false and preparation aborts.
        for (int i = 0; i < GameState.sharedState.items
                .size(); i++) {

            Item2 temp = (Item2) GameState.sharedState.items
                    .elementAt(i);

            if (temp != null) {
                if (temp.itemId == EquipmentSetting.save) {
                    if (temp.category == 0) {
                        eq = temp;
                        break;
                    }
                }
            }

        }

        if (eq == null) {
            return false;
        }
        Constants messageSubCommand = Constants
                .fetchState();

        // The queue is cleared before filling so leftover entries are not sent, and cleared again
        // after flush() so they do not linger for the next user of the shared state.
        messageSubCommand.queue.removeAllElements();
        int rs = _id - checkEqNull();
        for (int i = 0; i < rs; i++) {
            messageSubCommand.queue.addElement(eq);
        }
        messageSubCommand.flush();
        messageSubCommand.queue.removeAllElements();

        GameState.sharedState
                .sendSignal();

        return true;
    }

    // Upgrades step by step until the configured amount of the selected type is reached
    private void Thread2() {
        int _loai = TypeSetting.save;
        int _soluong = QuantitySetting.save;
        save3 = true;
        while (save3) {
            if (index == 0) {
                save3 = false;
                break;
            }
            // The targeted step runs first: type 1 upgrades from category 2, type 2 from category
            // 3, and type 3 from base items. Each needs five sources and is checked for completion
            // right after.
            if (TypeSetting.save == 1 && checkX1() < QuantitySetting.save && checkX2() >= 5) {
                upgradeFromX2(1);
                if (checkX1() >= QuantitySetting.save) {
                    String name = TypeSetting.names[_loai - 1];
                    (new CompletionCommand(ui))
                            .perform();
                    save3 = false;
                    index = 0;
                    return;
                }
            }
            if (TypeSetting.save == 2 && checkX2() < QuantitySetting.save && checkT1() >= 5) {
                upgradeFromT1(1);
                if (checkX2() >= QuantitySetting.save) {
                    String name = TypeSetting.names[_loai - 1];
                    (new CompletionCommand(ui))
                            .perform();
                    save3 = false;
                    index = 0;
                    return;
                }
            }
            if (TypeSetting.save == 3 && checkT1() < QuantitySetting.save && checkEqNull() >= 5) {
                upgradeFromEq(1);
                if (checkT1() >= QuantitySetting.save) {
                    String name = TypeSetting.names[_loai - 1];
                    (new CompletionCommand(ui))
                            .perform();
                    save3 = false;
                    index = 0;
                    return;
                }
            }
            // When the targeted step cannot run, any tier with five items is upgraded, in the
            // order category 2, category 3, then base items. This pushes material up the chain
            // until the targeted step becomes possible.
            if (checkX2() >= 5) {
                upgradeFromX2(1);
                continue;
            }
            if (checkT1() >= 5) {
                upgradeFromT1(1);
                continue;
            }
            if (checkEqNull() >= 5) {
                upgradeFromEq(1);
                continue;
            }
            // Reached only when no tier holds five items, which ends this loop.
            save3 = false;
        }
    }

    /**
     * Each repetition sends the request with source type 0, places five items and the level's
     * materials, confirms, and waits up to 5 seconds for the result text. The first failed wait
     * stops the loop and returns false.
     */
    private boolean upgradeFromEq(int times) {
        for (int i = 0; i < times; i++) {
            if (!sendUpgradeRequest(0)) {
                return false;
            }
            addItems();
            addMaterials();
            confirmUpgrade();
            if (!waittrueAdd(5000)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The same sequence as upgradeFromEq() with source type 1.
     */
    private boolean upgradeFromT1(int times) {
        for (int i = 0; i < times; i++) {
            if (!sendUpgradeRequest(1)) {
                return false;
            }
            addItems();
            addMaterials();
            confirmUpgrade();
            if (!waittrueAdd(5000)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The same sequence as upgradeFromEq() with source type 2.
     */
    private boolean upgradeFromX2(int times) {
        for (int i = 0; i < times; i++) {
            if (!sendUpgradeRequest(2)) {
                return false;
            }
            addItems();
            addMaterials();
            confirmUpgrade();
            if (!waittrueAdd(5000)) {
                return false;
            }
        }
        return true;
    }

    // Amount needed per skill id; id 137 needs five times the level-based amount
    private int scriptCaps(int _id) {
        int amount = countByLevel();
        if (_id == 137) {
            return amount * 5;
        }
        return amount;
    }

    // Amount allowed for the selected equipment level
    private int countByLevel() {
        int lv = EquipmentSetting.level;
        // Levels 0 to 3 map to 1 to 4; 4 maps to 4; 5 to 8 map to 5; 9, 10 and 11 map to 7, 9 and
        // 11. Any other value, including a negative one, falls back to 5.
        switch (lv) {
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

    // Sends the upgrade request for the given source type and waits for the dialog
    private boolean sendUpgradeRequest(int type) {
        // The message text is cleared so a stale result cannot satisfy later waits.
        MessageBox.text = StringDecoder.decryptString("");
        int lv = EquipmentSetting.level;
        // Packets are sent only when the upgrade screen is not already current and the mode is 0
        // or 1. The sub-index 8 value carries the mode, and sub-index 9 carries the source type.
        // The wait for flag 32 runs either way.
        if (ModeSetting.save == 0 && GameState.current != ui) {
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 0, 2);
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 7, lv);
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 8, 0);
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 9, type);
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 10, 2);
        }
        if (ModeSetting.save == 1 && GameState.current != ui) {
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 0, 2);
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 7, lv);
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 8, 1);
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 9, type);
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 10, 2);
        }
        return waitNotState(5000);
    }

    private boolean muaKyNangSp(int _id, int amount) {
        if (amount <= 0) {
            return true;
        }
        // Opens the purchase dialog and waits up to 5 seconds for flag 10 before queuing anything.
        PacketWriter.getInstance().sendByte2(6);
        if (!waitPurchaseDialog(5000)) {
            return false;
        }
        Constants screen = Constants.fetchState();
        screen.queue.removeAllElements();
        // Queues one entry per unit, each with pointCount 1. Buying 5 of id 137 therefore adds
        // five entries, all sent by a single flush().
        for (int i = 0; i < amount; i++) {
            GameConfig entry = new GameConfig();
            entry.point = (short) _id;
            entry.pointCount = 1;
            screen.queue.addElement(entry);
        }
        screen.flush();
        screen.queue.removeAllElements();
        pause(500);
        return true;
    }

    // Selects up to five items from the end of the list
    private void addItems() {

        // Walks backward from the last item, taking at most five. With 8 items, indices 7 down to
        // 3 are used; with 3 items, indices 2 down to 0 are used.
        for (int i = ui.items.size() - 1, m = 5; i >= 0 && m > 0; i--, m--) {
            Item2 item = (Item2) ui.items.elementAt(i);
            new SlotRelease(ui, item).perform();
        }
    }

    private void addMaterials() {

        // The material count comes from the same level table as purchasing, so the placed amount
        // matches what kyNangSp() bought for one upgrade.
        int numSkill = countByLevel();

        if (ui == null || ui.skills == null) {
            return;
        }

        int c = 0;

        for (int i = 0; i < ui.skills.size(); i++) {
            if (c >= numSkill) {
                break;
            }
            Object _skill = ui.skills.elementAt(i);
            if (_skill instanceof SkillInfo) {
                SkillInfo skill2 = (SkillInfo) _skill;
                // Keeps placing from one SkillInfo while its cooldown is positive. The shared
                // counter c caps the total number of placements at numSkill, even if perform()
                // does not lower the cooldown.
                for (; skill2.cooldown > 0; c++) {
                    if (c >= numSkill) {
                        break;
                    }
                    new CacheSweeper2(ui, skill2).perform();
                }
            }
        }
    }

    private void confirmUpgrade() {
        new Recovery(ui).perform();
    }

    private boolean waittrueAdd(long timeout) {

        // Clears the text, then polls every 300 ms until the text contains the success marker. A
        // null text is skipped, and reaching the timeout returns false.
        MessageBox.text = StringDecoder
                .decryptString("");
        long create = System.currentTimeMillis();

        do {
            long now = System.currentTimeMillis();
            if (now - create < timeout) {
                if (MessageBox.text == null) {
                } else if (MessageBox.text
                        .indexOf(StringDecoder.decryptString("")) != -1) {
                    return true;
                }
            } else {
                return false;
            }

            pause(300);
        } while (true);
    }

    /**
     * Polls every 300 ms until the fetched state is the current screen and its flag at flagIndex
     * equals 9. It gives up when the timeout passes.
     */
    private boolean waitNotHealths(long timeout) {
        long create = System.currentTimeMillis();
        do {
            if (System.currentTimeMillis() - create < timeout) {
                Constants message = Constants
                        .fetchState();
                if (GameState.current == message
                        && Constants.flags[Constants.flagIndex] == 9) {
                    return true;
                }
            } else {
                return false;
            }

            pause(300);
        } while (true);
    }

    /**
     * Same polling as waitNotHealths(), but waits for flag value 10 to signal the purchase dialog.
     */
    private boolean waitPurchaseDialog(long timeout) {
        long create = System.currentTimeMillis();
        do {
            if (System.currentTimeMillis() - create < timeout) {
                Constants message = Constants
                        .fetchState();
                if (GameState.current == message
                        && Constants.flags[Constants.flagIndex] == 10) {
                    return true;
                }
            } else {
                return false;
            }

            pause(300);
        } while (true);
    }

    /**
     * Same polling as waitNotHealths(), but waits for flag value 32 to signal the upgrade dialog.
     */
    private boolean waitNotState(long timeout) {
        long create = System.currentTimeMillis();
        do {

            if (System.currentTimeMillis() - create < timeout) {
                Constants message = Constants
                        .fetchState();
                if (GameState.current == message
                        && Constants.flags[Constants.flagIndex] == 32) {
                    return true;
                }
            } else {
                return false;
            }

            pause(300);
        } while (true);
    }

    /**
     * The timeout is fixed at 10 seconds. Success needs both the map id to match and the shared
     * state to be the current screen.
     */
    private boolean waitState(int _id) {
        long create = System.currentTimeMillis();
        do {
            long now = System.currentTimeMillis();
            if (now - create < 10000) {
                if (GameState.sharedState.mapId == _id) {
                    if (GameState.sharedState == GameState.current) {
                        return true;
                    }
                }
            } else {
                return false;
            }
            pause(300);
        } while (true);
    }

    public static void pause(long ms) {
        // Interruptions are swallowed, so pause() never ends a loop early, and stopping relies
        // only on index and save3.
        try {
            Thread.sleep(ms);
        } catch (Exception e) {
        }
    }
}

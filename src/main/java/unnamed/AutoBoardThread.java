/*
 * A background thread, started through perform, first brings the game to level 79 and then loops:
 * it sends a fixed set of packets, waits for an idle screen, fills a grid from the board's row
 * requirements and slot counts, and waits for a text marker. Each pass then sends one packet per
 * ready item and per matching target. The static running flag blocks a second start while the
 * thread runs, keeps the loop going, and is cleared in finish. The order of steps is fixed:
 * ensureReady, a one-second pause, then mainLoop, and a 70,10,52 packet once the loop ends.
 */
package unnamed;

public final class AutoBoardThread extends Thread implements Action {
    /**
     * Shared by all instances: perform sets it, finish clears it, and mainLoop checks it before
     * each pass, so clearing it stops the loop after the current pass.
     */
    public static boolean running = false;

    @Override
    public final void perform() {
        if (!running) {
            running = true;
            start();
        }
    }

    public static void sleep(long ms) {
        try {
            // An interrupt is caught and ignored, so callers cannot end a wait early by
            // interrupting.
            Thread.sleep(ms);
        } catch (Exception e) {
        }
    }

    @Override
    public void run() {
        try {
            if (!ensureReady()) return;
            sleep(1000);
            sendStartCommands();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This runs in finally, so running is reset after an exception or an early return from
            // ensureReady.
            finish();
        }
    }

    private void sendStartCommands() {
        // The 70,10,52 packet goes out only after mainLoop exits, either because running was
        // cleared or because a step inside the loop failed.
        if (!mainLoop()) return;
        PacketWriter.getInstance().sendTripleShort(
            70, 10, 52);
    }

    private boolean mainLoop() {
        while (running) {
            PacketWriter.getInstance().writeShortByteInt(
                -8, (byte) 0, 1);
            PacketWriter.getInstance().writeShortByteInt(
                -8, (byte) 3, 0);
            PacketWriter.getInstance().writeShortByteInt(
                -8, (byte) 4, 0);
            PacketWriter.getInstance().writeShortByteInt(
                -8, (byte) 5, 0);
            PacketWriter.getInstance().writeShortByteInt(
                -8, (byte) 6, 0);
            PacketWriter.getInstance().writeShortByteInt(
                -8, (byte) 11, 0);
            // the board is only fetched once the screen is idle
            if (!waitForIdle(3000) || !solveBoard(Constants.fetchState()) || !waitForText(6000)) {
                // Because of short-circuiting, the board is solved only after the idle wait
                // succeeds, and the text wait runs only after a solve succeeds; any failure ends
                // the whole loop instead of retrying.
                break;
            }
            // The text is cleared so that the next pass's waitForText needs a new message and does
            // not match the old one.
            clearText();
            sleep(100);
            nghien();
            sleep(100);
            banDo();
            sleep(100);
        }
        return true;
    }

    public static void banDo() {
        if (CharacterSprite.targets != null && CharacterSprite.targets.size() != 0) {
            for (int i = 0; i < CharacterSprite.targets.size(); i++) {
                Item2 item = (Item2)CharacterSprite.targets.elementAt(i);
                if (item != null) {
                    MonsterData monster =
                        ImageBank.getTemplate(item.itemId);
                    // A target is sent by its bonus only if its template's frameX is below 13,
                    // typeIndex is -1, state is not 1, unit is non-zero and amount is zero or
                    // less.
                    if (monster.frameX < 13 && item.typeIndex == -1 && item.state != 1 && item.unit != 0 && item.amount <= 0) {
                        PacketWriter.getInstance().sendByteFlush(item.bonus);
                    }
                }
            }
        }
    }

    public static void nghien() {
        // allItems is replaced on each call, and focusedItem is left pointing at the last item
        // sent.
        Board.allItems = Item2.collectReady();
        for (int i = 0; i < Board.allItems.size(); i++) {
            Board.focusedItem = (Item2)Board.allItems.elementAt(i);
            PacketWriter.getInstance().sendFourValues(Board.focusedItem.bonus, 4, 0, 0);
        }
    }

    private boolean waitForIdle(long ms) {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < ms) {
            Constants board =
                Constants.fetchState();
            // Idle means the state fetched now is the same object as GameState.current and the
            // flag at flagIndex equals 28; this is polled every 10 ms until ms runs out.
            if (GameState.current == board
                && Constants.flags[Constants.flagIndex] == 28) {
                return true;
            }
            sleep(10);
        }
        return false;
    }

    private boolean waitForText(long ms) {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < ms) {
            if (InfoPanel.text != null && InfoPanel.text.indexOf(StringDecoder.decryptString("")) != -1) {
                return true;
            }
            sleep(300);
        }
        return false;
    }

    private boolean solveBoard(Constants board) {
        if (board == null || board.requirements == null || board.skills == null) return false;
        if (board.requirements.size() == 0 || board.skills.size() == 0) return false;

        // cells is emptied so that each call rebuilds the placement from scratch.
        board.cells.removeAllElements();

        int rowCount = board.requirements.size();

        // every row must be coverable by the slots within its column range
        for (int r = 0; r < rowCount; r++) {
            RowSpec row = (RowSpec)board.requirements.elementAt(r);
            int need = row.code;
            int sum = 0;
            for (int i = 0; i < board.skills.size(); i++) {
                SkillInfo slot = (SkillInfo)board.skills.elementAt(i);
                // A slot serves a row when its skillId lies in level..level+5, one of six columns;
                // for example, with level 10, skillId 13 gives offset 3, while 16 gives 6 and is
                // skipped.
                int offset = slot.skillId - row.level;
                if (offset >= 0 && offset <= 5) sum += slot.cooldown;
            }
            // This check counts every slot for every row, but the rows draw from the same slots,
            // so it can pass while the placement below still ends with need above 0.
            if (sum < need) return false;
        }

        // move units from the slots into the placed list, one at a time
        for (int r = 0; r < rowCount; r++) {
            RowSpec row = (RowSpec)board.requirements.elementAt(r);
            int need = row.code;
            // Slots are walked from the end, so removeElementAt(i) only shifts slots that were
            // already visited.
            for (int i = board.skills.size() - 1; i >= 0 && need > 0; i--) {
                SkillInfo slot = (SkillInfo)board.skills.elementAt(i);
                int offset = slot.skillId - row.level;
                if (offset < 0 || offset > 5) continue;
                while (slot.cooldown > 0 && need > 0) {
                    boolean merged = false;
                    // Units are moved one at a time into the placed cell with the same skillId;
                    // for example, a slot with cooldown 3 and need 2 leaves a placed count of 2
                    // and 1 unit in the slot.
                    for (int j = 0; j < board.cells.size(); j++) {
                        SkillInfo placed = (SkillInfo)board.cells.elementAt(j);
                        if (placed.skillId == slot.skillId) {
                            placed.cooldown += 1;
                            merged = true;
                            break;
                        }
                    }
                    if (!merged) {
                        SkillInfo placed = new SkillInfo(slot.skillId);
                        SkillInfo.copyInto(slot, placed);
                        placed.cooldown = 1;
                        board.cells.addElement(placed);
                    }
                    slot.cooldown = slot.cooldown - 1;
                    need--;
                    // An emptied slot is removed and the loop moves on to the next lower index.
                    if (slot.cooldown <= 0) {
                        board.skills.removeElementAt(i);
                        break;
                    }
                }
            }
            if (need > 0) return false;
        }

        if (board.cells.size() == 0) return false;

        byte[][] grid = new byte[rowCount][6];
        for (int i = 0; i < board.cells.size(); i++) {
            SkillInfo placed = (SkillInfo)board.cells.elementAt(i);
            // Each placed cell goes only into the first row whose range holds it; with rows at
            // levels 10 and 12, skillId 13 lands in row 0, column 3.
            for (int r = 0; r < rowCount; r++) {
                RowSpec row = (RowSpec)board.requirements.elementAt(r);
                int offset = placed.skillId - row.level;
                if (offset >= 0 && offset <= 5) {
                    grid[r][offset] = (byte)placed.cooldown;
                    break;
                }
            }
        }

        PacketWriter.getInstance().sendGrid((short)rowCount, Constants.SCREEN_REGION, grid);
        // The grid is sent before the bottom layer's action runs and the context refreshes.
        board.bottomLayer.action.perform();
        GameContext.refresh();
        return true;
    }

    private void clearText() {
        InfoPanel.text = null;
    }

    private void finish() {
        running = false;
    }

    private boolean isStatusReady() {
        // Ready means levelId is 0, 70, 301 or 1701.
        return !(TileMap.levelId != 0
            && TileMap.levelId != 70
            && TileMap.levelId != 301
            && TileMap.levelId != 1701);
    }

    private boolean waitForStatus() {
        long start = System.currentTimeMillis();
        // Polls every 100 ms and gives up after more than 10 seconds.
        while (true) {
            if (isStatusReady()) {
                return true;
            }
            if (System.currentTimeMillis() - start > 10000) {
                return false;
            }
            try {
                Thread.sleep(100);
            } catch (Exception e) {
            }
        }
    }

    private boolean ensureReady() {
        // Level 79 is the target, so nothing needs to be sent; otherwise the burst runs only when
        // the level is not ready, before 79,6,6 is requested.
        if (TileMap.levelId == 79) return true;
        if (!isStatusReady()) {
            sendBurst();
            if (!waitForStatus()) return false;
        }
        if (isStatusReady()) {
            PacketWriter.getInstance().sendTripleShort(
                79, 6, 6);
            return waitForPhase(79);
        }
        return false;
    }

    private boolean checkState() {
        // From 79, this asks for 70 and waits; any other level fails.
        if (TileMap.levelId == 70) return true;
        if (TileMap.levelId == 79) {
            PacketWriter.getInstance().sendTripleShort(70, 10, 52);
            return waitForPhase(70);
        }
        return false;
    }

    private boolean waitForPhase(int phase) {
        // Fifteen checks one second apart, so a phase change is given about 15 seconds.
        for (int i = 0; i < 15; i++) {
            if (TileMap.levelId == phase) {
                return true;
            }
            sleep(1000);
        }
        return false;
    }

    private void sendBurst() {
        // The channel's start time, paint flag and phase are set before the tracked byte is sent;
        // the second packet follows after 500 ms.
        GameState.sharedState.channel.startTime = System.currentTimeMillis();
        GameState.sharedState.channel.paintEnabled = true;
        GameState.sharedState.channel.phase = (byte)(4);
        PacketWriter.getInstance().sendTrackedByte(19);
        sleep(500);
        PacketWriter.getInstance().sendPacket();
    }
}

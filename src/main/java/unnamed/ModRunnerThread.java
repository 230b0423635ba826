/*
 * Runs one background pass of board work as a menu action: perform starts the thread once, and the
 * static running flag guards against a second start. run first brings the character to map 79
 * through prepareSession. It then loops: it sends four packets, waits for the board screen, fills
 * and sends the grid through processBoard, waits for a server text, and runs nghien and banDo over
 * the bag. The loop ends when running is cleared or processBoard fails; runCycle then sends the
 * 70, 10, 52 request, and finally clears running. All state is read from statics of GameState,
 * Constants, TileMap, GameConfig2 and CharacterSprite.
 */
package unnamed;

public final class ModRunnerThread extends Thread implements Action {

    /**
     * Static, so it is shared by every instance. perform sets it, markStopped clears it, and the
     * loop reads it at the top of each pass, so clearing it from elsewhere stops the loop after
     * the current pass.
     */
    public static boolean running = false;

    @Override
    public final void perform() {
        // A perform while a run is under way returns without doing anything.
        if (running) return;
        running = true;
        start();
    }

    /**
     * This static hides Thread.sleep(long), so bare sleep calls in this class land here.
     * Interruption is swallowed, so an interrupt neither ends a wait nor ends the loop.
     */
    public static void sleep(long ms) {
        try { Thread.sleep(ms); } catch (Exception e) {}
    }

    @Override
    public void run() {
        try {
            // If the character cannot reach map 79, run returns at once; the finally block still
            // clears running.
            if(!prepareSession()) return;
            sleep(1000);
            runCycle();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // In finally so that running is cleared after a normal end, an early return or an
            // exception alike.
            markStopped();
        }
    }

    private void runCycle() {
        // runLoop returns true once its loop exits, whether by break or because running went
        // false, so the request below follows in both cases.
        if(!runLoop()) return;
        PacketWriter.getInstance().sendTripleShort(70, 10, 52);
    }

    private boolean runLoop() {
        while (running) {
            // 4 packet
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 0, 0);
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 1, 0);
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 2, 0);
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 11, 0);

            // 300*10 gives a 3000 ms wait; on timeout the pass starts over and the four packets
            // are sent again.
            if(!waitForBoardReady(300*10)) continue;

            // The same object waitForBoardReady compared against GameState.current.
            Constants board = Constants.fetchState();

            // A failure covers a missing or empty requirement or skill list, or a row the skills
            // cannot cover; it prints a line and leaves the loop.
            if(!processBoard(board)) {
                System.out.println(StringDecoder.decryptString(""));
                break;
            }

            // Without the text within 6000 ms the pass starts over, and nghien and banDo are
            // skipped.
            if(!waitForText(6000)) continue;
            // Cleared so the next pass waits for a fresh text rather than matching the old one
            // again.
            clearText();

            sleep(100);
            nghien();
            sleep(100);
            banDo();
            sleep(100);
        }
        return true;
    }

    /**
     * Replaces Board.allItems with Item2.collectReady() and sends each item's bonus with 4, 0, 0;
     * focusedItem is left on the last item, and an empty list sends nothing.
     */
    public static void nghien() {
        Board.allItems = Item2.collectReady();
        for (int i = 0; i < Board.allItems.size(); ++i) {
            Board.focusedItem = (Item2) Board.allItems.elementAt(i);
            PacketWriter.getInstance().sendFourValues(Board.focusedItem.bonus, 4, 0, 0);
        }
    }

    public static void banDo() {
        // With a null or empty bag, nothing is sent.
        if (CharacterSprite.bagList == null || CharacterSprite.bagList.size() == 0) return;

        for (int i = 0; i < CharacterSprite.bagList.size(); ++i) {
            Item2 item = (Item2) CharacterSprite.bagList.elementAt(i);
            if (item != null) {
                MonsterData monster = ImageBank.findMonster(item.itemId);
                // All five must hold: the monster's frameX is below 13, typeIndex is -1, state is
                // not 1, unit is non-zero and amount is 0 or less.
                if (monster.frameX < 13 && item.typeIndex == -1 && item.state != 1 && item.unit != 0 && item.amount <= 0) {
                    PacketWriter.getInstance().sendByteFlush(item.bonus);
                }
            }
        }
    }

    /**
     * Polls every 10 ms until the current screen is the fetched state and the flag at flagIndex is
     * 28; a 3000 ms timeout allows about 300 polls.
     */
    private boolean waitForBoardReady(long timeout) {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < timeout) {
            Constants state = Constants.fetchState();
            if (GameState.current == state && Constants.flags[Constants.flagIndex] == 28) {
                return true;
            }
            sleep(10);
        }
        return false;
    }

    /**
     * Polls every 300 ms, so a 6000 ms timeout gives about 20 checks of whether the text contains
     * the decoded string.
     */
    private boolean waitForText(long timeout) {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < timeout) {
            if (GameConfig2.text != null &&
                    GameConfig2.text.indexOf(StringDecoder.decryptString("")) != -1) {
                return true;
            }
            sleep(300);
        }
        return false;
    }

    /**
     * Works in three phases. First, each row must be coverable by the cooldown total of skills
     * whose skillId lies in level..level+5. Second, units are moved one at a time from those
     * skills into cells, merging them by skillId. Third, the cells are laid out as a rowCount×6
     * byte grid and sent.
     */
    private boolean processBoard(Constants board) {
        if (board == null || board.requirements == null || board.skills == null) return false;
        if (board.requirements.size() == 0 || board.skills.size() == 0) return false;

        // cells is rebuilt from nothing on each call.
        board.cells.removeAllElements();

        int rowCount = board.requirements.size();

        for (int i = 0; i < rowCount; i++) {
            RowSpec row = (RowSpec) board.requirements.elementAt(i);
            int required = row.code;
            int sum = 0;

            // Example: row level 10, code 3; skills 10 (cooldown 2), 15 (1) and 16 (5) give
            // offsets 0, 5 and 6, so the sum is 2+1=3 and the row passes; 16 is outside the range.
            for (int j = 0; j < board.skills.size(); j++) {
                SkillInfo item = (SkillInfo) board.skills.elementAt(j);
                int index = item.skillId - row.level;
                if (index >= 0 && index <= 5) {
                    sum += item.cooldown;
                }
            }

            // This check lets rows with overlapping ranges count the same cooldown twice, which is
            // why phase two checks each row again.
            if (sum < required) return false;
        }

        for (int i = 0; i < rowCount; i++) {
            RowSpec row = (RowSpec) board.requirements.elementAt(i);
            int required = row.code;

            // Walking from the end keeps removeElementAt(j) from shifting the entries still to be
            // visited.
            for (int j = board.skills.size() - 1; j >= 0 && required > 0; j--) {
                SkillInfo item = (SkillInfo) board.skills.elementAt(j);
                int index = item.skillId - row.level;
                if (index >= 0 && index <= 5) {
                    while (item.cooldown > 0 && required > 0) {
                        boolean added = false;

                        // One cell per skillId: a unit for an id already in cells raises that
                        // cell's cooldown, even when an earlier row added it.
                        for (int k = 0; k < board.cells.size(); k++) {
                            SkillInfo t = (SkillInfo) board.cells.elementAt(k);
                            if (t.skillId == item.skillId) {
                                t.cooldown++;
                                added = true;
                                break;
                            }
                        }

                        if (!added) {
                            // The copy takes the skill's other fields through copyInto; its
                            // cooldown then counts the units taken, starting at 1.
                            SkillInfo copy = new SkillInfo(item.skillId);
                            SkillInfo.copyInto(item, copy);
                            copy.cooldown = 1;
                            board.cells.addElement(copy);
                        }

                        // This consumes the board's own skill. Example: for a row needing 3 with a
                        // matching last skill of cooldown 2, two units are taken, the skill is
                        // removed, and the earlier skill supplies the third.
                        item.cooldown--;
                        required--;

                        if (item.cooldown <= 0) {
                            board.skills.removeElementAt(j);
                            // After the removal, the outer loop's j-- moves on to the previous
                            // element.
                            break;
                        }
                    }
                }
            }

            // By this point cells and skills have already been changed.
            if (required > 0) return false;
        }

        if (board.cells.size() == 0) return false;

        byte[][] rows = new byte[rowCount][6];

        for (int i = 0; i < board.cells.size(); i++) {
            SkillInfo item = (SkillInfo) board.cells.elementAt(i);
            // A cell lands only in the first row whose range holds its id; with overlapping rows,
            // a later row's column stays 0.
            for (int j = 0; j < rowCount; j++) {
                RowSpec row = (RowSpec) board.requirements.elementAt(j);
                int index = item.skillId - row.level;
                if (index >= 0 && index <= 5) {
                    // The (byte) cast keeps the low 8 bits, so counts above 127 wrap.
                    rows[j][index] = (byte) item.cooldown;
                    break;
                }
            }
        }

        PacketWriter.getInstance().sendGrid((short) rowCount, Constants.SCREEN_REGION, rows);
        board.bottomLayer.action.perform();
        GameContext.refresh();
        return true;
    }

    private void clearText() {
        GameConfig2.text = null;
    }

    private void markStopped() {
        running = false;
    }

    /**
     * Maps 0, 70, 301 and 1701 count as idle.
     */
    private boolean isIdleState() {
        return TileMap.levelId == 0 ||
                TileMap.levelId == 70 ||
                TileMap.levelId == 301 ||
                TileMap.levelId == 1701;
    }

    /**
     * Polls every 100 ms and gives up after 10 s.
     */
    private boolean waitForIdle() {
        long start = System.currentTimeMillis();
        while (!isIdleState()) {
            if (System.currentTimeMillis() - start > 10 * 1000) return false;
            try { Thread.sleep(100); } catch (Exception e) {}
        }
        return true;
    }

    /**
     * Already on 79 means success. From a non-idle map, it resets and waits for an idle one; from
     * idle, it sends 79, 6, 6 and waits up to 15 s for map 79.
     */
    private boolean prepareSession() {
        if (TileMap.levelId == 79) return true;

        if (!isIdleState()) {
            resetSession();
            if (!waitForIdle()) return false;
        }

        if (isIdleState()) {
            PacketWriter.getInstance().sendTripleShort(79, 6, 6);
            return waitForState(79);
        }

        return false;
    }

    /**
     * From 79 it sends 70, 10, 52 and waits for map 70; being on 70 counts as success, and any
     * other map fails.
     */
    private boolean recoverSession() {
        if (TileMap.levelId == 70) return true;
        if (TileMap.levelId == 79) {
            PacketWriter.getInstance().sendTripleShort(70, 10, 52);
            return waitForState(70);
        }
        return false;
    }

    private boolean waitForState(int state) {
        // The map is checked before each 1 s sleep, so a state already reached returns at once;
        // the wait is at most about 15 s.
        for (int i = 0; i < 15; i++) {
            if (TileMap.levelId == state) return true;
            sleep(1000);
        }
        return false;
    }

    private void resetSession() {
        // Sets three fields on the character, sends byte 19, and sends a packet 500 ms later.
        GameState.sharedState.channel.startTime = System.currentTimeMillis();
        GameState.sharedState.channel.paintEnabled = true;
        GameState.sharedState.channel.statusCode = 4;
        PacketWriter.getInstance().sendTrackedByte(19);
        sleep(500);
        PacketWriter.getInstance().sendPacket();
    }

}

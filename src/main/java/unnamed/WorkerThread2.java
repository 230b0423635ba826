/*
 * Runs an automated cycle on its own thread. perform starts the thread while the static running
 * flag is false, and run checks the level through checkState, moving to level 79 when needed,
 * before looping. Each loop pass sends four requests and waits for the shared board to report flag
 * 28. It then spreads the board's skills over its requirements and sends the grid, waits for a
 * matching text, and finally runs nghien and banDo. When a wait or the board step fails, or
 * running is cleared, the loop stops and one closing request is sent. The finally block in run
 * clears running whatever the outcome.
 */
package unnamed;

public final class WorkerThread2 extends Thread implements Action {
    /**
     * Static, so every instance shares it; mainLoop reads it once per pass, so clearing it from
     * another thread ends the loop only after the current pass.
     */
    public static boolean running = false;

    @Override
    public final void perform() {
        if (!running) {
            // Set before start() so that a repeated perform call during the run finds it true and
            // does nothing.
            running = 0x1 != 0;
            start();
        }
    }

    /**
     * Hides Thread.sleep for unqualified calls in this class and swallows interruption, so an
     * interrupted wait simply ends early.
     */
    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (Exception ex) {
        }
    }

    /** Prepares the state, runs the loop, then clears the running flag. */
    @Override
    public void run() {
        try {
            // Returning here still goes through finally, so running is cleared.
            if (!checkState()) {
                return;
            }

            sleep(1000);
            startLoop();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            stopRunning();
        }
    }

    /** Runs the main loop and then sends one more request. */
    private void startLoop() {
        // Every exit of the shown mainLoop returns true, so the closing request is sent whenever
        // the loop ends.
        if (!mainLoop()) {
            return;
        }

        PacketWriter.getInstance().sendTripleShort(70, 10, 52);
    }

    /** Inner loop: board + nghien + banDo. */
    private boolean mainLoop() {
        Constants board;

        while (running) {
            // Opcode -8 is sent with the sub-values 0, 1, 2 and 11 at the start of every pass.
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 0, 0);
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 1, 2);
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 2, 0);
            PacketWriter.getInstance().writeShortByteInt(-8, (byte) 11, 0);

            // Wait up to 3000ms for state.
            if (!waitForBoardReady(3000)) break;

            // The board is fetched again instead of reusing the one the wait matched, and
            // processBoard changes its lists.
            board = Constants.fetchState();

            if (!processBoard(board)) break;

            if (!waitForText(6000)) break;

            // Clearing after a match makes the next pass wait for a new text instead of matching
            // the old one.
            clearText();
            sleep(100);

            nghien();
            sleep(100);

            banDo();
            sleep(100);

        }

        return !(0x0 != 0);
    }

    public static void banDo() {
        if (CharacterSprite.maps == null || CharacterSprite.maps.size() == 0) {
            return;
        }
        for (int i = 0; i < CharacterSprite.maps.size(); i++) {
            Item2 ordn = (Item2) CharacterSprite.maps.elementAt(i);
            if (ordn == null) {
                continue;
            }
            MonsterData item = ImageBank.getTemplate(ordn.itemId);
            // An entry's bonus is sent only when its template frameX is below 13, typeIndex is -1,
            // state is not 1, unit is non-zero and amount is zero or less.
            if (item.frameX < 13 && ordn.typeIndex == -1 && ordn.state != 1
                    && ordn.unit != 0 && ordn.amount <= 0) {
                PacketWriter.getInstance().sendByteFlush(ordn.bonus);
            }
        }
    }

    public static void nghien() {
        // Replaces Board.allItems each call; focusedItem ends on the last item sent and is
        // unchanged when the list is empty.
        Board.allItems = Item2.collectReady();
        for (int i = 0; i < Board.allItems.size(); i++) {
            Board.focusedItem = (Item2) Board.allItems.elementAt(i);
            PacketWriter.getInstance().sendFourValues(Board.focusedItem.bonus, 4, 0, 0);
        }
    }

    /** Waits until the current board is the shared one and its state flag is 28. */
    private boolean waitForBoardReady(long timeout) {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < timeout) {
            Constants board = Constants.fetchState();
            // The board is compared by reference with GameState.current, and this is polled every
            // 10 ms until the timeout.
            if (GameState.current == board && 
                (Constants.flags[Constants.flagIndex] == 28)) {
                return !(0x0 != 0);
            }
            sleep(10);
        }
        return 0x0 != 0;
    }

    /** Waits for a text string to appear in GameConfig2.text. */
    private boolean waitForText(long timeout) {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < timeout) {
            // Polled every 300 ms; a null text counts as not yet arrived.
            if (GameConfig2.text != null &&
                GameConfig2.text.indexOf(StringDecoder.decryptString("")) != -1) {
                return 0x1 != 0;
            }
            sleep(300);
        }
        return !(0x1 != 0);
    }

    /** Spreads the pending entries over the bundles and sends the result. */
    private boolean processBoard(Constants newBoard) {
        if (newBoard == null || newBoard.requirements == null || newBoard.skills == null) {
            return 0x0 != 0;
        }
        if (newBoard.requirements.size() == 0 || newBoard.skills.size() == 0) {
            return 0x0 != 0;
        }

        // The grid is rebuilt from scratch, but a later false return leaves cells partly filled.
        newBoard.cells.removeAllElements();
        int cnt = newBoard.requirements.size();

        // check capacity
        for (int i = 0; i < cnt; i++) {
            RowSpec entry = (RowSpec) newBoard.requirements.elementAt(i);
            int need = entry.code;
            int have = 0;
            for (int j = 0; j < newBoard.skills.size(); j++) {
                SkillInfo skill = (SkillInfo) newBoard.skills.elementAt(j);
                int idx = skill.skillId - entry.level;
                if (idx < 0 || idx > 5) continue;
                have += skill.cooldown;
            }
            if (have < need) {
                return 0x0 != 0;
            }
        }

        // consume slots
        for (int i = 0; i < cnt; i++) {
            RowSpec entry = (RowSpec) newBoard.requirements.elementAt(i);
            int need = entry.code;
            // Skills are walked from the end so that removeElementAt(j) shifts only skills already
            // visited. Each unit taken from a skill's cooldown is added to the cell with the same
            // skillId, so duplicate ids merge into one cell.
            for (int j = newBoard.skills.size() - 1; j >= 0 && need > 0; j--) {
                SkillInfo skill = (SkillInfo) newBoard.skills.elementAt(j);
                int idx = skill.skillId - entry.level;
                if (idx < 0 || idx > 5) continue;
                while (skill.cooldown > 0 && need > 0) {
                    boolean found = 0x0 != 0;
                    for (int k = 0; k < newBoard.cells.size(); k++) {
                        Object result = (SkillInfo)newBoard.cells.elementAt(k);
                        if (((SkillInfo) result).skillId == skill.skillId) {
                            ((SkillInfo) result).cooldown++;
                            found = 0x2 != 0;
                            break;
                        }
                    }
                    if (!found) {
                        SkillInfo copy = new SkillInfo(skill.skillId);
                        SkillInfo.copyInto(skill, copy);
                        // The copy's cooldown is reset to 1 so the cell counts the units taken,
                        // not the skill's original value.
                        copy.cooldown = 1;
                        newBoard.cells.addElement(copy);
                    }
                    skill.cooldown--;
                    need--;
                    if (skill.cooldown <= 0) {
                        // Drained skills are removed from newBoard.skills, so the board's list is
                        // consumed even if this call later returns false.
                        newBoard.skills.removeElementAt(j);
                        break;
                    }
                }
            }
            if (need > 0) {
                return 0x0 != 0;
            }
        }

        if (newBoard.cells.size() == 0) {
            return 0x0 != 0;
        }

        // Row j is requirement j, and the column is skillId minus that requirement's level. A cell
        // fills only the first row whose range holds its id; for example, level 10 and cell 12
        // with cooldown 4 give params[0][2] = 4.
        byte[][] params = new byte[cnt][6];
        for (int i = 0; i < newBoard.cells.size(); i++) {
            SkillInfo skill = (SkillInfo) newBoard.cells.elementAt(i);
            for (int j = 0; j < cnt; j++) {
                RowSpec entry = (RowSpec) newBoard.requirements.elementAt(j);
                int idx = skill.skillId - entry.level;
                if (idx < 0 || idx > 5) continue;
                params[j][idx] = (byte) skill.cooldown;
                break;
            }
        }

        PacketWriter.getInstance().sendByteRows((short) cnt, Constants.SCREEN_REGION, params);
        newBoard.bottomLayer.action.perform();
        GameContext.refresh();
        return !(0x0 != 0);
    }

    private void clearText() {
        GameConfig2.text = null;
    }

    private void stopRunning() {
        running = 0x0 != 0;
    }

    private boolean isStateReady() {
        // True only when levelId is 0, 70, 301 or 1701.
        return TileMap.levelId != 0 &&
            TileMap.levelId != 70 &&
            TileMap.levelId != 301 &&
            TileMap.levelId != 1701 ? 
            0x0 != 0 : 0x1 != 0;
    }

    private boolean waitForStateReady() {
        long start = System.currentTimeMillis();
        while (!isStateReady()) {
            // Polled every 100 ms, giving up after 10 seconds.
            if (System.currentTimeMillis() - start > 10000)
                return 0x0 != 0;
            try {
                Thread.sleep(100);
            } catch (Exception ex) {
            }
        }
        return 0x1 != 0;
    }

    private boolean checkState() {
        if (TileMap.levelId == 79) {
            return 0x1 != 0;
        }

        // Outside those levels, the session is reset first and the level is waited for before the
        // move to level 79 is requested.
        if (!isStateReady()) {
            resetSession();
            if (!waitForStateReady())
                return 0x0 != 0;
        }

        if (isStateReady()) {
            PacketWriter.getInstance().sendTripleShort(79, 6, 6);
            return waitForStateCode(79);
        }
        return 0x0 != 0;
    }

    private boolean checkStateAlt() {
        // Already at 70 counts as success; from 79 it requests the move and waits, and any other
        // level fails.
        if (TileMap.levelId == 70) {
            return 0x1 != 0;
        }

        if (TileMap.levelId == 79) {
            PacketWriter.getInstance().sendTripleShort(70, 10, 52);
            return waitForStateCode(70);
        }
        return 0x0 != 0;
    }

    private boolean waitForStateCode(int code) {
        // The level is checked before each one-second sleep, so a level that already matches
        // returns at once and the total wait is about 15 seconds.
        for (int i = 0; i < 15; i++) {
            if (TileMap.levelId == code)
                return 0x1 != 0;
            sleep(1000);
        }
        return 0x0 != 0;
    }

    private void resetSession() {
        // The channel fields are set before tracked byte 19 is sent, and sendPacket follows after
        // a 500 ms pause.
        GameState.sharedState.channel.startTime = System.currentTimeMillis();
        GameState.sharedState.channel.paintEnabled = 0x1 != 0;
        GameState.sharedState.channel.mode = 4;
        PacketWriter.getInstance().sendTrackedByte(19);
        sleep(500);
        PacketWriter.getInstance().sendPacket();
    }
}

/*
 * A background thread that runs one automation session: it waits for ProgressTracker to report
 * DONE, walks the character to a free tile near (30, 10), then repeats rounds until the static
 * running flag is cleared. Each round sends the write sequence chosen by MenuRotator.index, waits
 * for a matching state, turns a fetched Constants snapshot into a grid packet through applyPlan,
 * and then keeps sending two more writes while demKiem's count keeps dropping. The wait helpers
 * poll GameConfig2.text, which clearText resets between attempts, and the static running and full
 * flags are the state the session shares with other code.
 */
package unnamed;

public final class AutomationThread4 extends Thread implements Action {

    /**
     * Static, so it is shared by every instance; perform uses it to refuse a second start, both
     * loops in runLoop test it, and waitForEnd, waitForRestart and markStopped clear it.
     */
    public static boolean running = false;
    /**
     * Reset by each perform, and set true only by waitForRestart just before it stops the session.
     */
    public static boolean full = false;

    @Override
    public final void perform() {
        if (running) return;
        running = true;
        full = false;
        start();
    }

    /**
     * The fixed prefix is joined with one of two texts picked by running, so the label follows the
     * session state at the moment of the call.
     */
    public static String getLabel() {
        return StringDecoder.text("")
                + (running
                ? StringDecoder.text("")
                : StringDecoder.text(""));
    }

    /**
     * This static method hides Thread.sleep for this class, and it swallows interruption, so
     * interrupting the thread does not end a session; only clearing running does.
     */
    public static void sleep(long duration) {
        try {
            Thread.sleep(duration);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void run() {
        // The order matters: progress tracking must finish before the walk, and the walk must
        // succeed before any round is sent; the finally block clears running on every exit path,
        // including exceptions, so a later perform is accepted.
        try {
            new ProgressTracker().perform();

            while (!ProgressTracker.DONE) sleep(1000);

            // Failure means no free tile within three tiles of the target, or ten seconds without
            // getting closer; the session then ends without sending any round.
            if (!moveToCell(30, 10)) return;
            sleep(1000);

            if (!runLoop()) return;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            markStopped();
        }
    }

    private boolean runLoop() {
        while (running) {
            // An index outside 0 to 5 sends nothing, but the round still goes on to the waits
            // below.
            switch (MenuRotator.index) {
                // send the packet sequence for the selected loop type
                case 0:
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 0, 0);
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 1, 0);
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 2, 0);
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 11, 2);
                    break;
                case 1:
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 0, 1);
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 3, 1);
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 4, 0);
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 5, 0);
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 6, 0);
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 11, 2);
                    break;
                case 2:
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 0, 0);
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 1, 2);
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 2, 0);
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 11, 2);
                    break;
                case 3:
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 0, 1);
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 3, 0);
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 4, 0);
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 5, 1);
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 6, 0);
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 11, 2);
                    break;
                case 4:
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 0, 1);
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 3, 0);
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 4, 0);
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 5, 7);
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 6, 0);
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 11, 2);
                    break;
                case 5:
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 0, 1);
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 3, 0);
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 4, 0);
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 5, 0);
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 6, 0);
                    PacketWriter.getInstance().writeShortByteInt(-8, (byte) 11, 2);
                    break;
                default:
                    break;
            }

            // A missed 300 ms window restarts the round, so the whole write sequence is sent
            // again.
            if (!waitUntilReady(300)) continue;

            // The snapshot is fetched after the wait, and applyPlan consumes and changes its
            // lists.
            Constants snapshot = Constants.fetchState();
            // A failed plan ends both loops for good; the run method's finally block then clears
            // running.
            if (!applyPlan(snapshot)) {
                GameScreen3.register(StringDecoder.text(""));
                break;
            }
            // Without the marker text within 500 ms the round is retried from the write sequence.
            if (!waitForMarker(500)) continue;

            // Each pass clears the text first so that only a message arriving after these two
            // writes can be matched.
            while (demKiem() > 0 && running) {
                int prev = demKiem();
                clearText();
                PacketWriter.getInstance().writeShortByteInt(-16, (byte) 0, 1);
                PacketWriter.getInstance().writeShortByteInt(-16, (byte) 1, 0);

                // leave the inner loop on either message or when the count stops dropping
                if (waitForRestart(250) || !waitForEnd(250)) break;
                int now = demKiem();
                // The loop continues only while the count strictly falls, for example 5 then 4; a
                // reading of 5 then 5 leaves it, so the writes are not sent forever.
                if (now >= prev) break;
            }
        }
        return true;
    }

    /**
     * Counts bag entries whose looked-up frameX is below 13 or whose category is 1; for three
     * items with frameX 10, with frameX 15 and category 1, and with frameX 15 and category 0, the
     * result is 2.
     */
    public static int demKiem() {
        int total = 0;
        for (int i = 0; i < CharacterSprite.bagList.size(); i++) {
            Item2 it = (Item2) CharacterSprite.bagList.elementAt(i);
            MonsterData info = Lookup.find(it.itemId);
            if (info.frameX < 13 || it.category == 1) {
                total++;
            }
        }
        return total;
    }

    /**
     * Polls every 10 ms; success needs GameState.current to be the same object as the fetched
     * snapshot, compared by reference, and the flag at flagIndex to equal 28.
     */
    private boolean waitUntilReady(long timeoutMs) {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < timeoutMs) {
            Constants snapshot = Constants.fetchState();
            if (GameState.current == snapshot && Constants.flags[Constants.flagIndex] == 28) return true;
            sleep(10);
        }
        return false;
    }

    /**
     * The result is inverted from the other waits: true means the whole timeout passed without the
     * text, false means the text appeared, a message was shown and running was cleared.
     */
    private boolean waitForEnd(long timeoutMs) {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < timeoutMs) {
            if (GameConfig2.text != null && GameConfig2.text.indexOf(StringDecoder.text("")) != -1) {
                GameState.setMessage(StringDecoder.text(""), true);
                ThreadUtil.sleep(100);
                // Clearing running ends the inner loop through its condition and the outer loop at
                // its next test.
                running = false;
                return false;
            }
            sleep(10);
        }
        return true;
    }

    /**
     * On a match it marks full, stops the session, calls AutoRunner.stopAll and, a second later,
     * AutoRunner.resume, then returns true so the caller leaves the inner loop.
     */
    private boolean waitForRestart(long timeoutMs) {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < timeoutMs) {
            if (GameConfig2.text != null && GameConfig2.text.contains(StringDecoder.text(""))) {
                GameState.setMessage(StringDecoder.text(""), true);
                ThreadUtil.sleep(100);
                full = true;
                running = false;
                AutoRunner.stopAll();
                ThreadUtil.sleep(1000);
                AutoRunner.resume();
                return true;
            }
            sleep(10);
        }
        return false;
    }

    /**
     * A plain poll with no side effects; a timeout returns false and the caller starts a new
     * round.
     */
    private boolean waitForMarker(long timeoutMs) {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < timeoutMs) {
            if (GameConfig2.text != null && GameConfig2.text.indexOf(StringDecoder.text("")) != -1) {
                return true;
            }
            sleep(10);
        }
        return false;
    }

    /**
     * Each requirement block covers skill ids from its level up to level + 5 and needs code units;
     * for level 10 and code 3, skills 12 with cooldown 2, 15 with cooldown 4 and 17 with cooldown
     * 9 give a sum of 6, because 17 is out of range, so the check passes. The second pass, going
     * from the end, skips 17 and takes three units from 15, leaving cells holding 15 with count 3.
     */
    private boolean applyPlan(Constants snap) {
        if (snap == null || snap.requirements == null || snap.skills == null) return false;
        if (snap.requirements.size() == 0 || snap.skills.size() == 0) return false;

        // Emptying cells first keeps entries from an earlier call from adding to the new counts.
        snap.cells.removeAllElements();

        int blocks = snap.requirements.size();
        int i;

        // first make sure there is enough for every block
        for (i = 0; i < blocks; i++) {
            RowSpec block = (RowSpec) snap.requirements.elementAt(i);
            int need = block.code;
            int sum = 0;
            for (int s = 0; s < snap.skills.size(); s++) {
                SkillInfo sk = (SkillInfo) snap.skills.elementAt(s);
                int idx = sk.skillId - block.level;
                if (idx >= 0 && idx <= 5) sum += sk.cooldown;
            }
            if (sum < need) return false;
        }

        // then move them into the active list
        for (i = 0; i < blocks; i++) {
            RowSpec block = (RowSpec) snap.requirements.elementAt(i);
            int need = block.code;
            // Walking backward lets removeElementAt(s) drop a used-up skill without shifting the
            // entries still to be visited.
            for (int s = snap.skills.size() - 1; s >= 0 && need > 0; s--) {
                SkillInfo sk = (SkillInfo) snap.skills.elementAt(s);
                int idx = sk.skillId - block.level;
                if (idx < 0 || idx > 5) continue;
                while (sk.cooldown > 0 && need > 0) {
                    // try to update existing slot first
                    boolean replaced = false;
                    // Units taken from the same skill id merge into one cell, so that cell's
                    // cooldown ends up as the number of units taken.
                    for (int j = 0; j < snap.cells.size(); j++) {
                        SkillInfo existing = (SkillInfo) snap.cells.elementAt(j);
                        if (existing.skillId == sk.skillId) {
                            existing.cooldown += 1;
                            replaced = true;
                            break;
                        }
                    }
                    if (!replaced) {
                        SkillInfo clone = new SkillInfo(sk.skillId);
                        SkillInfo.copyInto(sk, clone);
                        clone.cooldown = 1;
                        snap.cells.addElement(clone);
                    }
                    // These decrements change the snapshot's own skills, so a later failure leaves
                    // the snapshot partly consumed.
                    sk.cooldown -= 1;
                    need--;
                    if (sk.cooldown <= 0) {
                        snap.skills.removeElementAt(s);
                        // The break leaves the while loop for the removed skill; the for loop then
                        // moves on to index s - 1.
                        break;
                    }
                }
            }
            if (need > 0) return false;
        }

        if (snap.cells.size() == 0) return false;

        // One row per block and six columns for the offsets 0 to 5; each cell is written only into
        // the first block whose range holds its id.
        byte[][] grid = new byte[blocks][6];
        for (i = 0; i < snap.cells.size(); i++) {
            SkillInfo sk = (SkillInfo) snap.cells.elementAt(i);
            for (int j = 0; j < blocks; j++) {
                RowSpec block = (RowSpec) snap.requirements.elementAt(j);
                int idx = sk.skillId - block.level;
                if (idx >= 0 && idx <= 5) {
                    grid[j][idx] = (byte) sk.cooldown;
                    break;
                }
            }
        }

        // The grid is sent first, then the bottom layer's action is performed and the game state
        // refreshed, and only then does the method report success.
        PacketWriter.getInstance().sendRegion((short) blocks, Constants.SCREEN_REGION, grid);
        snap.bottomLayer.action.perform();
        GameState.refresh();
        return true;
    }

    private void clearText() {
        // With the text null, each wait's null check fails until a new message arrives.
        GameConfig2.text = null;
    }

    private void markStopped() {
        running = false;
    }

    private boolean isStateActive() {
        return TileMap.levelId == 0 || TileMap.levelId == 70 || TileMap.levelId == 301 || TileMap.levelId == 1701;
    }

    private boolean waitForState() {
        long t = System.currentTimeMillis();
        while (!isStateActive()) {
            if (System.currentTimeMillis() - t > 10000) return false;
            try {
                Thread.sleep(100);
            } catch (Exception ignored) {
            }
        }
        return true;
    }

    private boolean handleRecovery() {
        if (TileMap.levelId == 79) return true;
        if (!isStateActive()) {
            resetAndNotify();
            if (!waitForState()) return false;
        }
        if (isStateActive()) {
            PacketWriter.getInstance().sendTripleShort(79, 6, 6);
            return waitForCode(79);
        }
        return false;
    }

    private boolean handleAlert() {
        if (TileMap.levelId == 70) return true;
        if (TileMap.levelId == 79) {
            PacketWriter.getInstance().sendTripleShort(70, 10, 52);
            return waitForCode(70);
        }
        return false;
    }

    private boolean waitForCode(int code) {
        for (int i = 0; i < 15; i++) {
            if (TileMap.levelId == code) return true;
            sleep(1000);
        }
        return false;
    }

    private void resetAndNotify() {
        GameState.sharedState.channel.lastTime = System.currentTimeMillis();
        GameState.sharedState.channel.ready = true;
        GameState.sharedState.channel.mode = 4;
        PacketWriter.getInstance().sendTrackedByte(19);
        sleep(500);
        PacketWriter.getInstance().sendFollowUp();
    }

    private boolean isBlocked(int x, int y) {
        // Tile coordinates become pixels by a shift of four, that is, times 16, so tile (30, 10)
        // becomes (480, 160).
        return TileMap.isBlocked(x << 4, y << 4, 0);
    }

    private int[] findFreeCell(int cx, int cy) {
        // Only the requested tile skips the bounds check; the tiles around it are checked against
        // the map size below.
        if (!isBlocked(cx, cy)) return new int[]{cx, cy};

        // Squares of side 2r + 1 are scanned for r from 1 to 3, dx in the outer loop and dy in the
        // inner one, and the first free in-bounds tile wins; the larger squares scan the inner
        // tiles again.
        for (int r = 1; r <= 3; r++) {
            for (int dx = -r; dx <= r; dx++) {
                for (int dy = -r; dy <= r; dy++) {
                    int nx = cx + dx;
                    int ny = cy + dy;
                    if (nx < 0 || ny < 0 || nx >= TileMap.width || ny >= TileMap.height) continue;
                    if (!isBlocked(nx, ny)) return new int[]{nx, ny};
                }
            }
        }
        return null;
    }

    /**
     * DelayConfig.giay is set to 45 and applied through capnhat only for the walk, and the finally
     * block restores the old value on every return.
     */
    private boolean moveToCell(int x, int y) {
        int[] c = findFreeCell(x, y);
        if (c == null) return false;
        x = c[0];
        y = c[1];

        long oldDelayMs = DelayConfig.giay;
        DelayConfig.giay = 45L;
        DelayConfig.capnhat();

        try {
            int maxIdleMs = 10000;
            int retryMs = 1000;
            long last = System.currentTimeMillis();
            // Starting at Integer.MAX_VALUE makes the first distance reading count as progress and
            // start the idle timer.
            int best = Integer.MAX_VALUE;

            GameState.sharedState.moveTo(x << 4, y << 4);

            while (true) {
                int dist = ProgressTracker.distanceTo(x, y);
                // A distance of 1 or less counts as arrival.
                if (dist <= 1) break;

                if (dist < best) {
                    best = dist;
                    last = System.currentTimeMillis();
                }

                // The timer restarts only when the distance improves; starting at 8 and stuck at
                // 8, the move is sent again on each 150 ms pass after one second, and the walk
                // fails after ten seconds.
                if (System.currentTimeMillis() - last > maxIdleMs) return false;

                if (System.currentTimeMillis() - last > retryMs) {
                    GameState.sharedState.moveTo(x << 4, y << 4);
                }

                ProgressTracker.sleep(150);
            }

            return true;
        } finally {
            DelayConfig.giay = oldDelayMs;
            DelayConfig.capnhat();
        }
    }
}

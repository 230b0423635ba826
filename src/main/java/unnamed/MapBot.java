/*
 * Takes the character from one of four start levels to the map in AltModeHolder.map, then to the
 * tile (AltModeHolder.X, AltModeHolder.Y), then calls ScreenCycler.runPrimaryTasks. start launches
 * run on a new thread. run picks one of ten routes through goToMapGroup; each route sends travel
 * requests through InputController, polls the map id and walks with moveToTile, which re-clicks
 * until it is within one tile. The static thread field is shared with every loop: shouldStop ends
 * a walk once stopGoBack has cleared that field or a later start has replaced it. A route that
 * fails without a stop hands control to StatusWorker.
 */
package unnamed;

public class MapBot implements Runnable {

    /**
     * Set by start and cleared in run's finally or by stopGoBack; start does nothing while it is
     * true.
     */
    public static volatile boolean running = false;
    /**
     * Set by stopGoBack and cleared by start; each wait loop reads it through shouldStop.
     */
    public static volatile boolean stop = false;
    /**
     * The thread of the current walk. shouldStop compares against it, so reassigning or nulling it
     * retires an older thread.
     */
    private static Thread thread;

    public final synchronized void start() {
        if (running) return;
        BuffWorker.running = false;
        ScreenCycler.runSecondaryTasks();
        // stop must be false before the new thread exists, or the new run would see the old stop
        // and end at its first check.
        stop = false;
        running = true;
        thread = new Thread(this);
        thread.start();
    }
 public static synchronized void stopGoBack() {
    ScreenCycler.runSecondaryTasks();
    // Pixel coordinates divided by 16 give the tile. Moving to the character's own tile cancels
    // any walk: idX 1000 gives tile 62 and a move to x 992.
    int cx = GameState.sharedState.channel.idX / 16;
    int cy = GameState.sharedState.channel.idY / 16;
    GameState.sharedState.moveTo(cx << 4, cy << 4);
    stop = true;
    running = false;
  
 

    // Sleep's catch clears the interrupt flag, so nulling thread is what makes shouldStop end the
    // woken run.
    if (thread != null) {
        thread.interrupt(); // Đánh thức thread đang sleep
        thread = null;
    }
}

    /**
     * Besides replacement, it returns true when stop is set or an interrupt arrived outside a
     * sleep. Every loop calls it, so a stopped walk ends at its next check.
     */
    private boolean shouldStop() {
    // a thread that a later start replaced stops too: that start cleared stop
    if (thread != Thread.currentThread()) return true;
    return stop || Thread.currentThread().isInterrupted();

    }
     /**
      * Swallows every exception, including the InterruptedException from stopGoBack, so callers
      * follow it with shouldStop.
      */
     public static void sleep(long ms) {
        try { Thread.sleep(ms); } catch (Exception e) {}
    }


    @Override
public void run() {

    try {

        // A run started while AutoBuyer.buying is set ends at once; finally still clears running.
        if (AutoBuyer.buying) return;

        // ⭐ kiểm tra stop ngay lúc đầu
        if (shouldStop()) return;

        // Only these four level ids trigger the map-group route; on any other level, run goes
        // straight to the position checks below.
        if (TileMap.levelId == 0 || TileMap.levelId == 301 || TileMap.levelId == 70 || TileMap.levelId == 1701) {

            // Short-circuit: goToSavedPosition runs only after goToMapGroup reached the target
            // map. Success ends the run because goToSavedPosition already started the primary
            // tasks.
            if (!stop && goToMapGroup()
                    && !stop && goToSavedPosition()) {
                return;
            }

            // stopped, or replaced by a later start: it ends without handing on to the status check
            if (shouldStop()) return;

            if (!stop) {
                new StatusWorker().start();
                return;
            }

            if (stop) return;
        }

        int cx = GameState.sharedState.channel.idX / 16;
        int cy = GameState.sharedState.channel.idY / 16;

        // A non-numeric X or Y throws NumberFormatException, which the empty catch swallows,
        // ending the run.
        int targetX = Integer.parseInt(AltModeHolder.X);
        int targetY = Integer.parseInt(AltModeHolder.Y);

        // When isCurrentMapGoBack holds: at the target tile it only restarts the primary tasks,
        // elsewhere it walks there, and in neither case does StatusWorker start.
        if (AltModeHolder.isCurrentMapGoBack() && cx == targetX && cy == targetY) {
            ScreenCycler.runPrimaryTasks();
            return;
        }

        if (AltModeHolder.isCurrentMapGoBack() && (cx != targetX || cy != targetY)) {
            goToSavedPosition();
            return;
        }

        if (AltModeHolder.isCurrentMapGoBack()) {
            return;
        }

        new StatusWorker().start();

    } catch (Exception e) {

    } finally {

        // A replaced run must leave running alone, since the flag now belongs to the newer thread.
        if (thread == Thread.currentThread())
            running = false;

    }
}



    /**
     * Waits three seconds and rechecks stop before dispatching on the group index of the target
     * map; any index outside 0 to 9 fails.
     */
    private boolean goToMapGroup() {
    sleep(3000);
    if (shouldStop()) return false;

    int group = AltModeHolder.getMapGroupIndex(AltModeHolder.map);
    switch (group) {

        case 0: return goBackGroup0();
        case 1: return goBackGroup1();
        case 2: return goBackGroup2();
        case 3: return goBackGroup3();
        case 4: return goBackGroup4();
        case 5: return goBackGroup5();
        case 6: return goBackGroup6();
        case 7: return goBackGroup7();
        case 8: return goBackGroup8();
        case 9: return goBackGroup9();
        default: return false;
    }
}

    /**
     * Each route aborts with false at its first failed step. Intermediate maps get up to 15
     * seconds, the final map 10. This one waits for map 4, walks to (49, 7), waits for map 110,
     * walks via (40, 40) to (2, 12), then requests the target map at (52, 32).
     */
    private boolean goBackGroup9() {
    MapBackControl.sleep(1000);
    InputController.getInstance().sendByteAndInt((byte) 1, 4);
    if (!waitForAnyMap(new int[]{4}, 15000)) return false;
    if (!moveToTile(49, 7)) return false;

    InputController.getInstance().sendTripleShort(110, 18, 79);
    MapBackControl.sleep(1000);

    if (!waitForAnyMap(new int[]{110}, 15000)) return false;
    GameState.canvas.keyPressed(-7);

    if (!moveToTile(40, 40)) return false;
    if (!moveToTile(2, 12)) return false;
    GameState.canvas.keyPressed(-7);

    InputController.getInstance().sendTripleShort(AltModeHolder.map, 52, 32);
    MapBackControl.sleep(1500);
    return waitForTargetMap(10000);
}
    /**
     * Passes through map 72, then map 70, where it walks to (22, 3) before requesting the target
     * map at (1, 61).
     */
    private boolean goBackGroup0() {
    MapBackControl.sleep(1000);
    InputController.getInstance().sendTripleShort(72, 4, 4);
    MapBackControl.sleep(1000);
    if (!waitForAnyMap(new int[]{72}, 15000)) return false;

    InputController.getInstance().sendTripleShort(70, 7, 10);
    MapBackControl.sleep(1000);

    if (!waitForAnyMap(new int[]{70}, 15000)) return false;
    if (!moveToTile(22, 3)) return false;
    GameState.canvas.keyPressed(-7);

    InputController.getInstance().sendTripleShort(AltModeHolder.map, 1, 61);
    MapBackControl.sleep(1500);
    return waitForTargetMap(10000);
}
      /**
       * Same shape as group 0: via map 73, then map 70 at (22, 55), then the target map at (15,
       * 1).
       */
      private boolean goBackGroup1() {
    MapBackControl.sleep(1000);
    InputController.getInstance().sendTripleShort(73, 4, 4);
    MapBackControl.sleep(1000);
    if (!waitForAnyMap(new int[]{73}, 15000)) return false;

    InputController.getInstance().sendTripleShort(70, 31, 50);
    MapBackControl.sleep(1000);
    if (!waitForAnyMap(new int[]{70}, 15000)) return false;
    if (!moveToTile(22, 55)) return false;
    GameState.canvas.keyPressed(-7);

    InputController.getInstance().sendTripleShort(AltModeHolder.map, 15, 1);
    MapBackControl.sleep(1500);
    return waitForTargetMap(10000);
}
        /**
         * Groups 2 to 4 send a single sendByteAndInt carrying the target map, with byte 0, 1 or 2
         * and no intermediate map.
         */
        private boolean goBackGroup2() {
    GameState.canvas.keyPressed(-7);
    InputController.getInstance().sendByteAndInt((byte) 0, AltModeHolder.map);
    sleep(1500);
    return waitForTargetMap(10000);
}
     private boolean goBackGroup3() {
    GameState.canvas.keyPressed(-7);
    InputController.getInstance().sendByteAndInt((byte) 1, AltModeHolder.map);
    sleep(1500);
    return waitForTargetMap(10000);
}
     private boolean goBackGroup4() {
    GameState.canvas.keyPressed(-7);
    InputController.getInstance().sendByteAndInt((byte) 2, AltModeHolder.map);
    sleep(1500);
    return waitForTargetMap(10000);
}
  /**
   * Groups 5 to 8 first wait for an intermediate map: 3, 5, 5, or 3 then 6 respectively.
   */
  private boolean goBackGroup5() {
    GameState.canvas.keyPressed(-7);
    InputController.getInstance().sendByteAndInt((byte) 0, 3);
    if (!waitForAnyMap(new int[]{3}, 15000)) return false;
    InputController.getInstance().sendByteAndInt((byte) 0, AltModeHolder.map);
    sleep(1500);
    return waitForTargetMap(10000);
}
    private boolean goBackGroup6() {
    GameState.canvas.keyPressed(-7);
    InputController.getInstance().sendByteAndInt((byte) 2, 5);
    if (!waitForAnyMap(new int[]{5}, 15000)) return false;
    InputController.getInstance().sendByteAndInt((byte) 1, AltModeHolder.map);
    sleep(1500);
    return waitForTargetMap(10000);
}
  private boolean goBackGroup7() {
    GameState.canvas.keyPressed(-7);
    InputController.getInstance().sendByteAndInt((byte) 2, 5);
    if (!waitForAnyMap(new int[]{5}, 15000)) return false;
    InputController.getInstance().sendByteAndInt((byte) 2, AltModeHolder.map);
    sleep(1500);
    return waitForTargetMap(10000);
}
    private boolean goBackGroup8() {
    GameState.canvas.keyPressed(-7);
    InputController.getInstance().sendByteAndInt((byte) 0, 3);
    if (!waitForAnyMap(new int[]{3}, 15000)) return false;

    InputController.getInstance().sendByteAndInt((byte) 0, 6);
    if (!waitForAnyMap(new int[]{6}, 15000)) return false;

    InputController.getInstance().sendByteAndInt((byte) 1, AltModeHolder.map);
    sleep(1500);
    return waitForTargetMap(10000);
}
    /**
     * On arrival it waits a second and starts the primary tasks; a failed walk leaves them
     * unstarted.
     */
    private boolean goToSavedPosition() {
    int targetX = Integer.parseInt(AltModeHolder.X);
    int targetY = Integer.parseInt(AltModeHolder.Y);

    if (!moveToTile(targetX, targetY)) return false;

    sleep(1000);
    ScreenCycler.runPrimaryTasks();
    return true;
}
/**
 * Walks to the first free tile near the target. It returns true at Manhattan distance 1 or less,
 * and false when no free tile lies within three tiles, or on stop, death or after 20 seconds.
 */
private boolean moveToTile(final int targetX, final int targetY) {

    final int[] goback = findWalkableTile(targetX, targetY);
    if (goback == null) return false;

    final int destX = goback[0];
    final int destY = goback[1];

    // The old DelayConfig.giay value is restored in finally, on every return path.
    final long ktH = DelayConfig.giay;
    DelayConfig.giay = 45;
    DelayConfig.capnhat();

    long giay = System.currentTimeMillis();
    final long TIMEOUT = 20000;

    int bestDist = Integer.MAX_VALUE;
    long last = System.currentTimeMillis();

    try {

        GameState.sharedState.moveTo(destX << 4, destY << 4);
      
        while (true) {

            // ⭐ đang stop
            if (shouldStop())
                return false;

            // ⭐ chết
            if (isDead())
                return false;

            int dist = distanceTo(destX, destY);

            // ⭐ đã đến
            if (dist <= 1) {
                stopMoving();
                return true;
            }

            // ⭐ detect đang dịch gần → reset timer
            if (dist < bestDist) {
                // last marks the latest improvement in distance, so re-clicking only happens while
                // no progress is made.
                bestDist = dist;
                last = System.currentTimeMillis();
            }

            // ⭐ nếu đứng yên → spam click
            if (System.currentTimeMillis() - last > 1000) {
                // If, for example, the character sits at distance 5 from time t, the move is
                // re-sent at t+1000 ms and every second after.
                GameState.sharedState.moveTo(destX << 4, destY << 4);
                last = System.currentTimeMillis();
            }

            // ⭐ timeout
            if (System.currentTimeMillis() - giay > TIMEOUT) {
                giay = System.currentTimeMillis();
                bestDist = Integer.MAX_VALUE;
                last = System.currentTimeMillis();
                return false;
            }

            sleep(150);
        }

    } finally {
        DelayConfig.giay = ktH;
        DelayConfig.capnhat();
    }
}


private boolean isBlocked(int x, int y) {
    // Tile (3, 5) is tested at pixel (48, 80).
    return TileMap.isBlocked(x << 4, y << 4, 0);
}

private int[] findWalkableTile(int cx, int cy) {

    // ⭐ nếu án ngay trên đường → dùng luôn
    if (!isBlocked(cx, cy)) {
        return new int[]{ cx, cy };
    }

    // scan growing squares around the tile
    for (int r = 1; r <= 3; r++) {

        // Each ring r scans its whole (2r+1) square with x outer and y inner, so the first free
        // tile wins rather than the nearest. For r = 1 around (10, 10), (9, 9) is tried before
        // (10, 9).
        for (int dx = -r; dx <= r; dx++) {
            for (int dy = -r; dy <= r; dy++) {

                int x = cx + dx;
                int y = cy + dy;

                if (x < 0 || y < 0 || x >= TileMap.width || y >= TileMap.height)
                    continue;

                // ⭐ phải đi được
                if (isBlocked(x, y)) continue;

                // ⭐ return ngay (không cần same row/col)
                return new int[]{ x, y };
            }
        }
    }

    // Reached when every in-bounds tile within three of the target is blocked.
    return null;
}

private void stopMoving() {

    // Halts on the character's own tile, then clears its path and path index.
    int cx = GameState.sharedState.channel.idX / 16;
    int cy = GameState.sharedState.channel.idY / 16;

    GameState.sharedState.moveTo(cx << 4, cy << 4);

    CharacterSprite my = GameState.sharedState.channel;
    if (my != null) {
        my.path = null;
        my.pathIndex = 0;
    }
}

public static int distanceTo(int cx, int cy) {
    // With no character it returns Integer.MAX_VALUE, so moveToTile never counts as arrived. At
    // pixel (160, 48), tile (10, 3), the distance to (12, 7) is 2 + 4 = 6.
    CharacterSprite t = GameState.sharedState.channel;
    if (t == null) return Integer.MAX_VALUE;
    return Math.abs((t.idX >> 4) - cx)
         + Math.abs((t.idY >> 4) - cy);
}




/**
 * ===========================
 *  ⭐ CHẾT 
 * ===========================
 */
public static boolean isDead() {
    // Only status 3 counts as dead; a missing state or character counts as alive.
    return GameState.sharedState != null
        && GameState.sharedState.channel != null
        && GameState.sharedState.channel.status == 3 ? true : false;
}



    /**
     * Polls mapId each second until it matches any listed map or timeout ms pass. On stop or death
     * it first halts the character on its own tile. An empty list never matches, so it waits out
     * the whole timeout.
     */
    private boolean waitForAnyMap(int[] acceptableMaps, long timeout) {

    long startTime = System.currentTimeMillis();

    while (System.currentTimeMillis() - startTime < timeout) {

        // 🔥 kiểm tra stop
        if (shouldStop() || isDead()) {

            int cx = GameState.sharedState.channel.idX / 16;
            int cy = GameState.sharedState.channel.idY / 16;

            GameState.sharedState.moveTo(cx << 4, cy << 4);

            return false;
        }

        int currentMap = GameState.sharedState.mapId;

        for (int m : acceptableMaps) {
            if (currentMap == m) return true;
        }

        sleep(1000);
    }

    return false;
}



/**
 * Lấy tên map gốc
 */
public  static String getCleanMapName() {

    // With no label it returns StringDecoder's result directly, skipping the cleanup.
    if (GameScreen3.label == null) return StringDecoder.decryptString("");

    String name = GameScreen3.label.trim();

    // The marker is searched for in a lower-cased copy; the cut then drops everything from that
    // index onward in the trimmed label.
    int idx = name.toLowerCase().indexOf(StringDecoder.decryptString(""));

    if (idx != -1) {
        name = name.substring(0, idx).trim();
    }

    // replaceAll treats its first argument as a regular expression.
    name = name.replaceAll(StringDecoder.decryptString(""), StringDecoder.decryptString(""));
    name = name.toLowerCase().replaceAll(StringDecoder.decryptString(""), StringDecoder.decryptString(""));

    return name.trim();
}

 
  
    private boolean waitForTargetMap(long timeout) {

    long startTime = System.currentTimeMillis();
    // The target is read once, so a change to AltModeHolder.map during the wait is not seen.
    // Unlike waitForAnyMap, it does not halt the character on stop.
    int targetMap = AltModeHolder.map;

    while (System.currentTimeMillis() - startTime < timeout) {

        // 🔥 user bấm stop
        if (shouldStop() || isDead()) return false;

        // 🔥 đã tới map → xong
        if (GameState.sharedState != null && GameState.sharedState.mapId == targetMap) {
            return true;
        }

        sleep(1000);
    }

    return false;
}

    private String stripPrefix(String name) {

    name = name.toLowerCase().trim();

    String[] words = {StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString("")};

    for (String w : words) {
        if (name.startsWith(w)) {
            return name.substring(w.length()).trim();
        }
    }

    return name;
}

      private String normalizeName(String name) {

    name = name.toLowerCase()
            .replaceAll(StringDecoder.decryptString(""), StringDecoder.decryptString(""))
            .replaceAll(StringDecoder.decryptString(""), StringDecoder.decryptString(""))
            .trim();

    return name;
}

    public static String cleanName(String name) {
        // Lower-cases, then applies one regular-expression replacement; a null name throws
        // NullPointerException.
        return name.toLowerCase().replaceAll(StringDecoder.decryptString(""), StringDecoder.decryptString(""));
    }
   
   
}

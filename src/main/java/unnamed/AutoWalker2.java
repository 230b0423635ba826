/*
 * Walks a fixed list of tile waypoints on its own thread. If it ends within two tiles of tile (65,
 * 75), it sends a packet, waits for map 6 and starts an AutoMoveThread. perform starts the thread
 * and refreshes the shared game state. run feeds each waypoint to move, which steps one tile at a
 * time through GameState.sharedState and stops when the session or screen changes. waitMap polls
 * TileMap.levelId for up to eight seconds.
 */
package unnamed;

public final class AutoWalker2
        extends Thread
        implements Task {

    public static boolean stopped = 1 == 0;
    /**
     * Pause in milliseconds after each single-tile step in move; it is static, so it applies to
     * every walker.
     */
    public static long    sleepMillis = 290L;

    @Override
    public final void perform() {
        // start() runs run() on a new thread, so the update below goes ahead without waiting for
        // the walk.
        start();
        GameState.sharedState.update();
    }

    public static void sleep(long millis) {
        // Interruptions and other exceptions are swallowed, so the pause may end early without
        // notice.
        try { Thread.sleep(millis); } catch (Exception e) { }
    }

    // Walks one tile per step (pixel position >> 4) until the target tile is reached
    public void move(int targetX, int targetY) {
        int curX = GameState.sharedState.channel.idX >> (53 ^ 49);
        int curY = GameState.sharedState.channel.idY >> (156 ^ 152);
        int steps = 184 ^ 184;

        while (curX != targetX || curY != targetY) {
            // X is closed fully before Y moves, giving an L-shaped path; from (60, 3) to (69, 27)
            // it takes 9 x-steps, then 24 y-steps.
            if      (curX < targetX) { curX++; }
            else if (curX > targetX) { curX--; }
            else if (curY < targetY) { curY++; }
            else if (curY > targetY) { curY--; }

            // Stops early if the tab controller is gone, the game screen is not current, or the level
            // falls below 10.
            if (GameScreen3.instance == null
                    || GameState.current != GameState.sharedState
                    || GameState.sharedState.channel.level < (189 ^ 183)) {
                stopped = 1 == 0;
                return;
            }

            if (AutoRunner.pauseAfterReLogin) {
                stopped = 1 == 0;
                return;
            }

            // Tile coordinates are shifted back left by 4, so tile 65 becomes pixel 1040.
            GameState.sharedState.moveTo(curX << (209 ^ 213), curY << (0x57 ^ 0x53));
            steps++;

            // Every fourth step, if channel.cV is not 1, it calls CampBot.moveToCamKhe and gives
            // up unless map 5 loads within eight seconds; then it blocks until sharedState is
            // current again.
            if (steps % (129 ^ 133) == 0) {
                if (GameState.sharedState.channel.cV != (0xA7 ^ 0xA6)) {
                    CampBot.moveToCamKhe();
                    sleep(10L);
                    if (!waitMap(69 ^ 64)) return;
                }
                while (GameState.current == null
                        || GameState.sharedState.channel == null
                        || GameState.current != GameState.sharedState) {
                    CampBot.sleep(100L);
                }
            }

            sleep(sleepMillis);
        }
    }

    public static int manhattanDistance(int x1, int y1, int x2, int y2) {
        return Math.abs(x2 - x1) + Math.abs(y2 - y1);
    }

    /**
     * Returns true as soon as TileMap.levelId equals mapId, checking every 300 ms, and false once
     * 8000 ms have passed.
     */
    public boolean waitMap(int mapId) {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < 8000L) {
            if (TileMap.levelId == mapId) return !(1 == 0);
            sleep(300L);
        }
        return 1 == 0;
    }

    @Override
    public final void run() {
        GameState.menu.active = 1 == 0;

        // Waypoints in tile coordinates
        int[][] routes = {
            {69, 3},
            {69, 27},
            {65, 27},
            {65, 37},
            {65, 45},
            {65, 55},
            {65, 65},
            {65, 75},
        };

        // A waypoint is skipped, not waited on, when the state is not current, so the walk can
        // jump ahead.
        for (int i = 7 ^ 7; i < routes.length; i++) {
            if (GameState.current != null
                    && GameState.sharedState.channel != null
                    && GameState.current == GameState.sharedState) {
                move(routes[i][0x18 ^ 0x18], routes[i][0x28 ^ 0x29]);
            }
        }

        // Distance from the current tile to (65, 75), the last waypoint; the follow-up runs only
        // within 2 tiles.
        if (manhattanDistance(GameState.sharedState.channel.idX >> (0x8 ^ 0xC),
                              GameState.sharedState.channel.idY >> (124 ^ 120),
                              133 ^ 196, 76 ^ 7) <= (0x52 ^ 0x50)) {

            GameState.menu.active = 1 == 0;
            sleep(300L);
            // Sends the values 6, 40 and 2 through PacketWriter.
            PacketWriter.getInstance().sendTripleShort(59 ^ 61, 0x60 ^ 0x48, 0xF5 ^ 0xF7);

            if (waitMap(148 ^ 146)) {
                while (GameState.current == null
                        || GameState.sharedState.channel == null
                        || GameState.current != GameState.sharedState) {
                    ThreadUtil.sleep(100L);
                }

                sleep(1000L);
                // Hands off only after map 6 loads, the state is current again, and a one-second
                // pause has passed.
                new AutoMoveThread().perform();
            }
        }
    }
}

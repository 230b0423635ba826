/*
 * Runs as a thread that walks the player through a fixed list of tile waypoints and then, if it
 * ends within two tiles of the last waypoint, sends a packet, waits for level 3 and hands off to a
 * new WalkBot. run calls move for each waypoint, and move steps one tile at a time with a pause of
 * moveDelay milliseconds per step. Every walk reads the shared GameState and stops when that state
 * changes or AutoRunner.pauseAfterReLogin is set.
 */
package unnamed;

public final class CampBot extends Thread implements Action {
    public static boolean running = false;
    public static long moveDelay = 290L;

    @Override
    public final void execute() {
        // start makes run execute on the new thread, so refresh runs on the caller's thread at the
        // same time as the walk.
        this.start();
        GameState.sharedState.refresh();
    }

    /**
     * Any exception, including an interrupt, is swallowed, so the sleep can end early without the
     * caller noticing.
     */
    public static void sleep(long byDelay) {
        try {
            Thread.sleep(byDelay);
        } catch (Exception exception) {
        }
    }

    public static void moveToCamKhe() {
        // Division by 16 matches the >> 4 used in move for non-negative pixel positions.
        PacketWriter.getInstance().sendTripleShort(23,
        		GameState.sharedState.channel.idX / 16,
        		GameState.sharedState.channel.idY / 16);
        Lookup.flush();
    }

    // Walks one tile at a time towards the target tile (pixel position >> 4).
    public void move(int byXStart, int byYStart) {
        int indexX = GameState.sharedState.channel.idX >> 4;
        int indexY = GameState.sharedState.channel.idY >> 4;
        int delay = 0;
        // The X axis is closed first, then Y; for example, going from tile (17,18) to (25,18)
        // takes 8 steps and about 2.3 s at the default moveDelay.
        while (indexX != byXStart || indexY != byYStart) {
            if (indexX < byXStart) {
                indexX += 1;
            } else if (indexX > byXStart) {
                indexX -= 1;
            } else if (indexY < byYStart) {
                indexY += 1;
            } else if (indexY > byYStart) {
                indexY -= 1;
            }
            // Stops the walk and clears running once the screen is gone, the state is no longer
            // typeEnd, or the level is below 10.
            if (GameScreen3.instance == null || GameState.sharedState != GameState.current || GameState.sharedState.channel.level < 10) {
                running = false;
                return;
            }
            if (AutoRunner.pauseAfterReLogin) {
                running = false;
                return;
            }
            // Converts the tile back to pixels, for example tile 25 becomes 400.
            GameState.sharedState.moveTo(indexX << 4, indexY << 4);
            ++delay;
            // On every fourth step, the packet is sent only when pending is not 1, and the walk is
            // abandoned if level 2 is not reached within the waitMap timeout.
            if (delay % 4 == 0) {
                if (GameState.sharedState.channel.pending != 1) {
                	moveToCamKhe();
                    CampBot.sleep(10L);
                    if (!this.waitMap(2)) {
                        return;
                    }
                }
                // Polls every 100 ms until the shared state is the current one again before
                // walking on.
                while (GameState.sharedState == null ||
                		GameState.sharedState.channel == null ||
                		GameState.sharedState != GameState.current) {
                    CampBot.sleep(100L);
                }
            }
            CampBot.sleep(moveDelay);
        }
    }

    public static int manhattanDistance(int oldX, int oldY, int newX, int newY) {
        return Math.abs(newX - oldX) + Math.abs(newY - oldY);
    }

    public boolean waitMap(int mapId) {
        long delay = System.currentTimeMillis();
        // Checks TileMap.levelId about every 300 ms and gives up after 8 seconds.
        while (System.currentTimeMillis() - delay < 8000L) {
            if (TileMap.levelId == mapId) {
                return true;
            }
            CampBot.sleep(300L);
        }
        return false;
    }

    @Override
    public final void run() {
        int jIndex;
        GameState.menu.active = false;
        // waypoints in tile coordinates
        int[][] nArray = new int[][]{{17, 18}, {25, 18}, {35, 18}, {45, 18}, {50, 18}, {80, 20}, {100, 20}, {114, 20}, {124, 20}};
        for (jIndex = 0; jIndex < nArray.length; ++jIndex) {
            // A waypoint is skipped, not waited for, while the state is not current.
            if (GameState.sharedState == null || GameState.sharedState.channel == null || GameState.sharedState != GameState.current) continue;
            this.move(nArray[jIndex][0], nArray[jIndex][1]);
        }
        // For example, standing at tile (123,21) gives a distance of 2, which passes this check.
        if (CampBot.manhattanDistance(GameState.sharedState.channel.idX >> 4, GameState.sharedState.channel.idY >> 4, 124, 20) <= 2) {
            GameState.menu.active = false;
            CampBot.sleep(300L);
            PacketWriter.getInstance().sendTripleShort(3, 1, 22);
            if (this.waitMap(3)) {
                while (GameState.sharedState == null || GameState.sharedState.channel == null || GameState.sharedState != GameState.current) {
                	WalkBot.sleep(100L);
                }
                CampBot.sleep(1000L);
                new WalkBot().execute();
                return;
            }
        }
    }
}

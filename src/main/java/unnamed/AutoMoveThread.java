/*
 * Walks the player through a fixed list of tile waypoints on its own thread. When it ends within
 * two tiles of the last waypoint, it sends a packet, waits for the map to change and runs a
 * Launcher. perform starts the thread and calls start2 on the shared state. move steps one tile at
 * a time and sends pixel positions. waitMap polls the map level.
 */
package unnamed;

public final class AutoMoveThread extends Thread implements Action {

    public static boolean running = false;

    public static long moveDelay = 290L;

    @Override
    public final void perform() {
        start();
        GameState.sharedState.start2();
    }

    public static void sleep(final long ms) {
        try {
            Thread.sleep(ms);
        } catch (final Exception _ex) {
        }
    }

    /**
     * Settles X before Y, one tile per step; for example, from (35,4) to (37,6) it visits (36,4),
     * (37,4), (37,5), (37,6). Each step is checked against the abort conditions before it is sent,
     * then followed by a moveDelay pause.
     */
    public void move(final int targetTileX, final int targetTileY) {
        // pixel coordinates to tile coordinates (16 px per tile)
        int currentTileX = GameState.sharedState.channel.idX >> 4;
        int currentTileY = GameState.sharedState.channel.idY >> 4;
        int moveCount = 0;

        while ((currentTileX != targetTileX)
                || (currentTileY != targetTileY)) {
            if (currentTileX < targetTileX) {
                currentTileX++;
            } else if (currentTileX > targetTileX) {
                currentTileX--;
            } else if (currentTileY < targetTileY) {
                currentTileY++;
            } else if (currentTileY > targetTileY) {
                currentTileY--;
            }

            // Rechecked on every step, so walking stops as soon as the screen closes, the shared
            // state stops being current or the level drops below 10.
            if ((GameScreen3.instance == null)
                    || (GameState.sharedState != GameState.current)
                    || (GameState.sharedState.channel.level < 10)) {
                running = false;
                return;
            }

            if (AutoRunner.pauseAfterReLogin) {
                running = false;
                return;
            }

            // Tile to pixel is a shift by 4, so tile 37 becomes pixel 592.
            GameState.sharedState.moveTo(
                    (currentTileX << 4), (currentTileY << 4));
            moveCount++;

            // On every fourth step, a zone other than 1 triggers moveToCamKhe, and the walk is
            // abandoned if map level 6 does not appear in time.
            if ((moveCount % 4) == 0) {
                if (GameState.sharedState.channel.zoneId != 1) {
                    CampBot.moveToCamKhe();
                    sleep(10L);
                    if (!waitMap(6)) {
                        return;
                    }
                }
                // Blocks, polling every 100 ms, until the shared state is set, has a channel and
                // is current again.
                while (true) {
                    if ((GameState.sharedState != null)
                            && (GameState.sharedState.channel != null)
                            && (GameState.sharedState == GameState.current)) {
                        break;
                    }
                    CampBot.sleep(100L);
                }
            }

            sleep(moveDelay);
        }
    }

    public static int manhattanDistance(final int x1, final int z1, final int x2, final int z2) {
        return Math.abs(x2 - x1) + Math.abs(z2 - z1);
    }

    /**
     * Returns true as soon as TileMap.levelId equals the given level, and false after 8000 ms of
     * 300 ms polls.
     */
    public boolean waitMap(final int state) {
        final long startTime = System.currentTimeMillis();
        while (System.currentTimeMillis() - startTime < 8000L) {
            if (TileMap.levelId == state) {
                return true;
            }
            sleep(300L);
        }
        return false;
    }

    @Override
    public final void run() {
        GameContext.menu.active = false;

        // waypoints in tile coordinates
        final int[][] routes = new int[][]{
                {
                    37, 4
                },
                {
                    37, 22
                },
                {
                    37, 44
                },
                {
                    44, 44
                }
        };

        // A waypoint is skipped when the state is not current at that moment; move returns early
        // on abort, and the loop then goes on to the next waypoint.
        for (int i = 0; i < routes.length; i++) {
            if ((GameState.sharedState != null)
                    && (GameState.sharedState.channel != null)
                    && (GameState.sharedState == GameState.current)) {
                move(routes[i][0], routes[i][1]);
            }
        }

        // Manhattan distance in tiles; standing at (43,45) gives 1 + 1 = 2, which passes.
        if (manhattanDistance(GameState.sharedState.channel.idX >> 4,
                GameState.sharedState.channel.idY >> 4, 44, 44) <= 2) {
            GameState.menu.active = false;
            sleep(300L);

            PacketWriter.getInstance().sendTripleShort(7, 2, 91);
            // The Launcher runs only if level 7 appears within the wait, and only once the shared
            // state is current again after the change.
            if (waitMap(7)) {
                while ((GameState.sharedState == null)
                        || (GameState.sharedState.channel == null)
                        || (GameState.sharedState != GameState.current)) {
                    WalkBot.sleep(100L);
                }
                sleep(1000L);
                new Launcher().perform();
            }
        }
    }
}

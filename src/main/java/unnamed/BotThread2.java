package unnamed;

/**
 * Walks the character tile by tile through a fixed list of waypoints on its own thread, then sends
 * one packet and hands control to AutoWalker once the level changes.
 */
public final class BotThread2 extends Thread implements Action
{
    public static boolean halted = false;
    /**
     * Milliseconds slept after each single-tile step in move.
     */
    public static long stepDelay = 290L;

    @Override
    public final void execute()
    {
        // start() runs run() on a new thread, so start2 is called on the shared state while
        // walking has already begun.
        start();
        GameState.sharedState.start2();
    }

    public static void sleep(long value)
    {
        try
        {
            Thread.sleep(value);
        }
        catch (Exception ignored)
        {
        }
    }

    /**
     * Steps one tile per loop, finishing X before changing Y; from (28,70) to (28,60) it makes ten
     * Y decrements.
     */
    public void move(int destinationX, int destinationY)
    {
        // positions are tracked in tiles (pixel coordinates >> 4)
        int currentX = GameState.sharedState.channel.idX >> 4;
        int currentY = GameState.sharedState.channel.idY >> 4;
        int stepCount = 0;
        while (currentX != destinationX || currentY != destinationY)
        {
            if (currentX < destinationX)
                ++currentX;
            else if (currentX > destinationX)
                --currentX;
            else if (currentY < destinationY)
                ++currentY;
            else if (currentY > destinationY)
                --currentY;
            // Stops walking if the screen is gone, the shared state is no longer current, or the
            // channel level is below 10.
            if (GameScreen3.instance == null || GameState.sharedState != GameState.current || GameState.sharedState.channel.level < 10)
            {
                this.halted = false;
                return;
            }
            if (AutoRunner.pauseAfterReLogin)
            {
                this.halted = false;
                return;
            }
            // Converts the tile back to pixels, so tile 28 becomes 448.
            GameState.sharedState.moveTo(currentX << 4, currentY << 4);
            ++stepCount;
            // every fourth step: check cV, then wait until the game state is back
            if (stepCount % 4 == 0)
            {
                // When cV is not 1, moves via CampBot and abandons the walk unless level 9 appears
                // within waitMap's timeout.
                if (GameState.sharedState.channel.cV != 1)
                {
                    CampBot.moveToCamKhe();
                    sleep(10L);
                    if (!waitMap(9))
                        return;
                }
                // Blocks until the shared state is current again before the next step.
                while (GameState.sharedState == null || GameState.sharedState.channel == null || GameState.sharedState != GameState.current)
                {
                    CampBot.sleep(100);
                }
            }
            sleep(stepDelay);
        }
    }

    /**
     * For (30,5) and (35,3) this gives 5 + 2 = 7.
     */
    public static int manhattanDistance(int x1, int y1, int x2, int y2)
    {
        return Math.abs(x2 - x1) + Math.abs(y2 - y1);
    }

    public boolean waitMap(int state)
    {
        long startTime = System.currentTimeMillis();
        // Polls every 300 ms for up to 8000 ms, returning true as soon as the level id matches.
        while (System.currentTimeMillis() - startTime < 8000)
        {
            if (TileMap.levelId == state)
                return true;
            sleep(300);
        }
        return false;
    }

    @Override
    public final void run()
    {
        GameState.menu.active = false;
        // waypoints in tile coordinates {x, y}
        int[][] waypoints = {
                {28, 70},
                {28, 60},
                {28, 50},
                {28, 40},
                {28, 30},
                {28, 20},
                {35, 20},
                {35, 10},
                {35, 3}
        };
        for (int waypointIndex = 0; waypointIndex < waypoints.length; waypointIndex++)
        {
            // A waypoint is skipped, not retried, when the state is not current at that moment.
            if (GameState.sharedState != null && GameState.sharedState.channel != null && GameState.sharedState == GameState.current)
            {
                move(waypoints[waypointIndex][0], waypoints[waypointIndex][1]);
            }
        }
        // Proceeds only within two tiles of the last waypoint (35,3), e.g. at (34,2).
        if (manhattanDistance(GameState.sharedState.channel.idX >> 4, GameState.sharedState.channel.idY >> 4, 35, 3) <= 2)
        {
            GameState.menu.active = false;
            sleep(300);
            PacketWriter.getInstance().sendTripleShort(118, 10, 20);
            // If level 118 does not appear in time, the thread ends without starting AutoWalker.
            if (waitMap(118))
            {
                while (GameState.sharedState == null || GameState.sharedState.channel == null || GameState.sharedState != GameState.current)
                {
                    WalkBot.sleep(100);
                }
                sleep(1000);
                new AutoWalker().execute();
                return;
            }
        }
    }
}

package unnamed;

public final class AutomationThread extends Thread implements Action {

    public static volatile boolean stopped;
    public static volatile boolean finished;

    @Override
    public void execute() {
        if (stopped) return;
        finished = false;
        stopped = true;
        new AutomationThread().start();
    }

    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int manhattanDistance(int x1, int y1, int x2, int y2) {
        return Math.abs(x2 - x1) + Math.abs(y2 - y1);
    }

    private boolean isTargetPhase() {
        return GameState.sharedState != null && GameState.sharedState.channel != null && GameState.sharedState.channel.phase == 3;
    }

    // True when the state is one of 0, 70, 301 or 1701.
    private boolean isAtStartState() {
        return TileMap.levelId == 0 || TileMap.levelId == 70 || TileMap.levelId == 301 || TileMap.levelId == 1701;
    }

    private boolean isNearTarget() {
        return GameState.sharedState != null && GameState.sharedState.channel != null && TileMap.levelId == 9 && manhattanDistance((GameState.sharedState.channel.idX >> 4), (GameState.sharedState.channel.idY >> 4), 27, 15) <= 2;
    }

    // Waits up to 8 seconds for the given state; gives up once the target phase is reached.
    private boolean waitForState(int targetState) {
        long stateStartTime = System.currentTimeMillis();
        long timeout = 8000L;
        while (!isTargetPhase()) {
            if (TileMap.levelId == targetState) return true;
            if (System.currentTimeMillis() - stateStartTime > timeout) return false;
            pause(10L);
        }
        return false;
    }

    private void sendStateRequest() {
        GameState.sharedState.channel.lastTick = System.currentTimeMillis();
        GameState.sharedState.channel.enabled = true;
        GameState.sharedState.channel.stage = 4;
        PacketWriter.getInstance().sendTrackedByte(19);
        PacketWriter.getInstance().sendPacket();
        OrbitEffect.getInstance().setOrigin(GameScreen3.mapId, 0, 0);
        GameScreen3.muted = false;
        GameScreen3.active2 = false;
    }

    private boolean moveToNextState() {
        if (TileMap.levelId != 9) return false;
        PacketWriter.getInstance().sendByteAndInt((byte) 1, 6);
        return waitForState(6);
    }

    private boolean travelToTarget() {
        if (!isAtStartState() && TileMap.levelId != 3 && TileMap.levelId != 6 && TileMap.levelId != 9)
            return false;
        if (isAtStartState()) {
            PacketWriter.getInstance().sendByteAndInt((byte) 0, 3);
            if (!waitForState(3)) return false;
        }
        if (TileMap.levelId == 3) {
            PacketWriter.getInstance().sendByteAndInt((byte) 0, 6);
            if (!waitForState(6)) return false;
        }
        if (TileMap.levelId == 6) {
            PacketWriter.getInstance().sendByteAndInt((byte) 1, 9);
            if (!waitForState(9))
                return false;
            pause(10);
            return isNearTarget();
        }
        if (TileMap.levelId == 9) return isNearTarget();
        return false;
    }

    @Override
    public void run() {
        final byte maxAttempts = 5;
        int attempts = 0;
        try {
            while (!finished) {
                if (isTargetPhase()) {
                    finished = true;
                    return;
                }
                if (travelToTarget()) {
                    finished = true;
                    return;
                }
                if (TileMap.levelId == 9 && !isNearTarget() && moveToNextState()) {
                    pause(10L);
                    if (++attempts >= maxAttempts) break;
                    continue;
                }
                ++attempts;
                if (attempts >= maxAttempts) {
                    finished = true;
                    break;
                }
                sendStateRequest();
                pause(300L);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            stopped = false;
            finished = false;
        }
    }
}

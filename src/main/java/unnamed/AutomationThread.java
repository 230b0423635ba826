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
        return GameContext.state != null && GameContext.state.channel != null && GameContext.state.channel.phase == 3;
    }

    // True when the state is one of 0, 70, 301 or 1701.
    private boolean isAtStartState() {
        return StatusHolder.state == 0 || StatusHolder.state == 70 || StatusHolder.state == 301 || StatusHolder.state == 1701;
    }

    private boolean isNearTarget() {
        return GameContext.state != null && GameContext.state.channel != null && StatusHolder.state == 9 && manhattanDistance((GameContext.state.channel.idX >> 4), (GameContext.state.channel.idY >> 4), 27, 15) <= 2;
    }

    // Waits up to 8 seconds for the given state; gives up once the target phase is reached.
    private boolean waitForState(int targetState) {
        long stateStartTime = System.currentTimeMillis();
        long timeout = 8000L;
        while (!isTargetPhase()) {
            if (StatusHolder.state == targetState) return true;
            if (System.currentTimeMillis() - stateStartTime > timeout) return false;
            pause(10L);
        }
        return false;
    }

    private void sendStateRequest() {
        GameContext.state.channel.lastTick = System.currentTimeMillis();
        GameContext.state.channel.enabled = true;
        GameContext.state.channel.stage = 4;
        PacketWriter.getInstance().sendTrackedByte(19);
        PacketWriter.getInstance().sendPacket();
        OrbitEffect.getInstance().setOrigin(GameScreen2.focusIndex2, 0, 0);
        GameScreen2.muted = false;
        GameScreen2.aiming = false;
    }

    private boolean moveToNextState() {
        if (StatusHolder.state != 9) return false;
        PacketWriter.getInstance().sendByteAndInt((byte) 1, 6);
        return waitForState(6);
    }

    private boolean travelToTarget() {
        if (!isAtStartState() && StatusHolder.state != 3 && StatusHolder.state != 6 && StatusHolder.state != 9)
            return false;
        if (isAtStartState()) {
            PacketWriter.getInstance().sendByteAndInt((byte) 0, 3);
            if (!waitForState(3)) return false;
        }
        if (StatusHolder.state == 3) {
            PacketWriter.getInstance().sendByteAndInt((byte) 0, 6);
            if (!waitForState(6)) return false;
        }
        if (StatusHolder.state == 6) {
            PacketWriter.getInstance().sendByteAndInt((byte) 1, 9);
            if (!waitForState(9))
                return false;
            pause(10);
            return isNearTarget();
        }
        if (StatusHolder.state == 9) return isNearTarget();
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
                if (StatusHolder.state == 9 && !isNearTarget() && moveToNextState()) {
                    pause(10L);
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

/*
 * Eases a sprite toward a target point and marks it completed either after a timeout or, for a
 * fadeIn move, on arrival. startMoving places the sprite and restarts the timer before stage 1,
 * while fadeIn keeps the position and timer and uses stage 2.
 */
package unnamed;

public abstract class MovingSprite extends Actor2 {

    @Override
    public final void setSpeed(short value) {
        speed = value;
        timeElapsed = System.currentTimeMillis();
    }

    public final void fadeIn(short unit_sprite, short unitType) {
        unit_lane = unit_sprite;
        unit_end = unitType;
        stage = 2;
        velocity = 0;
        acceleration = baseAcceleration;
    }

    public final void startMoving(short i, short j, short k, short action2) {
        idX = i;
        idY = j;
        unit_lane = k;
        unit_end = action2;
        stage = 1;
        velocity = 0;
        acceleration = baseAcceleration;
        timeElapsed = System.currentTimeMillis();
    }

    @Override
    public final void setPosition(short i, short j) {
        idX = i;
        int k = 4;
        int l = 8;
        // Java's remainder keeps the dividend's sign, so the offset is -7..7 and idY lands between
        // j-11 and j+3.
        idY = (short)((j - k) + GameContext.random.nextInt() % l);
    }

    // Stage 1 and 2 move towards the target; stage 2 marks the sprite completed on arrival.
    @Override
    public final void update() {
        long l = System.currentTimeMillis();
        if (actionFrame == 3 || actionFrame == 6) {
            // Age is measured from the last setSpeed or startMoving call.
            if (l - timeElapsed > 25000L) {
                completed = true;
            }
        } else if (actionFrame == 4) {
            int i = 0;
            // Sprites with speed below 10 expire after 15000 ms, all others after 60000 ms.
            if (speed < 10)
                i = 0x3a98;
            else
                i = 0xea60;
            if (l - timeElapsed > i)
                completed = true;
        }
        if (stage == 1 || stage == 2) {
            // Each update closes a quarter of the remaining gap: from 0 toward 100 gives 25, then
            // 43.
            idX += (short)(unit_lane - idX >> 2);
            idY += (short)(unit_end - idY >> 2);
            // Velocity gains 6,5,…,0,…,-6, peaking at 21 and back to 0 after 13 updates, when
            // acceleration drops below -6 and the ramp stops.
            if (acceleration >= -baseAcceleration) {
                velocity += acceleration;
                acceleration--;
            }
            // One axis within 4 is enough, but velocity must first fall back to 1 or less.
            if ((GeometryUtil.abs(idX - unit_lane) < 4 ||
                    GeometryUtil.abs(idY - unit_end) < 4) &&
                    velocity <= 1) {
                idX = unit_lane;
                idY = unit_end;
                velocity = 0;
                acceleration = 0;
                if (stage == 2)
                    completed = true;
                stage = 0;
            }
        }
    }

    @Override
    public final boolean isMovable() {
        return true;
    }

    @Override
    public boolean isDrawable() {
        return true;
    }

    public short speed;
    public boolean visible;
    private int stage;
    private short unit_lane;
    private short unit_end;
    short velocity;
    private short acceleration;
    private static short baseAcceleration = 6;
    private long timeElapsed;
    public byte actionFrame;
    public boolean completed;

    public MovingSprite() {
        visible = false;
    }

    public abstract boolean isActive();

    public abstract String getLabel();
}

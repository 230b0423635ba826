package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A screen object placed at an actor's position that turns a phase angle forward or backward,
 * chosen at random. When the phase lands on a multiple of 30, it sends an effect signal. It leaves
 * GameScreen3.globalObjects after frameLimit wraps past 360 or below 0. Given a target, the
 * constructor lays out the target, adds a sprite near its bottom and sends a signal text carrying
 * the target's score.
 */
public final class MobSprite extends Screen {

    private int posX;

    private int posY;

    private int targetPhase;

    /**
     * Degrees, kept within 0..360 by the wrap in update.
     */
    private int phase;

    private int frameCount;

    private int stepSpeed;

    private int frameLimit;

    private boolean forward;

    public MobSprite(final ActorSprite actor, final ActorSprite target,
            final int speed) {
        posX = actor.idX;
        posY = actor.idY;
        stepSpeed = speed;
        final int direction = GeometryUtil.abs(GameState.random.nextInt(2));
        frameLimit = GeometryUtil.abs(GameState.random.nextInt(3)) + 1;
        forward = direction == 0;
        phase = forward ? 0 : 360;
        targetPhase = phase;
        if (target != null) {
            final int hp = target.score;
            target.applyLayout();
            SpriteList.addSprite(target.idX, target.idY + target.height - 10, 11);
            GameState.sharedState.sendSignal(new StringBuffer(StringCodec.decode(""))
                    .append(hp).toString(), 0,
                    target.idX, target.idY + target.height - 15, 1, -2);
        }
    }

    public final void paint(final Graphics g) {
    }

    public final void drawLayer(final int frameIndex, final int speed, final int startTime,
            final int duration, final byte effectType, final ActorSprite actor,
            final ActorSprite unused) {
    }

    public final void setState(final int state) {
    }

    /**
     * targetPhase moves 30 per call, and phase moves stepSpeed only while it differs from
     * targetPhase. With stepSpeed 30 going forward, phase runs 30, 60, ..., 360, then 30 with one
     * wrap counted, so there is one wrap every 12 calls.
     */
    public final void update() {
        // phase wraps around a full 360 degree turn
        if (forward) {
            targetPhase += 30;
            if (targetPhase > 360) {
                targetPhase -= 360;
            }
            if (phase != targetPhase) {
                phase += stepSpeed;
                if (phase > 360) {
                    phase -= 360;
                    frameCount++;
                }
            }
        } else {
            targetPhase -= 30;
            if (targetPhase < 0) {
                targetPhase += 360;
            }
            if (phase != targetPhase) {
                phase -= stepSpeed;
                if (phase < 0) {
                    phase += 360;
                    frameCount++;
                }
            }
        }
        // After removal the counter restarts at 0, so a later removal again needs frameLimit
        // wraps.
        if (frameCount >= frameLimit) {
            if (GameScreen3.globalObjects.contains(this)) {
                GameScreen3.globalObjects.removeElement(this);
            }
            frameCount = 0;
        }
        // Uses the position captured at construction, so the effect stays where the actor was.
        if (phase % 30 == 0) {
            GameState.sharedState.sendEffectSignal(phase, 10, null, null, 1, false, 0, 0, posX, posY, true);
        }
    }
}

package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/** Base class for world actors: keeps sprite layers, front/back entry lists,
 *  timed effects, knock-back movement and a timed damage-over-time state. */
public abstract class ActorSprite extends Actor2 {

    /** Value set by setInfo(). */
    public int info;

    /** Reset to 20 whenever setInfo() is called. */
    public int infoTimer;

    /** Remaining life; fall() calls die() once it is 0 or less. */
    public int life;

    public int counter;

    /** Movement value that is ramped back towards zero by accel while negative. */
    public int speedX;

    /** Per-tick ramp added to speedX while it is negative. */
    public int accel;

    /** Remaining X displacement, decayed towards zero each tick. */
    public int offsetX;

    /** Remaining Y displacement, decayed towards zero each tick. */
    public int offsetY;

    /** Accumulated X displacement. */
    public int cx;
    /** Accumulated Y displacement. */
    public int cy;

    /** Returned by getFrameWidth(). */
    public short frameWidth;

    public short spareE;

    public short level;

    public short spareG;

    public short spareH;

    /** Returned by getFrameHeight(). */
    public short frameHeight;

    public int spareJ;
    public int spareK;
    public int spareL;
    public int spareM;

    public byte kindA;
    public byte kindB;
    public byte kindC;

    public byte layer = -1;

    /** Sprites updated by updateSprites() and drawn by drawSprites(). */
    public Vector sprites = new Vector();

    /** Checked together with busy by isClear() and isClearTop(). */
    // AnimatedEffect2 (effects 3 and 4) sets it while it draws a recoloured copy of the actor, which then neither
    // moves (isClear) nor draws its own body (Enemy.paint).
    public boolean baseY = false;

    /** Foreground entries, ticked by updateEntries(). */
    public Vector frontEntries = new Vector();

    /** Background entries, ticked by updateEntries(). */
    public Vector backEntries = new Vector();

    /** Timed effects, ticked by updateEffects() and painted by paintEffects()/paintEffectsAlt(). */
    public Vector effects = new Vector();

    /**
     * Shared by all actors and seeded from the clock, so sequences differ between runs.
     */
    public static Random limitY = new Random(System.currentTimeMillis());

    /** The same generator under the name most callers use. */
    public static Random random = limitY;

    /** Remaining damage-over-time duration; reduced by the interval on each damage step. */
    public short delayTimer = 36;

    public void setInfo(int info) {
        this.info = info;
        infoTimer = 20;
    }

    /** Adds the entry to the front list; mode 1 restarts an entry already present. */
    public final void addFront(AnimatedSprite3 nextId, int mode) {
        // Entries count as equal when frameIndex matches; mode 0 adds only when absent, mode 1
        // only restarts and never adds, and any other mode does nothing.
        for (int i = 0; i < frontEntries.size(); i++) {
            if (((AnimatedSprite3) frontEntries.elementAt(i)).frameIndex == nextId.frameIndex) {
                if (mode == 1) {
                    ((AnimatedSprite3) frontEntries.elementAt(i)).startTime = 0L;
                }
                return;
            }
        }
        if (mode == 0) {
            frontEntries.addElement(nextId);
        }
    }

    /** Adds the entry to the back list; mode 1 restarts an entry already present. */
    public final void addBack(AnimatedSprite3 nextId, int mode) {
        // Same rules as addFront(), applied to the back list.
        for (int i = 0; i < backEntries.size(); i++) {
            if (((AnimatedSprite3) backEntries.elementAt(i)).frameIndex == nextId.frameIndex) {
                if (mode == 1) {
                    ((AnimatedSprite3) backEntries.elementAt(i)).startTime = 0L;
                }
                return;
            }
        }
        if (mode == 0) {
            backEntries.addElement(nextId);
        }
    }

    public final void setLife(int life) {
        this.life = life;
    }

    public final void updateEntries() {
        if (frontEntries != null) {
            for (int i = 0; i < frontEntries.size(); i++) {
                AnimatedSprite3 v;
                (v = (AnimatedSprite3) frontEntries.elementAt(i)).tick();
                if (v.isExpired()) {
                    frontEntries.removeElementAt(i);
                }
            }
        }
        if (backEntries != null) {
            for (int i = 0; i < backEntries.size(); i++) {
                AnimatedSprite3 v;
                (v = (AnimatedSprite3) backEntries.elementAt(i)).tick();
                if (v.isExpired()) {
                    backEntries.removeElementAt(i);
                }
            }
        }
    }

    public void setPosition(int x, int y) {
    }

    /** Starts a pending hit, or applies one damage-over-time step when its interval (seconds) has passed. */
    public void tickTimer() {
        if (hitPending) {
            life = 0;
            hitPending = false;
            dotInterval = 0;
            lastDotTime = 0L;
            // 36 is the full duration that the damage steps count down by the interval.
            delayTimer = 36;
            dotDamage = 0;
            // Shift binds looser than minus, so this is (idX - 5) * 2; for idX 20 that gives 30,
            // which the loop below halves to 15 and then 7.
            int bx = idX - 5 << 1;
            int by = idY - 5 << 1;
            // halve the offset until both parts lie within [-10, 10]
            for (; bx > 10 || by > 10 || bx < -10 || by < -10; bx >>= 1, by >>= 1) {
            }
            setPosition(bx, by);
        } else {
            // dotInterval is in seconds and lastDotTime in milliseconds; with interval 3, a step
            // is due 3000 ms after the previous one.
            boolean due = System.currentTimeMillis() - this.lastDotTime >= this.dotInterval * 1000;
            boolean active = this.dotInterval > 0;
            if (due & active) {
                this.life -= this.dotDamage;
                this.delayTimer -= this.dotInterval;
                this.lastDotTime = System.currentTimeMillis();
                // The effect ends once the 36 runs out; with interval 4, that is after 9 steps.
                if (this.delayTimer <= 0) {
                    this.dotInterval = 0;
                    this.delayTimer = 36;
                }
                // Damage over time never kills: life is held at 1 and the effect is cleared.
                if (this.life <= 0) {
                    this.life = 1;
                    this.dotDamage = 0;
                    this.dotInterval = 0;
                    this.delayTimer = 36;
                }
            }
        }

    }

    public final void updateSprites() {
        if (sprites.size() > 0) {
            for (int i = 0; i < sprites.size(); i++) {
                AnimatedSprite5 nextPatternIndex;
                (nextPatternIndex = (AnimatedSprite5) sprites.elementAt(i)).update();
            }
        }
    }

    public void tick() {
        updateSprites();
        updateEffects();

        // accel grows by one each tick, so speedX first dips further, then climbs back and is
        // clamped at 0; from -3/-3 it runs -6, -8, -9, -9, -8, -6, -3, 0.
        if (speedX < 0) {
            speedX += accel;
            accel += 1;
            if (speedX > 0) {
                speedX = 0;
            }
        }
        // The offset is added before it decays by one, so an offset of 3 adds 3 + 2 + 1 = 6 in
        // all.
        cx += offsetX;
        cy += offsetY;
        if (offsetX > 0) {
            offsetX -= 1;
        }
        if (offsetX < 0) {
            offsetX += 1;
        }
        if (offsetY > 0) {
            offsetY -= 1;
        }
        if (offsetY < 0) {
            offsetY += 1;
        }
        // Only after both offsets settle does the displacement halve each tick; values of 1 or
        // below, negatives included, drop straight to 0.
        if (offsetX == 0 && offsetY == 0) {
            if (cx > 1) {
                cx >>= 1;
            } else {
                cx = 0;
            }
            if (cy > 1) {
                cy >>= 1;
            } else {
                cy = 0;
            }
        }
        super.tick();
    }

    public void draw(Graphics g) {
        drawSprites(g);
    }

    public final void drawSprites(Graphics g) {
        if (sprites.size() > 0) {
            for (int i = 0; i < sprites.size(); i++) {
                AnimatedSprite5 scrollFrame;
                (scrollFrame = (AnimatedSprite5) sprites.elementAt(i)).draw(g);
            }

        }
    }

    public void applyLayout() {
        speedX = -3;
        accel = -5;
    }

    /** Knocks this actor away from the other one; the offset is halved until it lies within [-4, 4]. */
    public void follow(Actor2 other) {
        speedX = -3;
        accel = -3;
        // Shift binds looser than minus, so the gap is doubled and then truncated to short; a gap
        // of 10 gives 20, halved to 10, 5 and 2.
        offsetX = (short) (idX - other.idX << 1);
        offsetY = (short) (idY - other.idY << 1);
        while (offsetX > 4 || offsetY > 4 || offsetX < -4 || offsetY < -4) {
            offsetX >>= 1;
            offsetY >>= 1;
        }
    }

    /**
     * False if any entry in either list is on layer 1; otherwise true only when neither baseY nor
     * busy is set.
     */
    public final boolean isClear() {
        if (frontEntries != null) {
            for (int i = 0; i < frontEntries.size(); i++) {
                AnimatedSprite3 entry;
                if ((entry = (AnimatedSprite3) frontEntries.elementAt(i)).layer == 1) {
                    return false;
                }
            }
        }
        if (backEntries != null) {
            for (int i = 0; i < backEntries.size(); i++) {
                AnimatedSprite3 entry;
                if ((entry = (AnimatedSprite3) backEntries.elementAt(i)).layer == 1) {
                    return false;
                }
            }
        }
        if ((!baseY && !busy)) {
            return true;
        }
        return false;
    }

    /**
     * Same checks as isClear().
     */
    public final boolean isClearTop() {

        if (frontEntries != null) {
            for (int i = 0; i < frontEntries.size(); i++) {
                AnimatedSprite3 entry;
                if ((entry = (AnimatedSprite3) frontEntries.elementAt(i)).layer == 1) {
                    return false;
                }
            }

        }
        if (backEntries != null) {
            for (int i = 0; i < backEntries.size(); i++) {
                AnimatedSprite3 entry;
                if ((entry = (AnimatedSprite3) backEntries.elementAt(i)).layer == 1) {
                    return false;
                }
            }

        }
        if ((!baseY && !busy)) {
            return true;
        }
        return false;
    }

    /** Ticks every effect and drops the finished ones. */
    public void updateEffects() {
        if (effects.size() <= 0) {
            return;
        }
        // size is re-read because finished effects are removed inside the loop
        for (int i = 0; i < effects.size(); i++) {
            AnimatedSprite7 v;
            if ((v = (AnimatedSprite7) effects.elementAt(i)) == null) {
                continue;
            }
            v.tick();
            if (v.finished) {
                effects.removeElement(v);
            }
        }
    }

    public final void paintEffects(Graphics g, int xx, int yy, boolean bn) {
        int n;
        if ((n = effects.size()) <= 0) {
            return;
        }
        for (int i = 0; i < n; i++) {
            AnimatedSprite7 v;
            if ((v = (AnimatedSprite7) effects.elementAt(i)) == null) {
                continue;
            }
            // With bn set, each effect is drawn lower by its own frameOffset.
            v.paintFrameAt(g, xx, yy + ((!bn) ? 0 : (int) v.frameOffset));
        }
    }

    public final void paintEffectsAlt(Graphics g, int xx, int yy, boolean bn) {
        int n;
        if ((n = effects.size()) <= 0) {
            return;
        }
        for (int i = 0; i < n; i++) {
            AnimatedSprite7 v;
            if ((v = (AnimatedSprite7) effects.elementAt(i)) == null) {
                continue;
            }
            v.paintFrameAltAt(g, xx, yy + ((!bn) ? 0 : (int) v.frameOffset));
        }
    }

    /** Refreshes the deadline of an effect with the same index, or adds a new one. */
    public final void addEffect(int frameIndex, int effectFrame, int spriteIndex, long effectId, boolean reverse, boolean initialRepeat, boolean next, int limit, byte loopGroup, byte loopCount) {
        int n;
        if ((n = effects.size()) > 0) {
            for (int i = 0; i < n; i++) {
                AnimatedSprite7 effect;
                if ((effect = (AnimatedSprite7) effects.elementAt(i)) == null) {
                    continue;
                }
                // Only one effect per index is kept: a repeat call just replaces the deadline, and
                // the other arguments are ignored in that case.
                if (effect.index == frameIndex) {
                    effect.deadline = effectId;
                    return;
                }
            }
        }
        AnimatedSprite7 effect = new AnimatedSprite7(frameIndex, effectId, reverse, initialRepeat, next, 0, loopCount);
        effect.setLoopCount(loopGroup);
        effects.addElement(effect);
    }

    /** Refreshes the deadline of an effect with the same index, or adds a new one. */
    public final void addEffect(int frameIndex, int effectFrame, int spriteIndex, long effectId) {
        int n;
        if ((n = effects.size()) > 0) {
            for (int i = 0; i < n; i++) {
                AnimatedSprite7 effect;
                if ((effect = (AnimatedSprite7) effects.elementAt(i)) == null) {
                    continue;
                }
                if (effect.index == frameIndex) {
                    effect.deadline = effectId;
                    return;
                }
            }
        }
        AnimatedSprite7 effect = new AnimatedSprite7(frameIndex, effectId);
        effects.addElement(effect);
    }

    /**
     * True when no effect has repeat set, including when the list is empty.
     */
    public final boolean noRepeats() {
        for (int i = 0; i < effects.size(); i++) {
            AnimatedSprite7 v;
            if ((v = (AnimatedSprite7) effects.elementAt(i)) == null) {
                continue;
            }
            if (v.repeat) {
                return false;
            }
        }
        return true;
    }

    // An effect or shot reaching the actor (SpriteEffect): its knock-back (applyLayout), as SpriteManager gives the
    // target at once when it shows no effect.
    public void hit() {
        applyLayout();
    }

    // The same under the names SpriteScene, PlayerShot, Crawler and BouncingSprite (onHit) and Stage2 (step) use.
    public void onHit() {
        hit();
    }

    public void step() {
        hit();
    }

    // StageScreen's attack calls it on each target once its three effects are out; the code shows no behaviour
    // for it.
    public void release() {
    }

    public final void slideLeft() {
        speedX = -4;
        accel = -4;
    }

    /**
     * The knock-back starts before the death check; die() runs only when life is 0 or less.
     */
    public final void fall() {
        speedX = -2;
        accel = -2;
        if (life <= 0) {
            die();
        }
    }

    public byte defaultKind() {
        return 0;
    }

    public final byte getTypeCode() {
        return typeCode;
    }

    public final short getFrameHeight() {
        return frameHeight;
    }

    public final short getFrameWidth() {
        return frameWidth;
    }

    /** The state an actor's update runs (an enemy's: 0 idle, 2 wander, 3 behaviour, 4 and 5 hit, 6 follow, 7 return, 8 dead). */
    public byte hitFlag;

    /** The direction the actor faces: 0 down, 1 up, 2 left, 3 right. */
    public short pending;

    /** The life the actor is set to once the health countdown ends. */
    public int infoLabel;

    /** Set to start a hit on the next tickTimer(). */
    public boolean hitPending;

    /** Damage over time: the damage of one step, the seconds between steps and the time of the last step. */
    public int dotDamage;
    public int dotInterval;
    public long lastDotTime;

    /** Set to 2 when an attack lands on the actor; nothing in the code reads it. */
    public int flashTimer;

    /** Returned by getTypeCode(). */
    public byte typeCode;

    public void setPosition(short x, short y) {
        this.idX = x;
        this.idY = y;
    }

    /** Draws the sprites attached to the actor; the subclasses draw the actor itself and call this last. */
    public void paint(Graphics g) {
        draw(g);
    }

    /** Called by fall() once life is 0 or less; what dying does is up to the subclass. */
    public void die() {
    }


    // The actors RenderTask chooses from by the scene's cursor; nothing in the code fills it.
    public static Vector actors = new Vector();

    // Halved by AnimatedEffect2's effect 5 and restored when it ends; nothing else in the tree uses it.
    public short shade;
}

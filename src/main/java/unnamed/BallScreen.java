/*
 * Draws and drives a composite enemy whose graphics come from entry 39 of Lookup.entries, plus a
 * list of effect Elements that it updates and paints. The update method runs a stage machine:
 * onSpawn enters stage 3 and launches a Ball from each given actor, stage 3 fires the behavior
 * callback and then settles into stage 2, and setVelocity switches to stage 5. In stage 5 the
 * enemy drifts with decaying velocity and adds one particle per tick until phase reaches 15. The
 * paint method draws the body only while phase is below 15, but always paints the shared sprites
 * vector that update fills and prunes.
 */
package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class BallScreen extends Enemy {
    public final void paint(Graphics graphics) {
        // Set on every paint so the lookups below use the same entry that update selects.
        typeIndex = (short) 39;


        if (phase < 15) {
            if (Lookup.entries[typeIndex].pendingList != null) {
                // The bob changes only on odd ticks and reverses once its size exceeds 1, so from
                // 0 with step 1 it runs 1, 2, 1, 0, -1, -2, 1 and stays within -2..2.
                if (GameState.tick % 2 == 1) {
                    bobOffset += bobStep;
                    if (GeometryUtil.abs(bobOffset) > 1) {
                        bobStep = (byte) (-bobStep);
                    }
                }

                // Back entries are drawn before the body and front entries after it, so the body
                // covers the first and the second covers the body.
                if (backEntries != null) {
                    for (int i = 0; i < backEntries.size(); i++) {
                        AnimatedSprite3 me = (AnimatedSprite3) backEntries.elementAt(i);
                        me.drawFrame(graphics, idX, idY);
                    }
                }

                Lookup.entries[typeIndex].pendingList.draw(graphics, idX, idY, 0, 0, 1, 1);

                Lookup.entries[typeIndex].pendingList.draw(graphics, idX, idY, 0, 2, -1, 1);

                // frameIndex is 4 or 5 as set by update, and only this pair of parts moves with
                // the bob.
                Lookup.entries[typeIndex].pendingList.draw(graphics, idX, idY + bobOffset, frameIndex, 0, 1, 1);

                Lookup.entries[typeIndex].pendingList.draw(graphics, idX, idY + bobOffset, frameIndex, 2, -1, 1);

                Lookup.entries[typeIndex].pendingList.draw(graphics, idX, idY, 1, 0, 1, 1);

                Lookup.entries[typeIndex].pendingList.draw(graphics, idX, idY, 1, 0, -1, 1);


                // The blink timers serve as frame numbers here and are set to 2 when a delay timer
                // runs out.
                Lookup.entries[typeIndex].pendingList.draw(graphics, idX, idY, blinkTimerA, 0, 1, 1);

                Lookup.entries[typeIndex].pendingList.draw(graphics, idX, idY, blinkTimerB, 2, -1, 1);

                if (frontEntries != null) {
                    for (int i = 0; i < frontEntries.size(); i++) {
                        AnimatedSprite3 ae = (AnimatedSprite3) frontEntries.elementAt(i);
                        ae.drawFrame(graphics, idX, idY);
                    }
                }
            } else {
                // Retry loading the graphics at most every ten seconds
                if (System.currentTimeMillis() > nextTickTime) {
                    // The next retry is pushed ten seconds ahead first, and the loading flag is
                    // cleared so load runs again.
                    nextTickTime = System.currentTimeMillis() + 10000;
                    Lookup.entries[typeIndex].loading = false;
                    Lookup.entries[typeIndex].load();
                }
            }
        }

                // The sprites are painted even after phase reaches 15, so particles added in stage
                // 5 still show once the body is no longer drawn.
                Graphics g = graphics;
                BallScreen ss = this;
                int size = ss.sprites.size();
                for (int i = 0; i < size; ++i) {
                    Element element = null;
                    if ((element = (Element)ss.sprites.elementAt(i)) == null) {
                        continue;
                    }
                    element.paint(g);
                }
    }

    public final void reset() {}

    public final void setTarget(Actor2 target) {
        super.setTarget(target);
    }

    public final void setVelocity(int dx, int dy) {
        // dx and dy are ignored, and stage 5 moves the enemy with whatever velocityX and velocityY
        // already hold.
        stage = (byte) 5;
    }

    @Override
    public final void drawAt(Graphics g, int i, int j) {
        if (counter != 0) {
            if (Lookup.entries[typeIndex].pendingList != null) {
                Lookup.entries[typeIndex].pendingList.draw(g, i, 20, 4, 0, 1, 1);
            }
        }
    }

    public final void update() {
        updateBase();
        typeIndex = (short) 39;
        for (int i = 0; i < this.sprites.size(); ++i) {
            Element element = null;
            if ((element = (Element)this.sprites.elementAt(i)) == null) {
                continue;
            }
            element.update();
            if (!element.finished) {
                continue;
            }
            this.sprites.removeElement(element);
            if (this.sprites.size() != 0) {
                continue;
            }
            // effectsDone is set when removing a finished element leaves the list empty.
            this.effectsDone = true;
        }

        // The slide adds -1, then 0, then +1 to speedX as slideStep climbs past 1, so the net
        // change is zero. It restarts on the next tick divisible by 10.
        if (slideActive != 0L) {
            speedX += slideStep;
            slideStep += 1;
            if (slideStep > 1) {
                slideActive = 0;
                slideStep = -1;
            }
        } else if (GameState.tick % 10 == 0) {
            slideActive = 1L;
        }

        switch (stage) {
            case 0:
                frameIndex = (byte) 4;
                kindB = (byte) 0;
                break;

            case 2:
                frameIndex = (byte) 4;

                this.timer += 1;
                if (this.timer > 6) {
                    this.timer = (short) 0;
                }
                kindB = (byte) 0;
                break;

            case 3:
                frameIndex = (byte) 5;
                this.timer += 1;

                // The timer starts at 0 from onSpawn, so the callback fires on the second tick.
                // After the timer passes 15 it resets and the stage drops to 2.
                if (this.timer > 6) {
                    if (this.timer > 15) {
                        this.timer = (short) 0;
                        stage = (byte) 2;
                    }
                } else if (this.timer == 2) {
                    if (behavior != null) {
                        behavior.onEnemy(this);
                    }
                }
                break;

            case 5:
                frameIndex = (byte) 4;
                kindB = (byte) 2;
                this.timer += 1;

                idX += velocityX;
                idY += velocityY;

                // Halving fades the drift, for example 8, 4, 2, 1, 0. A negative value shifts
                // toward -1 and stays there.
                velocityX >>= 1;
                velocityY >>= 1;

                BallScreen self = this;

                if (self.phase < 15) {
                    self.phase += 1;
                    // The remainders lie in -24..24 and -34..34 before abs, placing the particle
                    // near the enemy and mostly above it. The generator is reseeded from the clock
                    // on each call.
                    Random random = new Random(System.currentTimeMillis());
                    self.sprites.addElement(
                        new AnimatedSprite6(
                            self.idX - 12 + GeometryUtil.abs(random.nextInt() % 25),
                            self.idY - 30 + GeometryUtil.abs(random.nextInt() % 35),
                            0));
                }
                break;

            default:
                break;
        }

        // Once onSpawn sets flashTimer to 0, it counts up to 8 and then goes idle at -1.
        if (flashTimer != -1) {
            flashTimer++;
            if (flashTimer >= 8) {
                flashTimer = -1;
            }
        }

        if (delayTimerB > 0) {
            delayTimerB--;
            // When the countdown reaches zero, that side's blink frame is set to 2 and a burst is
            // spawned on the left (-1) or right (+1).
            if (delayTimerB == 0) {
                blinkTimerB = 2;
                spawnBurst(-1);
            }
        }

        if (delayTimerA > 0) {
            delayTimerA--;
            if (delayTimerA == 0) {
                blinkTimerA = 2;
                spawnBurst(1);
            }
        }
    }

    // Adds a damage effect for every queued actor, offset to the given side
    private void spawnBurst(int direction) {
        // Each queued actor gets an effect 40 pixels to the chosen side and 30 below, plus a
        // kind-14 sprite 50 to the side and 30 above.
        for (int i = 0; i < burstSprites.size(); i++) {
            ActorSprite actor = (ActorSprite)burstSprites.elementAt(i);
            SpriteEffect se = new SpriteEffect(idX + direction * 40,
                    idY + 30, actor, 1, true);
            if (actor.damage != 0) {
                // A nonzero damage value is appended as text after the decoded prefix.
                se.sounds[0] = new StringBuffer(StringDecoder.decryptString("")).append(actor.damage).toString();
            }
            SpriteList.addSprite(idX + direction * 50,
                    idY - 30, 14);
            SpriteList.tempSprites.addElement(se);
        }
    }

    public final void onSpawn(Vector actors, byte flag) {
        // Clearing burstSprites and zeroing the timer and velocities gives stage 3 a fresh start
        // each time the enemy spawns.
        burstSprites.removeAllElements();

        stage = (byte) 3;


        velocityY = (short) (velocityX = (short) (this.timer = (short) 0));

        flashTimer = 0;

        Lookup.select(2);

        mode = (byte) 0;


        int i = 0;
        // This evaluates to (0 + 2) >> 1 = 1.
        kindB = (byte) ((byte) (i + 2) >> 1);
        for (i = 0; i < actors.size(); i++) {
            Actor2 actor = (Actor2) actors.elementAt(i);
            // Each Ball is built from the actor's position, this enemy's position and the actor's
            // damage.
            Ball ball = new Ball(actor.idX, actor.idY, idX, idY, actor.damage);
            SpriteList.tempSprites.addElement(ball);
        }
    }

    public final void init(BlockHeader header) {
        super.init(header);
        // The first graphics retry in paint is held off for ten seconds from init.
        Lookup.entries[typeIndex].state = (byte) 50;
        nextTickTime = System.currentTimeMillis() + 10000;
        savedPhase = (short) 100;
    }

    private byte frameIndex;

    private byte bobOffset;
    private byte bobStep;
    private int blinkTimerA;
    private int blinkTimerB;
    private int delayTimerA;
    private int delayTimerB;

    private int flashTimer;

    private long nextTickTime;
    private int slideStep;
    private Vector sprites;
    private long slideActive;
    private byte phase;
    private Vector burstSprites;
    private byte mode;

    public BallScreen() {
        this.sprites = new Vector();
        this.burstSprites = new Vector();
        this.flashTimer = -1;

        this.blinkTimerA = 2;
        this.blinkTimerB = 2;
        this.frameIndex = 4;

        this.bobStep = 1;
        this.bobOffset = 0;
        this.phase = (byte) 0;
        this.slideStep = -1;
        this.slideActive = 1L;

        this.mode = 0;
        // Starting at the current time lets the first paint without graphics retry loading almost
        // at once.
        this.nextTickTime = System.currentTimeMillis();
    }

}

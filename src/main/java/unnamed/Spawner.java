/*
 * An enemy that picks its drawn body frame, kindB, from the current step on each update, and keeps
 * its own AnimatedSprite6 effects, which it updates and paints over the body. onSpawn stores a
 * target list and starts step 3, which in mode 0 runs an eight-tick attack: it spawns seeking
 * sprites, signals every target, then returns to step 0. setVelocity switches to step 5, which
 * adds one random effect per update, fifteen at most.
 */
package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class Spawner extends Enemy {

    /**
     * Effects owned by this enemy; update drops finished ones and sets cleared when none remain.
     */
    private Vector sprites;
    // attack animation frames, indexed by timer
    private byte[] frameBytes;
    private byte[] frameBytes2;
    /**
     * Fixed at construction; only mode 0 runs the attack in step 3 and empties the targets in step
     * 0.
     */
    private int mode;
    /**
     * Counts effects added in step 5 and is never reset here, so at most fifteen are ever added.
     */
    private byte cooldown;
    /**
     * Targets from onSpawn; the same Vector object is also handed to each SeekingSprite.
     */
    private Vector pending;

    public Spawner(int mode) {
        this.sprites = new Vector();
        // The attack uses frame 0 at timers 0 and 1 and frame 1 at timers 2 to 7.
        this.frameBytes = new byte[8];
        this.frameBytes[2] = (byte) 1;
        this.frameBytes[3] = (byte) 1;
        this.frameBytes[4] = (byte) 1;
        this.frameBytes[5] = (byte) 1;
        this.frameBytes[6] = (byte) 1;
        this.frameBytes[7] = (byte) 1;
        this.frameBytes2 = new byte[6];
        this.frameBytes2[3] = (byte) 1;
        this.frameBytes2[4] = (byte) 1;
        this.frameBytes2[5] = (byte) 1;
        this.cooldown = (byte) 0;
        this.pending = new Vector();
        this.mode = mode;
    }

    public final void paint(Graphics g) {
        // When hidden, only the overlay below is drawn.
        if (!this.hidden) {
            if (Lookup.entries[this.typeIndex] != null && Lookup.entries[this.typeIndex].image != null) {
                if (this.backEntries != null) {
                    for (int i = 0; i < this.backEntries.size(); ++i) {
                        ((AnimatedSprite3) this.backEntries.elementAt(i)).drawFrame(g, this.idX, this.idY);
                    }
                }

                // Frames are stacked vertically, so row kindB starts at kindB * height; the frame
                // sits bottom-centred on (idX, idY), e.g. width 40 puts its left edge at idX - 20.
                g.drawRegion(Lookup.entries[this.typeIndex].image, 0, this.kindB * Lookup.entries[this.typeIndex].height, Lookup.entries[this.typeIndex].width, Lookup.entries[this.typeIndex].height, 0, this.idX - Lookup.entries[this.typeIndex].width / 2, this.idY - Lookup.entries[this.typeIndex].height, 0);
                if (this.frontEntries != null) {
                    for (int i = 0; i < this.frontEntries.size(); ++i) {
                        ((AnimatedSprite3) this.frontEntries.elementAt(i)).drawFrame(g, this.idX, this.idY);
                    }
                }
            }

            int count = this.sprites.size();

            for (int i = 0; i < count; ++i) {
                AnimatedSprite6 sprite = (AnimatedSprite6) this.sprites.elementAt(i);
                sprite.paint(g);
            }
        }

        super.paintOverlay(g);
    }

    public final void drawAt(Graphics g, int x, int y) {
        try {
            if (Lookup.entries[this.typeIndex] == null || Lookup.entries[this.typeIndex].image == null) {
                return;
            }

            // Draws only the top 40 pixels of frame 0, at y 0, shifted left by offsetX.
            g.drawRegion(Lookup.entries[this.typeIndex].image, 0, 0 * Lookup.entries[this.typeIndex].height, Lookup.entries[this.typeIndex].width, 40, 0, x - Lookup.entries[this.typeIndex].offsetX, 0, 0);
            // Icons are 16 pixels wide in one row, so data[kindC] << 4 picks the column, e.g. 3
            // gives source x 48; anchor 20 is TOP | LEFT.
            g.drawRegion(Lookup.iconSheet, this.data[this.kindC] << 4, 0, 16, 16, 0, x - 15, 23, 20);
            return;
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Keeps a reference to the caller's Vector, not a copy, and restarts the attack from timer 0
     * with zero velocity.
     */
    public final void onSpawn(Vector pending, byte kind) {
        this.step = (byte) 3;
        this.pending = pending;
        int start;
        this.velocityY = (short) (start = 0);
        this.velocityX = (short) start;
        this.timer = (short) start;
    }

    public final boolean isActive() {
        // The XOR of constants is nonzero, so this always returns true.
        return ((90 ^ 66) ^ 10) != 0;
    }

    public final void update() {
        this.beginUpdate();

        for (int i = 0; i < this.sprites.size(); ++i) {
            AnimatedSprite6 sprite = (AnimatedSprite6) this.sprites.elementAt(i);
            EffectBase effect = sprite;
            sprite.update();
            if (effect.finished) {
                this.sprites.removeElement(effect);
                if (this.sprites.size() == 0) {
                    this.cleared = true;
                }
            }
        }

        switch (this.step) {
            case 0:
                // Returning to idle in mode 0 empties the target list, which is the caller's own
                // Vector.
                if (this.mode == 0) {
                    this.kindB = (byte) 0;
                    this.pending.removeAllElements();
                } else {
                    if (this.mode == 1) {
                        this.kindB = (byte) 0;
                    } else {
                        this.kindB = (byte) 0;
                    }
                }
                break;
            case 1:
            default:
                break;
            case 2:
                this.kindB = (byte) 0;
                break;
            case 3:
                if (this.mode == 0) {
                    this.timer += 1;
                    // With eight frames this fires at timer 3: one type-24 sprite above the body
                    // and ten seekers sharing the target list.
                    if (this.timer == this.frameBytes.length - 5) {
                        SpriteList.addSprite(this.idX - 3, this.idY - 30, 24);

                        for (int k = 0; k < 10; ++k) {
                            SpriteList.tempSprites.addElement(new SeekingSprite(this.idX - 5, this.idY - 70, this, this.pending));
                        }
                    }

                    // Timers 5, 6 and 7 each add a type-3 sprite higher up.
                    if (this.timer >= this.frameBytes.length - 3 && this.timer <= this.frameBytes.length - 1) {
                        SpriteList.addSprite(this.idX - 5, this.idY - 65, 3);
                    }

                    // At the last frame, timer 7, every remaining target is signalled with its own
                    // score.
                    if (this.timer == this.frameBytes.length - 1 && this.pending.size() > 0) {
                        for (int k = 0; k < this.pending.size(); ++k) {
                            ActorSprite target = (ActorSprite) this.pending.elementAt(k);
                            GameState.sharedState.sendSignal(this, target, 0, -65, 0, target.score, 2);
                        }
                    }

                    // The reset runs before the frame lookup, so timer 8 becomes 0 and the index
                    // stays within 0..7.
                    if (this.timer > this.frameBytes.length - 1) {
                        this.timer = (short) 0;
                        this.step = (byte) 0;
                    }

                    this.kindB = this.frameBytes[this.timer];
                } else {
                    this.kindB = (byte) 0;
                }
                break;
            case 4:
                this.kindB = (byte) 0;
                break;
            case 5:
                this.kindB = (byte) 0;
                // One effect per update until fifteen exist; nextInt() % 25 lies in -24..24 and %
                // 35 in -34..34 before GeometryUtil.abs.
                if (this.cooldown < 15) {
                    ++this.cooldown;
                    Random random = new Random(System.currentTimeMillis());
                    this.sprites.addElement(new AnimatedSprite6(this.idX - 12 + GeometryUtil.abs(random.nextInt() % 25), this.idY - 30 + GeometryUtil.abs(random.nextInt() % 35), 0));
                }
        }

        this.finishUpdate();
    }

    public final void init(BlockHeader header) {
        super.init(header);
    }

    public final void applyLayout() {
    }

    /**
     * Both arguments are ignored; calling this only moves the enemy to step 5, the effect burst.
     */
    public final void setVelocity(int vx, int vy) {
        this.step = (byte) 5;
    }

    public final void attach(Actor2 actor) {
        super.attach(actor);
    }
}

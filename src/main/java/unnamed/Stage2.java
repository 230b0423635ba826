/*
 * An enemy actor that cycles idle, walk and attack frame patterns and, in a burst phase, spawns up
 * to fifteen child sprites whose completion marks it done. update advances the child sprites, then
 * steps the phase chosen by the phase field between prepare() and finish(); paint draws the
 * current frame row kindB plus the children. onSpawn supplies the target list and attack mode that
 * the attack phase acts on when its pattern runs out, after which the actor returns to walking.
 * setVelocity switches to the burst phase instead of moving.
 */
package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class Stage2 extends Enemy {

    /**
     * Child AnimatedSprite6 instances added in phase 5; each is updated and painted every tick
     * until it reports finished.
     */
    private Vector sprites = new Vector();
    /**
     * Targets handed in by onSpawn; the Vector is stored as given, not copied.
     */
    private Vector items = new Vector();
    /**
     * Each pattern holds one row per frameWidth value; each entry is the image row drawn as kindB
     * for that tick.
     */
    private byte[][] walkPattern;
    private byte[][] attackPattern;
    private byte[][] idlePattern;
    /**
     * Counts children created in phase 5, capping them at 15 for the life of this actor.
     */
    private byte spawnCount;
    private byte mode;

    public Stage2() {
        walkPattern = new byte[][]{{1, 1, 1, 1, 2, 2, 2, 2}, {5, 5, 5, 5, 6, 6, 6, 6}, {1, 1, 1, 1, 2, 2, 2, 2}, {1, 1, 1, 1, 2, 2, 2, 2}};
        attackPattern = new byte[][]{{3, 3, 3, 3, 3, 3}, {7, 7, 7, 7, 7, 7}, {3, 3, 3, 3, 3, 3}, {3, 3, 3, 3, 3, 3}};
        idlePattern = new byte[][]{{0, 0, 0, 0, 0, 1, 1, 1, 1, 1}, {5, 5, 5, 5, 5, 6, 6, 6, 6, 6}, {0, 0, 0, 0, 0, 1, 1, 1, 1, 1}, {0, 0, 0, 0, 0, 1, 1, 1, 1, 1}, {0, 0, 0, 0, 0, 1, 1, 1, 1, 1}};
        spawnCount = 0;
    }

    /**
     * When baseY is set, only paintBase runs; otherwise the order is shadow, back overlays, body,
     * front overlays, then children, so each layer covers the one before.
     */
    public final void paint(Graphics canvas) {
        if (!baseY) {
            if (ImageBank.entries[typeIndex] != null && ImageBank.entries[typeIndex].image != null) {
                canvas.drawImage(ImageBank.shadowImage, idX, idY - 5, 3);
                if (backEntries != null) {
                    for (int i = 0; i < backEntries.size(); ++i) {
                        ((AnimatedSprite3) backEntries.elementAt(i)).drawFrame(canvas, idX, idY);
                    }
                }

                // direction 3 draws the frame mirrored
                canvas.drawRegion(ImageBank.entries[typeIndex].image, 0, kindB * ImageBank.entries[typeIndex].height, ImageBank.entries[typeIndex].width, ImageBank.entries[typeIndex].height, frameWidth == 3 ? 2 : 0, idX, idY, 33);
                if (frontEntries != null) {
                    for (int i = 0; i < frontEntries.size(); ++i) {
                        ((AnimatedSprite3) frontEntries.elementAt(i)).drawFrame(canvas, idX, idY);
                    }
                }
            }

            int count = sprites.size();

            for (int i = 0; i < count; ++i) {
                AnimatedSprite6 sprite;
                if ((sprite = (AnimatedSprite6) sprites.elementAt(i)) != null) {
                    sprite.paint(canvas);
                }
            }
        }

        super.paintBase(canvas);
    }

    /**
     * Draws the top half of the image followed by a 16x16 icon taken from column data[kindC] of
     * iconSheet, 16 pixels per step.
     */
    public final void drawAt(Graphics canvas, int x, int y) {
        try {
            if (ImageBank.entries[typeIndex] != null && ImageBank.entries[typeIndex].image != null) {
                canvas.drawRegion(ImageBank.entries[typeIndex].image, 0, 0, ImageBank.entries[typeIndex].width, ImageBank.entries[typeIndex].height / 2, 0, x - ImageBank.entries[typeIndex].offsetX, 0, 0);
                canvas.drawRegion(ImageBank.iconSheet, data[kindC] << 4, 0, 16, 16, 0, x - 15, 23, 20);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void applyLayout() {
    }

    public final void init(BlockHeader header) {
        super.init(header);
    }

    public final void bindHost(Actor2 host) {
        super.bindHost(host);
    }

    /**
     * The arguments are ignored; the call only switches to the burst phase.
     */
    public final void setVelocity(int dx, int dy) {
        this.phase = 5;
    }

    public final void update() {
        AnimatedSprite6 sprite;
        for (int i = 0; i < this.sprites.size(); ++i) {
            if ((sprite = (AnimatedSprite6) this.sprites.elementAt(i)) != null) {
                sprite.update();
                if (sprite.finished) {
                    this.sprites.removeElement(sprite);
                    // The actor counts as done only once a child has finished and the list is left
                    // empty.
                    if (this.sprites.size() == 0) {
                        this.done = true;
                    }
                }
            }
        }

        this.prepare();
        ActorSprite target;
        switch (this.phase) {
            case 0:
                ++this.timer;
                // Wraps the frame counter, e.g. for the 10-entry idle row timer goes 9 to 10,
                // resets to 0, and the cycle repeats.
                if (this.timer > this.idlePattern[this.frameWidth].length - 1) {
                    this.timer = 0;
                }

                this.kindB = this.idlePattern[this.frameWidth][this.timer];
                break;
            case 2:
                ++this.timer;
                if (this.timer > this.walkPattern[this.frameWidth].length - 1) {
                    this.timer = 0;
                }

                this.kindB = this.walkPattern[this.frameWidth][this.timer];
                if (!this.baseY) {
                    this.wander();
                }
                break;
            case 3:
                ++this.timer;
                // After onSpawn resets timer to 0, it reaches 3 and then 6, so five temporary
                // sprites are placed around the body twice per attack.
                if (this.timer % 3 == 0) {
                    SpriteList.addTempSprite(this.idX - 20, this.idY - 14, 30);
                    SpriteList.addTempSprite(this.idX + 20, this.idY - 14, 30);
                    SpriteList.addTempSprite(this.idX - 20, this.idY - 4, 30);
                    SpriteList.addTempSprite(this.idX + 20, this.idY - 4, 30);
                    SpriteList.addTempSprite(this.idX, this.idY + 4, 30);
                }

                // attack animation finished: apply its effect to the targets
                if (this.timer > this.attackPattern[this.frameWidth].length - 1) {
                    this.timer = 0;
                    // Mode 0 sends signal 4/52 to every target, mode 1 applies nothing, and any
                    // other mode steps each target and shows its earlier score with a cloud of 15
                    // effects.
                    if (this.mode == 0) {
                        for (int i = 0; i < this.items.size(); ++i) {
                            target = (ActorSprite) this.items.elementAt(i);
                            GameState.sharedState.sendSignal(this, target, 4, 52);
                        }
                    } else if (this.mode != 1) {
                        for (int i = 0; i < this.items.size(); ++i) {
                            if ((target = (ActorSprite) this.items.elementAt(i)) != null) {
                                // The score is read before step() so that the shown number is the
                                // value before the step.
                                int value = target.score;
                                target.step();
                                GameState.sharedState.sendSignal(new StringBuffer(StringCodec.decode("")).append(value).toString(), 0, target.idX, target.idY + target.height - 15, 1, -2);

                                for (int j = 0; j < 15; ++j) {
                                    SpriteList.addEffect(target.idX - 12 + GeometryUtil.abs(ActorSprite.rng.nextInt() % 25), target.idY - 30 + GeometryUtil.abs(ActorSprite.rng.nextInt() % 35), 33);
                                }
                            }
                        }
                    }

                    this.phase = 2;
                }

                this.kindB = this.attackPattern[this.frameWidth][this.timer];
                break;
            case 4:
                if (this.frameWidth != 1) {
                    this.kindB = 3;
                } else {
                    this.kindB = 7;
                }
                break;
            case 5:
                this.kindB = 3;
                if (this.spawnCount < 15) {
                    ++this.spawnCount;
                    Random random = new Random(System.currentTimeMillis());
                    // abs(nextInt() % 25) is 0..24, so x lands in idX-12..idX+12; likewise y lands
                    // in idY-30..idY+4.
                    this.sprites.addElement(new AnimatedSprite6(this.idX - 12 + GeometryUtil.abs(random.nextInt() % 25), this.idY - 30 + GeometryUtil.abs(random.nextInt() % 35), 0));
                }
                break;
            default:
                break;
        }

        this.finish();
    }

    /**
     * Starts the attack phase from its first frame with the actor held still; mode is read only
     * when the attack pattern ends.
     */
    public final void onSpawn(Vector targets, byte mode) {
        this.items = targets;
        this.phase = 3;
        this.timer = this.velocityY = this.velocityX = 0;
        this.mode = mode;
    }
}

/*
 * Picks a sprite-sheet row each tick from a per-direction frame sequence chosen by actionState,
 * and runs a timed attack against the targets passed to onSpawn. update advances the shared timer
 * through the current sequence and writes the frame into kindB. paint then draws that row from the
 * ImageBank sheet between the back and front layers, with the effect sprites on top. onSpawn must
 * run before state 3 so that items, mode and owner are set, and a finished attack drops back to
 * state 2. setVelocity enters state 5, where update adds up to 15 randomly placed effect sprites,
 * each removed once it reports finished.
 */
package unnamed;

import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Animated entity that plays per-direction frame sequences, hits its targets
 * during the attack animation and spawns effect sprites while in state 5.
 */
public final class StageScreen extends Enemy {
    // Active effect sprites owned by this entity
    private Vector effects = new Vector();
    // Targets handed over by onSpawn
    private Vector items = new Vector();
    /**
     * Walk sequences for state 2: each direction shows two sheet rows for four ticks each.
     */
    private byte[][] walkFrames;
    /**
     * Attack sequences indexed as [mode][direction], 16 ticks each; the two mode sets hold
     * identical values.
     */
    private byte[][][] animFrames;
    /**
     * Idle sequences for state 4, one row held for three ticks.
     */
    private byte[][] idleFrames;
    /**
     * Sequences for state 0: two rows for five ticks each, so the timer cycles 0 to 9.
     */
    private byte[][] frames;
    // Number of effect sprites spawned so far in state 5
    private byte spawnTimer;
    /**
     * Attack kind from onSpawn: 0 strikes every target, 1 fires a SeekingShot from owner, 2 plays
     * set 0 with no hit action.
     */
    private byte mode;

    static {
        // Runs once at class load; the created image is not kept, and a load failure is only
        // printed.
        try {
            Image.createImage(StringDecoder
                    .decryptString(""));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Directions 2 and 3 share the same rows because paint mirrors direction 3.
     */
    public StageScreen() {
        // Frame sequences, indexed by facing direction
        this.walkFrames = new byte[4][];
        this.walkFrames[0] = new byte[] {11, 11, 11, 11, 12, 12, 12, 12};
        this.walkFrames[1] = new byte[] {19, 19, 19, 19, 20, 20, 20, 20};
        this.walkFrames[2] = new byte[] {3, 3, 3, 3, 4, 4, 4, 4};
        this.walkFrames[3] = new byte[] {3, 3, 3, 3, 4, 4, 4, 4};

        // Attack sequences: one set per mode, each indexed by facing direction
        this.animFrames = new byte[2][][];
        byte[][] arrByte = new byte[4][];
        arrByte[0] = new byte[] {13, 13, 13, 13, 13, 13, 13, 13, 14, 14, 15, 15, 15, 15, 15, 15};
        arrByte[1] = new byte[] {21, 21, 21, 21, 21, 21, 21, 21, 22, 22, 23, 23, 23, 23, 23, 23};
        arrByte[2] = new byte[] {5, 5, 5, 5, 5, 5, 5, 5, 6, 6, 7, 7, 7, 7, 7, 7};
        arrByte[3] = new byte[] {5, 5, 5, 5, 5, 5, 5, 5, 6, 6, 7, 7, 7, 7, 7, 7};
        this.animFrames[0] = arrByte;
        arrByte = new byte[4][];
        arrByte[0] = new byte[] {13, 13, 13, 13, 13, 13, 13, 13, 14, 14, 15, 15, 15, 15, 15, 15};
        arrByte[1] = new byte[] {21, 21, 21, 21, 21, 21, 21, 21, 22, 22, 23, 23, 23, 23, 23, 23};
        arrByte[2] = new byte[] {5, 5, 5, 5, 5, 5, 5, 5, 6, 6, 7, 7, 7, 7, 7, 7};
        arrByte[3] = new byte[] {5, 5, 5, 5, 5, 5, 5, 5, 6, 6, 7, 7, 7, 7, 7, 7};
        this.animFrames[1] = arrByte;

        this.idleFrames = new byte[4][];
        this.idleFrames[0] = new byte[] {10, 10, 10};
        this.idleFrames[1] = new byte[] {18, 18, 18};
        this.idleFrames[2] = new byte[] {2, 2, 2};
        this.idleFrames[3] = new byte[] {2, 2, 2};

        this.frames = new byte[4][];
        this.frames[0] = new byte[] {8, 8, 8, 8, 8, 9, 9, 9, 9, 9};
        this.frames[1] = new byte[] {16, 16, 16, 16, 16, 17, 17, 17, 17, 17};
        this.frames[2] = new byte[] {0, 0, 0, 0, 0, 1, 1, 1, 1, 1};
        this.frames[3] = new byte[] {0, 0, 0, 0, 0, 1, 1, 1, 1, 1};
        this.spawnTimer = (byte) 0;
        this.mode = (byte) 0;
    }

    /**
     * Renders the sprite with its attached layers and active effects, then the base overlay.
     */
    public final void paint(Graphics g) {
        // With baseY set, the sprite, its layers and effects are all skipped, but paintBase still
        // runs.
        if (!this.baseY) {
            // Both the entry and its image must exist before width and height are read. Source y
            // is kindB times row height, e.g. kindB 5 with height 40 reads from y 200. Anchor 3
            // centres the frame on idX, idY-20.
            if (ImageBank.entries[this.typeIndex] != null && ImageBank.entries[this.typeIndex].image != null) {
                if (this.backEntries != null) {
                    for (int i = 0; i < this.backEntries.size(); i++) {
                        ((AnimatedSprite3) this.backEntries.elementAt(i)).drawFrame(g, this.idX, this.idY);
                    }
                }
                // Direction 3 is drawn mirrored
                g.drawRegion(ImageBank.entries[this.typeIndex].image, 0, this.kindB * ImageBank.entries[this.typeIndex].height,
                        ImageBank.entries[this.typeIndex].width,
                        ImageBank.entries[this.typeIndex].height,
                        this.frameWidth == 3 ? 2 : 0,
                        this.idX,
                        this.idY - 20,
                        3);
                // Front layers are drawn after the sprite so they overlap it.
                if (this.frontEntries != null) {
                    for (int i = 0; i < this.frontEntries.size(); i++) {
                        ((AnimatedSprite3) this.frontEntries.elementAt(i)).drawFrame(g, this.idX, this.idY);
                    }
                }
            }
            // Effects are painted last, in list order, so they appear above the sprite; null slots
            // are skipped.
            StageScreen stage = this;
            Graphics graphics = g;
            int cycle = stage.effects.size();
            for (int i = 0; i < cycle; i++) {
                AnimatedSprite6 sprite;
                if ((sprite = (AnimatedSprite6) stage.effects.elementAt(i)) != null) {
                    sprite.paint(graphics);
                }
            }
        }
        paintBase(g);
    }

    /**
     * Draws frame 8 of the sprite and its status icon at the given x position.
     */
    public final void drawAt(Graphics g, int x, int y) {
        // Any exception, such as a data or kindC index out of range, ends the draw silently.
        try {
            if (ImageBank.entries[this.typeIndex] == null || ImageBank.entries[this.typeIndex].image == null) {
                return;
            }
            // Copies a 35-pixel-high strip starting at sheet row 8 to fixed y -5, top-left
            // anchored and shifted left by the entry's offsetX.
            g.drawRegion(
                    ImageBank.entries[this.typeIndex].image,
                    0,
                    8 * ImageBank.entries[this.typeIndex].height,
                    ImageBank.entries[this.typeIndex].width,
                    35,
                    0,
                    x - ImageBank.entries[this.typeIndex].offsetX,
                    -5,
                    0);

            // Icon column is data[kindC] times 16, so value 3 reads x 48; anchor 20 is top-left at
            // x-15, y 23.
            g.drawRegion(
                    ImageBank.iconSheet,
                    this.data[this.kindC] << 4,
                    0,
                    16,
                    16,
                    0,
                    x - 15,
                    23,
                    20);
            return;
        } catch (Exception e) {
            return;
        }
    }

    public final void update() {
        // Drive active effects, dropping any that report finished.
        for (int i = 0; i < this.effects.size(); i++) {
            AnimatedSprite6 sprite;
            if ((sprite = (AnimatedSprite6) this.effects.elementAt(i)) != null) {
                sprite.update();
                if (sprite.finished) {
                    this.effects.removeElement(sprite);
                    if (this.effects.size() == 0) {
                        this.effectsDone = true;
                    }
                }
            }
        }
        // Position is synced before the state switch and finishUpdate runs after it.
        this.syncPosition();
        // Looping states increment the timer first and wrap to 0 once it passes the last index.
        switch (this.actionState) {
            case 0:
                this.timer = (short) (this.timer + 1);
                if (this.timer > this.frames[this.frameWidth].length - 1) {
                    this.timer = (short) 0;
                }
                this.kindB = this.frames[this.frameWidth][this.timer];
                break;
            case 2: {
                this.timer = (short) (this.timer + 1);
                if (this.timer > this.walkFrames[this.frameWidth].length - 1) {
                    this.timer = (short) 0;
                }
                this.kindB = this.walkFrames[this.frameWidth][this.timer];
                // Movement happens only while baseY is clear; the walk animation runs either way.
                if (!this.baseY) {
                    this.wander();
                }
                break;
            }
            case 3: {
                this.timer = (short) (this.timer + 1);
                // Mode 2 reuses the first attack set
                if (this.timer == this.animFrames[this.mode == 2 ? 0 : (int) this.mode][this.frameWidth].length - 7) {
                    if (this.mode == 0) {
                        // Each target receives three effects, at (-20,-50), (0,-30) and (-20,-10)
                        // from this sprite, carrying its score, then is released.
                        for (int i = 0; i < this.items.size(); i++) {
                            ActorSprite sprite = (ActorSprite) this.items.elementAt(i);
                            GameScreen3.addEffect(7, this, sprite, this.idX - 20, this.idY - 50, sprite.score, (byte) 2, 8);
                            GameScreen3.addEffect(7, this, sprite, this.idX, this.idY - 30, sprite.score, (byte) 2, 8);
                            GameScreen3.addEffect(7, this, sprite, this.idX - 20, this.idY - 10, sprite.score, (byte) 2, 8);
                            sprite.release();
                        }
                    } else if (this.mode == 1) {
                        // Sets the shared status, adds a SeekingShot to the global sprite list,
                        // and sends owner's score as text unless it is 0 or 2000000.
                        GameState.sharedState.status = 20;
                        SpriteList.sprites.addElement(new SeekingShot(this.owner, this.idX, this.idY, true));
                        if (this.owner.score != 0 && this.owner.score != 2000000) {
                            GameState.sharedState.sendSignal(new StringBuffer(StringDecoder
                                    .decryptString("")).append(this.owner.score).toString(), 0, this.owner.idX, this.owner.idY - 15, -1, -2);
                        }
                    }
                }
                // At timer 16 the attack ends and walking resumes; kindB keeps the last attack
                // frame for that tick.
                if (this.timer > this.animFrames[this.mode == 2 ? 0 : (int) this.mode][this.frameWidth].length - 1) {
                    this.timer = (short) 0;
                    this.actionState = (byte) 2;
                } else {
                    this.kindB = this.animFrames[this.mode == 2 ? 0 : (int) this.mode][this.frameWidth][this.timer];
                }
                break;
            }
            case 4: {
                this.timer = (short) (this.timer + 1);
                // Same wrap-around scheme as the other looping states.
                if (this.timer > this.idleFrames[this.frameWidth].length - 1) {
                    this.timer = (short) 0;
                }
                this.kindB = this.idleFrames[this.frameWidth][this.timer];
                break;
            }
            case 5: {
                // State 5 always shows sheet row 0 and never changes actionState here.
                this.kindB = (byte) 0;
                StageScreen stage = this;
                // Once 15 effects have been spawned, later ticks add nothing.
                if (stage.spawnTimer >= 15) {
                    break;
                }
                stage.spawnTimer = (byte) (stage.spawnTimer + 1);
                // A fresh Random is seeded from the clock on every tick. nextInt() % 25 gives -24
                // to 24 before GeometryUtil.abs, and % 35 gives -34 to 34.
                Random rand = new Random(System.currentTimeMillis());
                AnimatedSprite6 effect = new AnimatedSprite6(
                        stage.idX - 12
                        + GeometryUtil.abs(rand.nextInt() % 25),
                        stage.idY - 30
                        + GeometryUtil.abs(rand.nextInt() % 35),
                        0);
                stage.effects.addElement(effect);
                break;
            }
            default:
                break;
        }
        // Runs for every state, including after the state-5 early break.
        this.finishUpdate();
    }

    /**
     * Layout needs no work for this entity.
     */
    public final void applyLayout() {
    }

    public final void attach(Actor2 effect) {
        super.attach(effect);
    }

    /**
     * Enters state 5, the effect-spawning state, whatever x and y are.
     */
    public final void setVelocity(int x, int y) {
        this.actionState = (byte) 5;
    }

    /**
     * Starts the attack animation against the given targets.
     */
    public final void onSpawn(Vector items, byte count) {
        // The caller's Vector is stored as given, not copied. Clearing the velocity and timer
        // starts the attack at frame 0.
        this.items = items;
        this.actionState = (byte) 3;
        this.velocityY = this.velocityX = this.timer = (short) 0;
        this.mode = count;
        // Vector.elementAt throws on an empty list, so mode 1 needs at least one target.
        if (count == 1) {
            this.owner = (ActorSprite) items.elementAt(0);
        }
    }

    /**
     * Header handling is left entirely to Enemy.
     */
    public final void init(BlockHeader header) {
        super.init(header);
    }
}

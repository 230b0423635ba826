/*
 * Draws a homing projectile that starts near a launching actor and moves toward a target actor.
 * Each update it re-aims at the target, moves a fixed step and drops trail sprites. On first
 * contact with the target's box it fires effects chosen by kind and switches to an impact
 * animation. When that animation finishes, the sprite removes itself from
 * GameState.sharedState.activeSprites and GameScreen3.globalObjects. The constructor also picks
 * the flying frame row from the launch direction and may add a TileSprite2 effect at the target to
 * SpriteList.sprites.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class MonsterSprite
extends Screen {
    private int speed;
    private int dx;
    private int dy;
    private int angle;
    private int posX;
    private int posY;
    private int kind;
    private int offsetX;
    private int offsetY;
    private int anchorX;
    private int anchorY;
    private int size;
    private ActorSprite target;
    private int frame;
    /**
     * Height in pixels of one source frame, which paint passes as the region height.
     */
    private int frameHeight;
    private TileSprite2 effect;
    /**
     * Frame index of the impact animation, counted only while stunned.
     */
    private int timer;
    /**
     * Becomes true on the first hit; from then on paint draws the impact animation at the anchor
     * instead of the flying image.
     */
    private boolean stunned;

    public MonsterSprite(ActorSprite actor, ActorSprite target, int kind) {
        this.kind = kind;
        this.target = target;
        this.posX = actor.idX;
        this.posY = actor.idY - (165 ^ 0x93);
        this.anchorX = target.idX;
        this.anchorY = target.idY;
        // Aims at the target's vertical middle, half its height above idY. The first dx/dy come
        // from this start point, before posX/posY are moved below.
        this.angle = GeometryUtil.atan2Degrees(this.posX - target.idX, target.idY - (target.height >> (175 ^ 0xAE)) - this.posY);
        this.speed = 13 ^ 0x15;
        this.dx = this.speed * GeometryUtil.cosine(this.angle) >> (161 ^ 0xAB);
        this.dy = this.speed * GeometryUtil.sine(this.angle) >> (43 ^ 0x21);
        this.size = target.height;
        if (kind < (88 ^ 0x5E)) {
            this.effect = new TileSprite2(this.anchorX, this.anchorY, kind == (167 ^ 0xA4) ? 168 ^ 0xA9 : 67 ^ 0x43, 53 ^ 0x35, 44 ^ 0x2C, 176 ^ 0xB0, (33 ^ 0x21) != 0, (144 ^ 0x90) != 0);
            SpriteList.sprites.addElement(this.effect);
        }
        // The start position is set again after the aim is computed, so the launch point differs
        // from the one used for the first angle.
        this.posY = actor.idY - (117 ^ 0x6A);
        // The actor's pending value shifts the launch point to the left or right of the actor; any
        // other value keeps it at idX.
        if (actor.pending == (154 ^ 0x98)) {
            this.posX = actor.idX - (73 ^ 0x57);
        } else if (actor.pending == (31 ^ 0x1C)) {
            this.posX = actor.idX + (134 ^ 0x98);
        }
        // The direction to the target is sorted into a band, and that band picks both the frame
        // row and the frame height from FrameTable.
        int index = FrameTable.bandOf(GeometryUtil.atan2Degrees(target.idX - this.posX, -(target.idY + (target.height >> (177 ^ 0xB0)) - this.posY)));
        this.frame = FrameTable.rows[index];
        this.frameHeight = FrameTable.widths[index];
    }

    public final void paint(Graphics graphics) {
        if (!this.stunned) {
            // Some kinds have no flying image and draw nothing until they hit.
            if (ImageBank.getImage(this.kind) == null || this.kind == (84 ^ 0x52) || this.kind == (61 ^ 0x3A)) return;
            graphics.drawRegion(ImageBank.getImage(this.kind), 188 ^ 0xBC, this.frame * FrameTable.frameData[42 ^ 0x2B][this.kind], FrameTable.frameData[77 ^ 0x4D][this.kind], FrameTable.frameData[192 ^ 0xC1][this.kind], this.frameHeight, this.posX, this.posY, 36 ^ 0x27);
            return;
        }
        if (ImageBank.getImage(32 ^ 6) == null) return;
        // The source region steps down one frame height per timer step.
        graphics.drawRegion(ImageBank.getImage(71 ^ 0x61), 5 ^ 5, this.timer * (162 ^ 0xB9), 87 ^ 0x4C, 85 ^ 0x4E, 167 ^ 0xA7, this.anchorX, this.anchorY, 34 ^ 3);
    }

    public final void drawLayer(int x, int y, int width, int height, byte flags, ActorSprite stateReference, ActorSprite actor) {
    }

    public final void setState(int state) {
    }

    public final void update() {
        // With no target, the sprite keeps homing on the last stored anchor.
        if (this.target != null) {
            this.anchorX = this.target.idX;
            this.anchorY = this.target.idY;
        }
        // Direction is recomputed every update while speed stays the same, so the sprite follows a
        // moving target.
        this.offsetX = this.anchorX - this.posX;
        this.offsetY = this.anchorY - (this.size >> (153 ^ 0x98)) - this.posY;
        this.angle = GeometryUtil.atan2Degrees(this.offsetX, this.offsetY);
        this.dx = this.speed * GeometryUtil.cosine(this.angle) >> (117 ^ 0x7F);
        this.dy = this.speed * GeometryUtil.sine(this.angle) >> (55 ^ 0x3D);
        this.posX += this.dx;
        this.posY += this.dy;
        if (!this.stunned) {
            if (this.kind < (7 ^ 1)) {
                SpriteList.addSprite(this.posX, this.posY, this.kind == (141 ^ 0x8E) ? 162 ^ 0xAA : 38 ^ 0x20);
            } else if (this.kind == (102 ^ 0x60)) {
                SpriteList.addSprite(this.posX, this.posY, 181 ^ 0x9B);
            }
        }
        // Tests the sprite's fixed box against a box centred on the anchor whose size scales with
        // the target's height.
        if (ImageBank.overlaps(this.posX - (108 ^ 0x78), this.posX + (189 ^ 0xA9), this.anchorX - this.size / (70 ^ 0x44), this.anchorX + this.size / (54 ^ 0x34), this.posY - (70 ^ 0x52), this.posY + (157 ^ 0x89), this.anchorY - this.size / (78 ^ 0x4C), this.anchorY + this.size / (163 ^ 0xA1))) {
            // Effects run only on the first overlap, because stunned is set right after.
            if (!this.stunned) {
                if (this.kind == (180 ^ 0xB7)) {
                    spawnEmitter(this.target, 75 ^ 0x4B, 146 ^ 0x92, 106 ^ 0x78);
                    spawnEmitter(this.target, 183 ^ 0xB6, 91 ^ 0x5B, 100 ^ 0x7C);
                    spawnEmitter(this.target, 24 ^ 0x1A, 71 ^ 0x47, 173 ^ 0xB1);
                    spawnEmitter(this.target, 19 ^ 16, 136 ^ 0x88, 36 ^ 4);
                } else if (this.kind < (197 ^ 0xC3)) {
                    SpriteList.addSprite(this.anchorX, this.anchorY - (27 ^ 0x11), 6 ^ 0x18);
                    // Each removal is guarded by contains, so an already removed sprite is
                    // skipped.
                    if (GameState.sharedState.activeSprites.contains(this)) {
                        GameState.sharedState.activeSprites.removeElement(this);
                    }
                    if (GameScreen3.globalObjects.contains(this)) {
                        GameScreen3.globalObjects.removeElement(this);
                    }
                    this.target.applyLayout();
                    spawnEmitter(this.target, 56 ^ 0x38, 124 ^ 0x7D, 136 ^ 0xA0);
                    spawnEmitter(this.target, 130 ^ 0x83, 148 ^ 0x95, 45 ^ 5);
                    spawnEmitter(this.target, 56 ^ 0x3A, 96 ^ 0x61, 190 ^ 0x96);
                    spawnEmitter(this.target, 42 ^ 0x29, 85 ^ 0x54, 189 ^ 0x95);
                } else if (this.kind == (28 ^ 0x1A)) {
                    if (GameState.sharedState.activeSprites.contains(this)) {
                        GameState.sharedState.activeSprites.removeElement(this);
                    }
                    if (GameScreen3.globalObjects.contains(this)) {
                        GameScreen3.globalObjects.removeElement(this);
                    }
                    this.target.applyLayout();
                }
            }
            // Stays set on later overlaps, so the impact animation carries on.
            this.stunned = (52 ^ 0x35) != 0;
        }
        // The timer advances only on some GameState ticks, which slows the impact animation.
        if (this.stunned && GameState.tick % (3 ^ 1) == 0) {
            this.timer += 76 ^ 0x4D;
            // After the last impact frame the sprite leaves both lists and resets its state.
            if (this.timer > (7 ^ 3)) {
                if (GameState.sharedState.activeSprites.contains(this)) {
                    GameState.sharedState.activeSprites.removeElement(this);
                }
                if (GameScreen3.globalObjects.contains(this)) {
                    GameScreen3.globalObjects.removeElement(this);
                }
                this.stunned = (120 ^ 0x78) != 0;
                this.timer = 164 ^ 0xA4;
            }
        }
    }

    // Queues a particle emitter attached to the given actor.
    private static void spawnEmitter(ActorSprite actor, int x, int y, int z) {
        // Emitters go to SpriteList.tempSprites, not to the main sprite list.
        ParticleEmitter temp = new ParticleEmitter(actor, x, y, z);
        SpriteList.tempSprites.addElement(temp);
    }
}

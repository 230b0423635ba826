/*
 * Moves an effect in straight steps from a start point to an actor and fires hit effects there
 * when it arrives. drawLayer must run first: it fills the path arrays and uses bandOf over the
 * degree thresholds to pick a frame row and a transform for the direction. Each update call
 * advances one point, and paint draws the image for type at the current point. On arrival, update
 * sends text signals, notifies an Enemy target and spawns sprites. The static tables are also
 * published under several alias names.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class FrameTable extends Screen {
    /**
     * Indexed by the effect type, so each type from 0 to 19 has its own frame size.
     */
    public static final byte[][] frameData = {
        {16, 24, 36, 24, 24, 36, 17, 28, 28, 73, 32, 14, 21, 56, 56, 42, 46, 24, 29, 32},
        {16, 24, 36, 24, 24, 36, 17, 28, 28, 73, 32, 13, 16, 54, 54, 41, 50, 24, 28, 32}
    };
    /**
     * Holds a transform for each direction band, passed to drawRegion. Its 16 entries cover every
     * index from 0 to 15 that bandOf can return.
     */
    public static final int[] widths = {0, 0, 0, 7, 6, 6, 6, 2, 2, 3, 3, 4, 5, 5, 5, 1};
    /**
     * bandOf returns at most 15, so only the first 16 of these 25 entries are ever read.
     */
    public static final byte[] rows = {0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0};
    /**
     * Entry 0 stays 0, which gives 17 bands. The last band, 345 to 370, is folded back into band
     * 0.
     */
    private static int[] thresholds;
    private ActorSprite actor;
    public byte effectType;
    private int[] xs;
    private int[] ys;
    private int frameRow;
    private int frameWidth;
    /**
     * Index into xs and ys of the point being drawn; it is clamped at xs.length once the path is
     * done.
     */
    private int step;
    /**
     * Frame row for types 16 and 18; update cycles it 0 to 3 for type 18 only.
     */
    private byte frameCol;
    private int type;
    private int angleIndex;
    private int signal;
    private byte kind;

    // Boundaries of the direction bands, in degrees
    static {
        int[] table = new int[18];
        table[1] = 15;
        table[2] = 37;
        table[3] = 52;
        table[4] = 75;
        table[5] = 105;
        table[6] = 127;
        table[7] = 142;
        table[8] = 165;
        table[9] = 195;
        table[10] = 217;
        table[11] = 232;
        table[12] = 255;
        table[13] = 285;
        table[14] = 307;
        table[15] = 322;
        table[16] = 345;
        table[17] = 370;
        thresholds = table;
    }

    // The frame sizes by image id under the name AnimatedSprite8 uses: [0] widths, [1] heights.
    public static final byte[][] dims = frameData;

    public FrameTable(int type) {
        // -1 means no AnimatedSprite5 is spawned on arrival.
        this.effectType = -1;
        this.type = type;
    }

    public final void setState(int state) {
    }

    public final void paint(Graphics graphics) {
        Image image;
        if ((image = ImageBank.getImage(this.type)) != null) {
            // These two types take their row from frameCol and draw untransformed; every other
            // type uses the direction row and transform.
            if (this.type == 18 || this.type == 16) {
                graphics.drawRegion(image, 0, (this.frameCol) * frameData[1][this.type], frameData[0][this.type], frameData[1][this.type], 0, this.xs[this.step], this.ys[this.step], 3);
                return;
            }
            // The source region is one frame tall, starting at frameRow times the frame height.
            // Anchor 3 is HCENTER|VCENTER, so the frame is centred on the point.
            graphics.drawRegion(image, 0, (this.frameRow) * frameData[1][this.type], frameData[0][this.type], frameData[1][this.type], this.frameWidth, this.xs[this.step], this.ys[this.step], 3);
        }
    }

    public final void drawLayer(int mode, int x, int y, int signalValue, byte kindValue, ActorSprite owner, ActorSprite actor) {
        this.kind = kindValue;
        this.actor = actor;
        this.signal = signalValue;
        int pad = 0;
        int pad2 = 0;
        // The target is the actor's idX and idY plus height; modes 7 and 8 shift it.
        int dx = actor.idX - x;
        int dy = actor.idY + actor.height - y;

        if (mode == 7) {
            dx = (actor.idX + 10) - x;
            dy = actor.idY + actor.height - y;
        } else if (mode == 8) {
            dx = (actor.idX - 10) - x;
            dy = (actor.idY - 10) + actor.height - y;
        }

        int segments;
        // The path gets one point per 20 pixels of Manhattan distance, with at least 2. For
        // example, dx 60 and dy -40 give 100/20 = 5 points.
        if ((segments = (GeometryUtil.abs(dx) + GeometryUtil.abs(dy)) / 20) < 2) {
            segments = 2;
        }

        this.xs = new int[segments];
        this.ys = new int[segments];
        // The first point is left at its default value
        for (int s = 1; s < segments; s++) {
            // s*dx is computed before the division and truncates toward zero. With x 0 and dx 60
            // over 5 points this gives 12, 24, 36 and 48, so the target itself is never reached.
            this.xs[s] = x + s * dx / segments;
            this.ys[s] = y + s * dy / segments;
        }
        this.angleIndex = bandOf(GeometryUtil.atan2Degrees(dx, -dy));
        this.frameRow = rows[this.angleIndex];
        this.frameWidth = widths[this.angleIndex];
    }

    // Maps an angle to the index of the band that contains it
    public static int bandOf(int value) {
        for (int idx = 0; idx < thresholds.length - 1; idx++) {
            // Both bounds are inclusive, so a boundary value such as 15 matches the lower band
            // first. Values below 0 or above 370 fall through and give 0.
            if (value >= thresholds[idx] && value <= thresholds[idx + 1]) {
                // A band of 345 to 370 wraps to band 0, the same as 0 to 15.
                if (idx >= 16) {
                    return 0;
                }
                return idx;
            }
        }
        return 0;
    }

    public final void update() {
        if (this.type == 18) {
            this.frameCol = (byte)((this.frameCol + 1) % 4);
        }
        this.step++;
        // Once the end is reached step stays at xs.length, so the arrival block runs on this call
        // and on every later one.
        if (this.step >= this.xs.length) {
            this.step = this.xs.length;
        }
        if (this.step == this.xs.length) {
            FrameTable self = this;
            // 0 and 2000000 mean no number is shown. Otherwise the value is appended to the
            // decoded text and shown 15 above the actor's idY plus height.
            if (self.signal != 0 && self.signal != 2000000) {
                GameState.sharedState.sendSignal(new StringBuffer(StringDecoder.text("")).append(self.signal).toString(), 0, self.actor.idX, self.actor.idY + self.actor.height - 15, 1, -2);
            }
            // A nonzero kind selects a message only while it is a valid index into
            // Message2.strings.
            if (self.kind != (byte)0 && self.kind < Message2.strings.length) {
                GameState.sharedState.sendSignal(Message2.strings[self.kind], 0, self.actor.idX, self.actor.idY + self.actor.height - 15, 2, -2);
            }
            self.actor.flashTimer = 2;
            // Actors of kind 1 are cast to Enemy. Kind 0 runs applyLayout and adds sprite 11; kind
            // 2 runs slideLeft and adds sprite 12.
            if (self.actor.kind == 1) {
                if (self.kind == (byte)0) {
                    ((Enemy)self.actor).applyLayout();
                    SpriteList.addSprite(self.actor.idX, self.actor.idY + self.actor.height - 10, 11);
                } else if (self.kind == (byte)2) {
                    ((Enemy)self.actor).slideLeft();
                    SpriteList.addSprite(self.actor.idX, self.actor.idY + self.actor.height - 10, 12);
                }
            }
            // Kind 1 skips every type-based spawn below and the extra effect.
            if (self.kind != (byte)1) {
                if (self.type == 1) {
                    SpriteList.addSprite(self.actor.idX, self.actor.idY + self.actor.height - 10, 9);
                }
                if (self.type == 2) {
                    SpriteList.addSprite(self.actor.idX - 10, self.actor.idY + self.actor.height, 16);
                    SpriteList.addSprite(self.actor.idX + 10, self.actor.idY + self.actor.height, 16);
                    SpriteList.addSprite(self.actor.idX, self.actor.idY + self.actor.height - 10, 16);
                    SpriteList.addSprite(self.actor.idX, self.actor.idY + self.actor.height - 10, 16);
                }
                if (self.type == 5) {
                    SpriteList.addSprite(self.actor.idX, self.actor.idY + self.actor.height - 10, 30);
                }
                if (self.type == 7) {
                    // Unlike the addSprite effects, this object goes into both tempSprites and
                    // sprites. It gets the direction transform as its last argument.
                    BurstEffect particle = new BurstEffect(self.actor.idX, self.actor.idY + self.actor.height, self.frameWidth);
                    SpriteList.tempSprites.addElement(particle);
                    SpriteList.sprites.addElement(particle);
                }
                if (self.type == 8) {
                    SpriteList.addSprite(self.actor.idX, self.actor.idY + self.actor.height - 10, 11);
                }
                if (self.type == 13) {
                    SpriteList.addSprite(self.actor.idX, self.actor.idY + self.actor.height - 10, 50);
                }
                if (self.type == 18) {
                    SpriteList.addSprite(self.actor.idX, self.actor.idY + self.actor.height - 10, 50);
                }
                if (self.effectType != (byte)-1) {
                    AnimatedSprite5 effect;
                    (effect = new AnimatedSprite5(self.actor.idX, self.actor.idY - self.actor.height / 2, self.effectType)).mode = self.effectType == 30 ? (byte)0 : (byte)1;
                    SpriteList.tempSprites.addElement(effect);
                }
            }
            self.visible = true;
            return;
        }
    }

    // The tables above under the names their other callers use: the frame sizes by image id ([0] widths,
    // [1] heights), and per direction band the frame (rows) and its transform (widths).
    public static final byte[][] cells = frameData;
    public static final byte[] labels2 = rows;
    public static final byte[] dxTable = rows;
    public static final int[] originY = widths;
    public static final int[] dyTable = widths;

    // bandOf under the names OrbitEffect and MissileSprite use.
    public static int frameIndex(int angle) {
        return bandOf(angle);
    }

    /**
     * Same lookup as bandOf, so 350 and 10 both give band 0.
     */
    public static int directionIndex(int angle) {
        return bandOf(angle);
    }

    // The same tables and bandOf under the names BulletSprite uses: the frame sizes by image id ([0] widths,
    // [1] heights), and per direction band the frame row and its transform.
    public static final byte[][] frameSizes = frameData;
    public static final byte[] frameRows = rows;
    public static final int[] frameTransforms = widths;

    /**
     * Returns from 0 to 15, which always indexes within frameRows and frameTransforms.
     */
    public static int angleToFrame(int angle) {
        return bandOf(angle);
    }
}

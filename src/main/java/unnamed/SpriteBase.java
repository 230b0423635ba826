/*
 * Static lookup tables and per-frame routines that drive a CharacterSprite through short animation
 * sequences keyed on its frameCounter. Each animate or update routine reads the counter, sets
 * animState and facing for the matching band, and spawns effect sprites through SpriteList at
 * offsets taken from the tables, indexed by phase or by the counter itself. When the counter hits
 * a terminal value, the routine zeroes cooldown, frameCounter and facing. None of these methods
 * advance frameCounter, so the caller has to step it between calls for a sequence to progress and
 * reach its reset. Subclasses override the empty hooks and share the tables through the public
 * alias fields.
 */
package unnamed;

import java.util.Random;
import java.util.Vector;

public abstract class SpriteBase {
    /**
     * Vertical offsets that updateFrame adds to the parent's position, indexed by parent.phase. It
     * is sized like deltaX, so the same phase values are valid for both.
     */
    private static byte[] deltaY;
    private static byte[] deltaX;
    /**
     * Public and not final, so reassigning it later would not change the alias fields below, which
     * captured the original array.
     */
    public static int[] intTable;
    /**
     * Per-phase offsets that animateSide uses as the centre point for its effect sprites.
     */
    private static byte[] frameOffsetX;
    private static byte[] frameOffsetY;
    /**
     * Per-frame offsets that animateUp indexes by frameCounter itself, not by phase, so the
     * counter must stay below the table length whenever those branches run.
     */
    private static byte[] arcY;
    private static byte[] arcX;
    /**
     * These tables are final, so the static block below is the only place they can be assigned.
     * Their contents stay mutable through every alias field.
     */
    protected static final byte[] maskD;
    protected static final byte[] maskC;
    protected static final byte[] maskB;
    protected static final byte[] maskA;

    static {
        // All tables are filled once at class load, before any subclass or alias field can read
        // them.
        int[] intValues = new int[0xbe ^ 0xb5];
        intValues[0xc3 ^ 0xc3] = 0x26 ^ 0x25;
        intValues[0xa8 ^ 0xa9] = 0x88 ^ 0x8b;
        intValues[0x6d ^ 0x6f] = 0x40 ^ 0x43;
        intValues[0x30 ^ 0x33] = 0x49 ^ 0x4a;
        intValues[0x60 ^ 0x64] = 0x6f ^ 0x6b;
        intValues[0xaa ^ 0xaf] = 0x41 ^ 0x45;
        intValues[0x7b ^ 0x7d] = 0x13 ^ 0x16;
        intValues[0x1f ^ 0x18] = 0x2c ^ 0x2a;
        intValues[2 ^ 0xa] = 0x29 ^ 0x2e;
        intValues[2 ^ 0xb] = 0xc7 ^ 0xcf;
        intValues[0x2e ^ 0x24] = 0x7d ^ 0x75;
        intTable = intValues;
        // Built four entries wide and filled slot by slot. Any slot not written keeps the default
        // zero.
        byte[] maskAValues = new byte[0xc8 ^ 0xcc];
        maskAValues[0x9e ^ 0x9e] = (byte) (0x97 ^ 0xffffff69);
        maskAValues[0x37 ^ 0x36] = (byte) (0xaa ^ 0xa8);
        maskAValues[0x5f ^ 0x5d] = (byte) (0x83 ^ 0x97);
        maskAValues[0x77 ^ 0x74] = (byte) (0x9b ^ 0xffffff77);
        maskA = maskAValues;
        byte[] maskBValues = new byte[0xae ^ 0xaa];
        maskBValues[0x31 ^ 0x31] = (byte) (0xc6 ^ 0xffffff24);
        maskBValues[0xa5 ^ 0xa4] = (byte) (0x6e ^ 0xffffff8c);
        maskBValues[0x8e ^ 0x8c] = (byte) (0x23 ^ 0xffffffc1);
        maskBValues[6 ^ 5] = (byte) (0x71 ^ 0xffffff93);
        maskB = maskBValues;
        byte[] maskCValues = new byte[0x99 ^ 0x9d];
        maskCValues[0x86 ^ 0x86] = (byte) (0x90 ^ 0xffffff6e);
        maskCValues[0x84 ^ 0x85] = (byte) (0x9a ^ 0x98);
        maskCValues[0x3c ^ 0x3e] = (byte) (0xf ^ 0xfffffff7);
        maskCValues[0x3a ^ 0x39] = (byte) (0x34 ^ 0x3c);
        maskC = maskCValues;
        byte[] maskDValues = new byte[0x10 ^ 0x14];
        maskDValues[0x2b ^ 0x2b] = (byte) (0x7c ^ 0xffffff8a);
        maskDValues[0x4c ^ 0x4d] = (byte) (0x12 ^ 0xfffffff0);
        maskDValues[0x15 ^ 0x17] = (byte) (0x42 ^ 0xffffffb4);
        maskDValues[0x59 ^ 0x5a] = (byte) (0x47 ^ 0xffffffb1);
        maskD = maskDValues;
        byte[] offsetXValues = new byte[0x1e ^ 0x1a];
        offsetXValues[0x18 ^ 0x18] = (byte) (0xb ^ 0xfffffff5);
        offsetXValues[0x35 ^ 0x34] = (byte) (0xa2 ^ 0xa0);
        offsetXValues[0x87 ^ 0x85] = (byte) (0x31 ^ 0xffffffc3);
        offsetXValues[0x71 ^ 0x72] = (byte) (0x3c ^ 0x32);
        frameOffsetX = offsetXValues;
        byte[] offsetYValues = new byte[0x16 ^ 0x12];
        offsetYValues[0xc3 ^ 0xc3] = (byte) (0x3f ^ 0xffffffc1);
        offsetYValues[0x53 ^ 0x52] = (byte) (0x46 ^ 0xffffffa2);
        offsetYValues[0xad ^ 0xaf] = (byte) (0xc5 ^ 0xffffff33);
        offsetYValues[0x32 ^ 0x31] = (byte) (0x17 ^ 0xffffffe1);
        frameOffsetY = offsetYValues;
        byte[] deltaXValues = new byte[0xc ^ 8];
        deltaXValues[0xc5 ^ 0xc5] = (byte) (0x86 ^ 0xffffff70);
        deltaXValues[0x3a ^ 0x3b] = (byte) (0x1b ^ 0x11);
        deltaXValues[0x1d ^ 0x1f] = (byte) (0x30 ^ 0x3a);
        deltaXValues[0x64 ^ 0x67] = (byte) (0x2f ^ 0xffffffd9);
        deltaX = deltaXValues;
        byte[] deltaYValues = new byte[0x24 ^ 0x20];
        deltaYValues[0x62 ^ 0x62] = (byte) (0xbc ^ 0xffffff5e);
        deltaYValues[0x11 ^ 0x10] = (byte) (0x3b ^ 0xffffffdd);
        deltaYValues[0x16 ^ 0x14] = (byte) (0x5a ^ 0xffffffb8);
        deltaYValues[0xc1 ^ 0xc2] = (byte) (0x35 ^ 0xffffffd7);
        deltaY = deltaYValues;
        // Only some slots of arcX are written here; the rest stay zero and give no offset.
        byte[] arcXValues = new byte[0xaa ^ 0xa2];
        arcXValues[0x43 ^ 0x43] = (byte) (0x80 ^ 0xffffff62);
        arcXValues[0x95 ^ 0x94] = (byte) (0x88 ^ 0xffffff79);
        arcXValues[0x1d ^ 0x1e] = (byte) (0x36 ^ 0x39);
        arcXValues[0x93 ^ 0x97] = (byte) (0x2a ^ 0x34);
        arcXValues[0xab ^ 0xae] = (byte) (0x41 ^ 0x4e);
        arcXValues[0xb2 ^ 0xb5] = (byte) (0x5a ^ 0xffffffab);
        arcX = arcXValues;
        // Slot zero is never written, so the first arc frame has no vertical offset.
        byte[] arcYValues = new byte[0x2d ^ 0x25];
        arcYValues[0x47 ^ 0x46] = (byte) (0xb1 ^ 0xbc);
        arcYValues[0x70 ^ 0x72] = (byte) (0x90 ^ 0x84);
        arcYValues[0x6b ^ 0x68] = (byte) (0x3b ^ 0x36);
        arcYValues[0x3d ^ 0x38] = (byte) (0x2d ^ 0xffffffde);
        arcYValues[0x43 ^ 0x45] = (byte) (0x16 ^ 0xfffffffa);
        arcYValues[0x63 ^ 0x64] = (byte) (0xb9 ^ 0xffffff4a);
        arcY = arcYValues;
    }

    // The same tables under the names the subclasses use.
    public static final byte[] dirX = maskC, dirY = maskD;
    /**
     * Each alias holds the same array reference as maskC or maskD, so a write through any of these
     * names is seen through all of them. These declarations come after the static block, so they
     * read the filled tables and not null.
     */
    public static final byte[] directionX = maskC, directionY = maskD;
    public static final byte[] dirOffsetX = maskC, dirOffsetY = maskD;
    public static final byte[] dirDx = maskC, dirDy = maskD;
    public static final byte[] offsetX = maskC, offsetY = maskD, labels = maskC;
    /**
     * baseX and baseY share maskA and maskB the same way.
     */
    public static final byte[] baseX = maskA, baseY = maskB;
    /**
     * These copy the reference that intTable held at class initialisation.
     */
    public static final int[] values = intTable, frameValues = intTable, stageValues = intTable, frameSteps = intTable;

    /**
     * Base behaviour for a subclass that has no sequence of its own. Without a menu target it
     * clears cooldown and frameCounter and sets facing to -1. It sets animState on every call,
     * with or without a target.
     */
    public void update(final CharacterSprite parent) {
        if (parent.menu == null) {
            parent.cooldown = (byte) (0xc8 ^ 0xc8);
            parent.frameCounter = (short) (0x6b ^ 0x6b);
            parent.facing = (short) -1;
        }
        parent.animState = (byte) (0x2e ^ 0x2a);
    }

    /**
     * Empty hook that subclasses override to react to an enemy.
     */
    public void onEnemy(final Enemy enemy) {
    }

    /**
     * Empty hooks for item lists. The base class ignores both vectors.
     */
    public void setItems(final Vector atr) {
    }

    public void replaceItems(final Vector aux) {
    }

    /**
     * Fixed height for the base class. Subclasses with other sizes override it.
     */
    public int getHeight() {
        return 0x20 ^ 0x21;
    }

    /**
     * Empty hook. The base class keeps no health.
     */
    public void setHealth(final int h) {
    }

    /**
     * The terminal counter value is checked first. It zeroes cooldown, frameCounter and facing and
     * returns without touching animState, so that value ends the sequence instead of drawing a
     * frame.
     */
    public static void updateFrame(final CharacterSprite parent, final int signal) {
        if (parent.frameCounter == (0x60 ^ 0x74)) {
            parent.cooldown = (byte) (0xbb ^ 0xbb);
            parent.frameCounter = (short) (0xaa ^ 0xaa);
            parent.facing = (short) (0xb6 ^ 0xb6);
            return;
        }
        // Each nested test picks out a group of listed counter values. Each group gets its own
        // fixed animState/facing pair and no effects, so any counter outside every group falls
        // through to the default branch below.
        if (parent.frameCounter != (0xb7 ^ 0xa6) && parent.frameCounter != (0x90 ^ 0x80) && parent.frameCounter != (0x90 ^ 0x82) && parent.frameCounter != (0xbf ^ 0xac)) {
            if (parent.frameCounter != (0xb1 ^ 0xbe) && parent.frameCounter != (0x2c ^ 0x22)) {
                if (parent.frameCounter != (0x14 ^ 0x19) && parent.frameCounter != (0xc8 ^ 0xc4)) {
                    parent.animState = (byte) (0x6c ^ 0x68);
                    parent.facing = (short) (0xa1 ^ 0xa5);
                    // Early in the sequence, three temp sprites are placed left, right and below
                    // the parent. Each offset is a constant minus frameCounter, so as the counter
                    // rises they close in on the parent's position.
                    if (parent.frameCounter < (0xa3 ^ 0xa5)) {
                        SpriteList.addTempSprite(parent.idX - ((0xba ^ 0xae) - parent.frameCounter), parent.idY - (0x4d ^ 0x49), 0x93 ^ 0x97);
                        SpriteList.addTempSprite(parent.idX + ((0xc1 ^ 0xd5) - parent.frameCounter), parent.idY - (0xab ^ 0xaf), 7 ^ 3);
                        SpriteList.addTempSprite(parent.idX, parent.idY - (0x3a ^ 0x3e) + ((0x87 ^ 0x93) - parent.frameCounter), 0xc3 ^ 0xc7);
                        // On the matching signal, this also sets a sound id and mirrors the
                        // closing effect around parent.menu with four sprites. It dereferences
                        // menu without a null check, so it needs a target present whenever this
                        // signal is passed.
                        if (signal == (0xbb ^ 0xba)) {
                            GameState.sharedState.sfxId = 0x23 ^ 0x37;
                            SpriteList.addTempSprite(parent.menu.idX - ((0x93 ^ 0x87) - parent.frameCounter), parent.menu.idY - (0x19 ^ 0x1d), 0x12 ^ 0x16);
                            SpriteList.addTempSprite(parent.menu.idX + ((0x38 ^ 0x2c) - parent.frameCounter), parent.menu.idY - (0x1a ^ 0x1e), 0xc7 ^ 0xc3);
                            SpriteList.addTempSprite(parent.menu.idX, parent.menu.idY - (0x75 ^ 0x71) - ((0x3f ^ 0x2b) - parent.frameCounter), 0x57 ^ 0x53);
                            SpriteList.addTempSprite(parent.menu.idX, parent.menu.idY - (0xc6 ^ 0xc2) + ((0x77 ^ 0x63) - parent.frameCounter), 0x27 ^ 0x23);
                        }
                    }
                    // A periodic sprite at the phase offset from deltaX/deltaY. phase must be a
                    // valid index into both tables.
                    if (parent.frameCounter % (0x6e ^ 0x6d) == 0) {
                        SpriteList.addSprite(parent.idX + deltaX[parent.phase], parent.idY + deltaY[parent.phase], 0x28 ^ 0x23);
                    }
                    return;
                }
                parent.animState = (byte) (0xbd ^ 0xb9);
                parent.facing = (short) (6 ^ 3);
                return;
            }
            parent.animState = (byte) (0x9b ^ 0x9e);
            parent.facing = (short) (0x7b ^ 0x7d);
            return;
        }
        parent.animState = (byte) (0x57 ^ 0x52);
        parent.facing = (short) (0x5f ^ 0x58);
    }

    /**
     * Runs updateFrame first, so the hit check below sees the counter after any reset updateFrame
     * may have applied. All of the remaining work happens only on the single counter value that
     * marks the hit.
     */
    public final void drawFrame(final CharacterSprite parent, final boolean grenades, final int iconIndex, final int signal) {
        updateFrame(parent, signal);
        if (parent.frameCounter == (0x4f ^ 0x42)) {
            // Seeded from the clock on each hit, so the jitter is different from one hit to the
            // next. Java's % keeps the sign of nextInt(), so the offset can be negative as well as
            // positive.
            final Random r = new Random(System.currentTimeMillis());
            int xPos = 0xe ^ 0xe;
            int yPos = 0x9a ^ 0x9a;
            if (grenades) {
                // the same random jitter is used for both axes
                final int offset = r.nextInt() % (0x82 ^ 0x96);
                yPos = offset;
                xPos = offset;
            }
            // Only one axis keeps the jitter. With grenades on and phase equal to either listed
            // value, X keeps it; in every other case Y keeps it. Without grenades both values are
            // already zero.
            if (parent.phase != 0 && parent.phase != (0x12 ^ 0x13) || !grenades) {
                xPos = 0x72 ^ 0x72;
            } else {
                yPos = 0xb9 ^ 0xb9;
            }
            if (parent.menu != null) {
                // When the target's kind matches, it is cast to Enemy, so a target of that kind
                // must be an Enemy or the cast throws ClassCastException. The dirty flag then
                // chooses between a layout refresh and a slide, each with its own impact sprite.
                if (parent.menu.kind == (0xb4 ^ 0xb5)) {
                    if (parent.dirty == 0) {
                        SpriteList.addSprite(parent.menu.idX + xPos, parent.menu.idY - (0x3d ^ 0x37) + yPos, 0x80 ^ 0x8b);
                        ((Enemy) parent.menu).applyLayout();
                    } else if (parent.dirty == (0x7b ^ 0x79)) {
                        SpriteList.addSprite(parent.menu.idX + xPos, parent.menu.idY - (0x56 ^ 0x5c) + yPos, 0xb8 ^ 0xb4);
                        ((Enemy) parent.menu).slideLeft();
                    }
                }
                // Every non-null target gets its flash timer set, whatever its kind.
                parent.menu.flashTimer = 0x85 ^ 0x87;
            }
            // The steps below all position effects on the target, so without one the hit ends
            // here.
            if (parent.menu == null) return;
            // With a zero signal, three burst sprites are placed left, right and above the target,
            // offset by the same jitter.
            if (signal == 0) {
                SpriteList.addTempSprite(parent.menu.idX - (0x57 ^ 0x5d) + xPos, parent.menu.idY - (0x49 ^ 0x50) + yPos, 0x75 ^ 0x7b);
                SpriteList.addTempSprite(parent.menu.idX + (0x89 ^ 0x83) + xPos, parent.menu.idY - (0xab ^ 0xb2) + yPos, 0x70 ^ 0x7e);
                SpriteList.addTempSprite(parent.menu.idX + xPos, parent.menu.idY - (0x48 ^ 0x51) - (0x6c ^ 0x66) + yPos, 0x8e ^ 0x80);
            }
            // Zero and 2000000 both suppress the number pop-up. Otherwise startX is divided by
            // iconIndex, which must be nonzero here because integer division by zero throws.
            if (parent.startX != 0 && parent.startX != 2000000) {
                GameState.sharedState.sendSignal(StringDecoder.decryptString("") + parent.startX / iconIndex, 0x99 ^ 0x99, parent.menu.idX, parent.menu.idY - (0x71 ^ 0x7e), -1, 0x4f ^ 0xffffffb1);
            }
            // dirty is used as an index into Message2.strings. The bounds test skips zero and any
            // value past the end, so an out-of-range flag shows no text.
            if (parent.dirty != 0 && parent.dirty < Message2.strings.length) {
                GameState.sharedState.sendSignal(Message2.strings[parent.dirty], 0x7d ^ 0x7d, parent.menu.idX, parent.menu.idY - (0x43 ^ 0x4c), 0xac ^ 0xae, 0x8f ^ 0xffffff71);
            }
        }
    }

    /**
     * Follows the same pattern as updateFrame: reset on the terminal value, fixed state pairs for
     * listed values, and effects in the default branch. The effects are centred on frameOffsetX/Y
     * for the current phase.
     */
    public static void animateSide(final CharacterSprite parent) {
        if (parent.frameCounter == (0x5b ^ 0x54)) {
            parent.cooldown = (byte) (0x25 ^ 0x25);
            parent.frameCounter = (short) (0xb2 ^ 0xb2);
            parent.facing = (short) (0x79 ^ 0x79);
            return;
        }
        if (parent.frameCounter != (0xbe ^ 0xb0) && parent.frameCounter != (0x41 ^ 0x4c)) {
            if (parent.frameCounter != (0xbd ^ 0xb1) && parent.frameCounter != (0x94 ^ 0x9f)) {
                if (parent.frameCounter != (0x8d ^ 0x87) && parent.frameCounter != (0x42 ^ 0x4b)) {
                    // Two separate cadences apply. One spawns a persistent sprite at the phase
                    // offset; the other spawns four temp sprites.
                    if (parent.frameCounter % (0x5b ^ 0x5e) == 0) {
                        SpriteList.addSprite(parent.idX + frameOffsetX[parent.phase], parent.idY + frameOffsetY[parent.phase], 0xa2 ^ 0xb2);
                    }
                    if (parent.frameCounter % (0x69 ^ 0x6e) == 0) {
                        // The four sprites are paired: one of each pair uses +(constant - counter)
                        // and the other -(constant) + counter on the same axis. As the counter
                        // grows, both sprites of a pair move toward the centre point from opposite
                        // sides.
                        SpriteList.addTempSprite(parent.idX + frameOffsetX[parent.phase] + (0x46 ^ 0x58) - parent.frameCounter, parent.idY + frameOffsetY[parent.phase], 0x23 ^ 0x32);
                        SpriteList.addTempSprite(parent.idX + frameOffsetX[parent.phase] - (0x14 ^ 0xa) + parent.frameCounter, parent.idY + frameOffsetY[parent.phase], 0xb0 ^ 0xa1);
                        SpriteList.addTempSprite(parent.idX + frameOffsetX[parent.phase], parent.idY + frameOffsetY[parent.phase] + (0xc4 ^ 0xda) - parent.frameCounter, 0xaf ^ 0xbe);
                        SpriteList.addTempSprite(parent.idX + frameOffsetX[parent.phase], parent.idY + frameOffsetY[parent.phase] - (0x63 ^ 0x7d) + parent.frameCounter, 0x17 ^ 6);
                    }
                    parent.animState = (byte) (0x8b ^ 0x8f);
                    parent.facing = (short) (0x54 ^ 0x50);
                    return;
                }
                parent.animState = (byte) (0xaa ^ 0xae);
                parent.facing = (short) (0x18 ^ 0x1d);
                return;
            }
            parent.animState = (byte) (0x2d ^ 0x28);
            parent.facing = (short) (0x3f ^ 0x39);
            return;
        }
        parent.animState = (byte) (0x60 ^ 0x65);
        parent.facing = (short) (0x64 ^ 0x63);
    }

    /**
     * The band check runs before the individual listed values, so any counter inside that band
     * takes its state pair even if it also equals a listed value.
     */
    public static void animateUp(final CharacterSprite parent) {
        if (parent.frameCounter == (0x7b ^ 0x6b)) {
            parent.cooldown = (byte) (0xb4 ^ 0xb4);
            parent.frameCounter = (short) (0x43 ^ 0x43);
            parent.facing = (short) (0x56 ^ 0x56);
            return;
        }
        if (parent.frameCounter >= (0x8f ^ 0x81) && parent.frameCounter < (0x38 ^ 0x28)) {
            parent.animState = (byte) (0xd ^ 8);
            parent.facing = (short) (0x84 ^ 0x83);
            return;
        }
        if (parent.frameCounter != (0x1f ^ 0x12) && parent.frameCounter != (0xab ^ 0xa7)) {
            if (parent.frameCounter != (0xa5 ^ 0xae) && parent.frameCounter != (0xb2 ^ 0xb8)) {
                // Along the arc, frameCounter indexes arcX/arcY. Earlier frames add persistent
                // sprites, later ones add temp sprites, and past the second bound none are
                // spawned.
                if (parent.frameCounter < (0x5b ^ 0x5f)) {
                    SpriteList.addSprite(parent.idX + arcX[parent.frameCounter], parent.idY - (0x59 ^ 0x53) + arcY[parent.frameCounter], 0xb0 ^ 0xbf);
                } else if (parent.frameCounter < (0x9f ^ 0x97)) {
                    SpriteList.addTempSprite(parent.idX + arcX[parent.frameCounter], parent.idY - (0x32 ^ 0x38) + arcY[parent.frameCounter], 0x5b ^ 0x54);
                }
                parent.animState = (byte) (0x2e ^ 0x2a);
                parent.facing = (short) (0x59 ^ 0x5d);
                return;
            }
            parent.animState = (byte) (0x15 ^ 0x11);
            parent.facing = (short) (0x2b ^ 0x2e);
            return;
        }
        parent.animState = (byte) (0x87 ^ 0x82);
        parent.facing = (short) (0x5e ^ 0x58);
    }

    /**
     * Has the same reset and state mapping as the other routines but spawns no sprites, so it only
     * changes animState and facing.
     */
    public static void animateDown(final CharacterSprite parent) {
        if (parent.frameCounter == (0x31 ^ 0x39)) {
            parent.cooldown = (byte) (0x66 ^ 0x66);
            parent.frameCounter = (short) (0x47 ^ 0x47);
            parent.facing = (short) (0x92 ^ 0x92);
            return;
        }
        if (parent.frameCounter >= (0x10 ^ 0x16) && parent.frameCounter < (0x4c ^ 0x44)) {
            parent.animState = (byte) (7 ^ 2);
            parent.facing = (short) (0x79 ^ 0x7e);
            return;
        }
        if (parent.frameCounter != (0x50 ^ 0x55) && parent.frameCounter != (0xb ^ 0xf)) {
            if (parent.frameCounter != (0x92 ^ 0x91) && parent.frameCounter != (0x56 ^ 0x54)) {
                parent.animState = (byte) (0xb8 ^ 0xbc);
                parent.facing = (short) (0x45 ^ 0x41);
                return;
            }
            parent.animState = (byte) (0x5e ^ 0x5a);
            parent.facing = (short) (0x39 ^ 0x3c);
            return;
        }
        parent.animState = (byte) (0x5c ^ 0x59);
        parent.facing = (short) (0xa4 ^ 0xa2);
    }

    /**
     * Like animateDown, it only changes state: a reset on the terminal value, three listed groups
     * with their own pairs, and a default pair for every other counter.
     */
    public static void animateStill(final CharacterSprite parent) {
        if (parent.frameCounter == (0x6d ^ 0x65)) {
            parent.cooldown = (byte) (0x6b ^ 0x6b);
            parent.frameCounter = (short) (0xc ^ 0xc);
            parent.facing = (short) (0xc0 ^ 0xc0);
            return;
        }
        if (parent.frameCounter != (0x74 ^ 0x73) && parent.frameCounter != (8 ^ 0xe)) {
            if (parent.frameCounter != (0xb9 ^ 0xbc) && parent.frameCounter != (7 ^ 3)) {
                if (parent.frameCounter != (0x7d ^ 0x7e) && parent.frameCounter != (0x7f ^ 0x7d)) {
                    parent.animState = (byte) (0x56 ^ 0x52);
                    parent.facing = (short) (0x9a ^ 0x9e);
                    return;
                }
                parent.animState = (byte) (0xb3 ^ 0xb7);
                parent.facing = (short) (0xe ^ 0xb);
                return;
            }
            parent.animState = (byte) (0x85 ^ 0x80);
            parent.facing = (short) (0x6e ^ 0x68);
            return;
        }
        parent.animState = (byte) (0x33 ^ 0x36);
        parent.facing = (short) (0x31 ^ 0x36);
    }
}

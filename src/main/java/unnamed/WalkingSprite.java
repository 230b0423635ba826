package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/** Sprite that walks towards a target position */
public final class WalkingSprite extends CharacterSprite {
    /**
     * Loaded groups, keyed by the decimal string of the group id. Each value is a Vector of
     * SpriteSet.
     */
    public static Hashtable groupCache = new Hashtable();

    private byte group = 0;
    private Vector sets = new Vector();
    private byte direction = 0;
    private byte transform = 0;
    private short targetX = 0;
    private short targetY = 0;

    /** Constructor */
    public WalkingSprite() {
        tick = 0;
        frameHeight = 3;
        savedPhase = 55;
        duration = 40;
        life = 1;
        labelOffset = 15;
        infoLabel = 1;
        frameWidth = (short)ActorSprite.limitY.nextInt(4);
        hidden = false;
    }

    /**
     * Load sprite set group
     *
     * @param id Group id
     * @param data Data
     */
    public static void loadGroup(int id, byte[] data) {
        Vector cell;
        short nr;

        try {
            try {
                cell = new Vector();

                // A group id is filled only once. Later data for an id already cached is ignored.
                if (groupCache.get("" + id) == null) {
                    DataInputStream inp =
                        new DataInputStream(new ByteArrayInputStream(data));

                    // one sprite set per group
                    for (int i = 0; i < 1; i++) {
                        // All remaining bytes become the single sprite set of the group. nr keeps
                        // that length narrowed to a short.
                        byte[] tmp = new byte[nr = (short)inp.available()];

                        inp.read(tmp, 4 - 4, tmp.length);
                        cell.addElement(new SpriteSet(tmp));
                    }

                    groupCache.put("" + id, cell);

                    inp.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ignored) {}
    }

    /**
     * Set sprite set group
     *
     * @param type Group
     */
    public final void setGroup(int type) {
        group = (byte)type;

        try {
            sets = (Vector)groupCache.get("" + type);

            if (sets == null) {
                sets = new Vector();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Move to a position
     *
     * @param x Position
     * @param y Position
     */
    public final void moveTo(short x, short y) {
        moveTo2(x, y);
    }

    /**
     * Move to a position
     *
     * @param targetX Position
     * @param targetY Position
     */
    public final void moveTo2(short targetX, short targetY) {
        this.targetX = targetX;
        this.targetY = targetY;

        // At the target already, a running one-shot animation (state 3) and state 1 are kept. Any
        // other state becomes idle.
        if ((idX == targetX) && (idY == targetY)) {
            if (state == 3) {
                return;
            }

            if (state != 1) {
                state = 0;
            }
        } else {
            state = 2;
        }
    }

    /**
     * Render
     *
     * @param dc Graphics
     */
    public final void draw(Graphics dc) {
        if (hidden) {
            return;
        }

        if (sets.size() == 0) {
            return;
        }

        try {
            SpriteSet style = (SpriteSet)sets.elementAt(1 - 1);
            CachedImage si;

            if (style != null) {
                byte action = state;

                // Sprite sheets for a group are cached under 12000 + group, so group 5 uses entry
                // 12005.
                si = SpriteCache.getEntry((short)(12000 + group));

                // Anchor 3 is HCENTER | VCENTER. The shared image sits 10 pixels up, and 10 pixels
                // to the left when transform is 2, otherwise to the right.
                dc.drawImage(ImageBank.image,
                    idX + ((transform == 2) ? (-10) : 10), idY - 10,
                    3);

                if ((si != null) && (si.getImage != null)) {
                    style.drawFrame(dc,
                        style.getSheetByte(kindB, action, direction),
                        idX + posX, idY + posY, transform, si.getImage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Render
     *
     * @param dc Graphics
     * @param cx0 Position
     * @param cy0 Position
     */
    public final void draw(Graphics dc, int cx0, int cy0) {}

    /**
     * Initialize
     *
     * @param c Actor
     * @param m Message
     * @param f Unused
     * @param g Unused
     */
    public final void initialize(Actor2 c, Message2 m, byte f, byte g) {
        // Starts a one-shot animation from frame 0. update returns it to idle after its last
        // frame.
        state = 3;
        kindB = 0;
    }

    /** Advance one tick */
    public final void update() {
        SpriteSet style = null;

        if (sets.size() > 0) {
            style = (SpriteSet)sets.elementAt(1 - 1);

            int action = state;
            int f = kindB;

            // a finished one-shot animation falls back to idle
            if (state == 3) {
                // This tests the frame before the increment. Once a 4-frame one-shot shows frame
                // 3, the action switches to idle, and the wrap below uses the idle sheet's length.
                if (f >= (style.getSheet(action, direction).data.length - 1)) {
                    action = 0;

                    // back to idle
                    state = 0;
                }
            }

            f++;

            f %= style.getSheet(action, direction).data.length;

            kindB = (byte)f;
        }

        switch (state) {
            case 2:
            {
                short targetX = this.targetX;
                short targetY = this.targetY;
                // move
                WalkingSprite actor = this;

                // While walking, frameHeight is the step size in pixels per tick.
                frameHeight = 4;

                int reachedX = 0;
                int reachedY = 0;

                int dx = Math.abs(actor.idX - targetX);
                int dy = Math.abs(actor.idY - targetY);

                if (dx <= actor.frameHeight) {
                    actor.idX = (short)targetX;
                    reachedX = 1;
                }

                // The y test is strict. A gap of exactly 4 is covered by a normal step, then
                // snapped on the next tick.
                if (dy < actor.frameHeight) {
                    actor.idY = (short)targetY;
                    reachedY = 1;
                }

                // Only one axis moves per tick, x before y. Walking from (0,0) to (8,8) goes to
                // (4,0), (8,0), (8,4), then (8,8).
                if ((reachedX != 0) && (reachedY != 0)) {
                    actor.state = 0;
                } else if (actor.idX < targetX) {
                    actor.idX += actor.frameHeight;

                    // frameWidth records the heading: 3 is +x, 2 is -x, 1 is -y, 0 is +y.
                    actor.frameWidth = 3;
                } else if (actor.idX > targetX) {
                    actor.idX -= actor.frameHeight;

                    actor.frameWidth = 2;
                } else if (actor.idY > targetY) {
                    actor.idY -= actor.frameHeight;

                    actor.frameWidth = 1;
                } else if (actor.idY < targetY) {
                    actor.frameWidth = 0;
                    actor.idY += actor.frameHeight;
                }

                actor.direction = (byte)((actor.idY > targetY) ? 1 : 0);

                actor.transform = (byte)((actor.idX - targetX) > 0 ? 0 : 2);

                // With sprite sets loaded, the facing comes from the heading instead. Only
                // rightward moves are mirrored, and a leftward move keeps the direction set above.
                if (actor.sets.size() > 0) {
                    // set directional frame according to direction
                    actor.transform = 0;

                    if (actor.frameWidth == 3) {
                        actor.transform = 2;

                        break;
                    }

                    if (actor.frameWidth != 2) {
                        if (actor.frameWidth == 0) {
                            actor.direction = 0;

                            break;
                        }

                        if (actor.frameWidth == 1) {
                            actor.direction = (byte)1;
                        }
                    }
                }

                return;
            }

            case 3:
                return;

            case 1:
            {
                // State 1 waits until both life and infoLabel are positive, then goes idle.
                if ((life <= 0) || (infoLabel <= 0)) {
                    return;
                }

                state = 0;

                break;
            }

            case 0:
                return;
        }
    }
}

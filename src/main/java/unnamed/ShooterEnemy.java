/*
 * An enemy whose animation and behaviour are driven by the state code in hitFlag, and which owns a
 * list of bullet sprites. update advances and prunes the bullets, then runs preUpdate, a per-state
 * step that picks the frame row kindB from a table indexed by facing (frameWidth) and timer, and
 * then endStep. onSpawn starts state 3, a one-pass sequence that strikes every actor in the
 * trigger list at a fixed frame and then settles into state 2. setVelocity switches to state 5,
 * which adds one bullet per update up to a cap. paint draws the current frame between back and
 * front overlay sprites, then the bullets.
 */
package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ShooterEnemy extends Enemy {

    /**
     * Holds AnimatedSprite6 bullets added in state 5; when update removes the last finished one,
     * the enemy itself is marked finished.
     */
    private Vector bullets = new Vector();

    /**
     * ActorSprite targets hit during state 3; onSpawn replaces this list with the caller's vector.
     */
    private Vector triggers = new Vector();

    /**
     * Each frame table has four rows indexed by frameWidth, and rows 2 and 3 are identical, so
     * facing 3 reuses row 2 drawn mirrored.
     */
    private byte[][] attackFrames;

    /**
     * The outer index is variant; variant 2 shares table 0.
     */
    private byte[][][] moveFrames;

    private byte[][] idleFrames;

    private byte[][] deathFrames;

    /**
     * Caps bullets at 15 for the object's life, since nothing shown resets it.
     */
    private byte shotCount;

    private byte variant;

    public ShooterEnemy() {
        this.attackFrames = (new byte[][] {
            new byte[] {10, 10, 10, 10, 11, 11, 11, 11},
            new byte[] {19, 19, 19, 19, 20, 20, 20, 20},
            new byte[] {1, 1, 1, 1, 2, 2, 2, 2},
            new byte[] {1, 1, 1, 1, 2, 2, 2, 2}
        });
        this.moveFrames = (new byte[][][] {
            new byte[][] {
                new byte[] {12, 12, 12, 12, 12, 12, 12, 12, 15, 15, 16, 16, 16, 16, 16, 16},
                new byte[] {21, 21, 21, 21, 21, 21, 21, 21, 24, 24, 25, 25, 25, 25, 25, 25},
                new byte[] {3, 3, 3, 3, 3, 3, 3, 3, 6, 6, 7, 7, 7, 7, 7, 7},
                new byte[] {3, 3, 3, 3, 3, 3, 3, 3, 6, 6, 7, 7, 7, 7, 7, 7}
            },
            new byte[][] {
                new byte[] {12, 12, 12, 12, 12, 12, 12, 12, 13, 13, 14, 14, 14, 14, 14, 14},
                new byte[] {21, 21, 21, 21, 21, 21, 21, 21, 22, 22, 23, 23, 23, 23, 23, 23},
                new byte[] {3, 3, 3, 3, 3, 3, 3, 3, 4, 4, 5, 5, 5, 5, 5, 5},
                new byte[] {3, 3, 3, 3, 3, 3, 3, 3, 4, 4, 5, 5, 5, 5, 5, 5}
            }
        });
        this.idleFrames = (new byte[][] {
            new byte[] {17, 17, 17},
            new byte[] {26, 26, 26},
            new byte[] {8, 8, 8},
            new byte[] {8, 8, 8}
        });
        this.deathFrames = (new byte[][] {
            new byte[] {9, 9, 9, 9, 9, 10, 10, 10, 10, 10},
            new byte[] {18, 18, 18, 18, 18, 19, 19, 19, 19, 19},
            new byte[] {0, 0, 0, 0, 0, 1, 1, 1, 1, 1},
            new byte[] {0, 0, 0, 0, 0, 1, 1, 1, 1, 1}
        });
        this.shotCount = (byte)0;
        this.messages2 = idX;
        this.notice = idY;
    }

    public final void paint(Graphics graphics) {
        if (!baseY) {
            if (Lookup.entries[typeIndex] != null && Lookup.entries[typeIndex].image != null) {
                if (backEntries != null) {
                    for (int i = 0; i < backEntries.size(); i++) {
                        ((AnimatedSprite3)backEntries.elementAt(i)).drawFrame(graphics, idX, idY);
                    }

                }
                LookupEntry entry = Lookup.entries[typeIndex];
                // transform 2 mirrors the frame
                int transform = frameWidth == 3 ? 2 : 0;
                // The source y is kindB times the cell height, so kindB selects a row of the
                // sheet; anchor 33 is HCENTER|BOTTOM, placing the frame's bottom centre 10 pixels
                // below idY.
                graphics.drawRegion(entry.image, 0, kindB * entry.height, entry.width, entry.height, transform, idX, idY + 10, 33);
                if (frontEntries != null) {
                    for (int i = 0; i < frontEntries.size(); i++) {
                        ((AnimatedSprite3)frontEntries.elementAt(i)).drawFrame(graphics, idX, idY);
                    }

                }
            }
            Graphics g = graphics;
            ShooterEnemy shooterenemy = this;
            // Bullets are drawn after the body, so they appear on top of it.
            int count = shooterenemy.bullets.size();
            for (int i = 0; i < count; i++) {
                AnimatedSprite6 bullet = (AnimatedSprite6)shooterenemy.bullets.elementAt(i);
                if (bullet != null) {
                    bullet.paint(g);
                }
            }

        }
        super.draw(graphics);
    }

    public final void drawAt(Graphics graphics, int dx, int dy) {
        try {
            if (Lookup.entries[typeIndex] != null && Lookup.entries[typeIndex].image != null) {
                LookupEntry entry = Lookup.entries[typeIndex];
                // Anchor 0 is TOP|LEFT; only the top 40 pixels of row 0 are drawn, then a 16-pixel
                // icon whose column is data[kindC] times 16, e.g. 3 gives x 48. Any exception is
                // swallowed.
                graphics.drawRegion(entry.image, 0, 0 * entry.height, entry.width, 40, 0, dx - entry.offsetX, -10, 0);
                graphics.drawRegion(Lookup.iconSheet, data[kindC] << 4, 0, 16, 16, 0, dx - 15, 23, 20);
            }
        } catch (Exception e) { }
    }

    public final void applyLayout() { }

    public final void attachSurface(Sprite sprite) {
        super.attachSurface(sprite);
    }

    /**
     * The arguments are ignored; from now on each update spawns a bullet until shotCount reaches
     * 15.
     */
    public final void setVelocity(int dx, int dy) {
        hitFlag = (byte)5;
    }

    public final void update() {
        ShooterEnemy enemy = this;
        for (int i = 0; i < enemy.bullets.size(); i++) {
            AnimatedSprite6 bullet = (AnimatedSprite6)enemy.bullets.elementAt(i);
            if (bullet != null) {
                bullet.update();
                if (bullet.finished) {
                    enemy.bullets.removeElement(bullet);
                    if (enemy.bullets.size() == 0) {
                        enemy.finished = true;
                    }
                }
            }
        }

        preUpdate();
        switch (hitFlag) {
        case 0:
            timer += 1;
            if (timer > deathFrames[frameWidth].length - 1) {
                timer = 0;
            }
            kindB = deathFrames[frameWidth][timer];
            break;

        case 2:
            timer += (short)1;
            if (timer > attackFrames[frameWidth].length - 1) {
                timer = 0;
            }
            kindB = attackFrames[frameWidth][timer];
            if (!baseY) {
                wander();
            }
            break;

        case 3:
            timer += 1;
            byte index = variant != 2 ? variant : 0;
            // Move rows hold 16 entries, so the strike happens once per pass when timer reaches 9.
            if (timer == moveFrames[index][frameWidth].length - 7) {
                for (int j = 0; j < triggers.size(); j++) {
                    ActorSprite actor = (ActorSprite)triggers.elementAt(j);
                    // The third argument is 3 for variants 0 and 2 and 4 for variant 1.
                    GameScreen3.attack(this, actor, (variant != 2 ? variant : 0) + 3);
                }

            }
            byte index2 = variant != 2 ? variant : 0;
            // After index 15 the timer reaches 16, so state 3 ends, the timer resets and the enemy
            // switches to state 2.
            if (timer > moveFrames[index2][frameWidth].length - 1) {
                timer = 0;
                hitFlag = 2;
            } else {
                kindB = moveFrames[variant != 2 ? variant : 0][frameWidth][timer];
            }
            break;

        case 4:
            timer += 1;
            if (timer > idleFrames[frameWidth].length - 1) {
                timer = 0;
            }
            kindB = idleFrames[frameWidth][timer];
            break;

        case 5:
            // Row 0 is shown while bullets are being spawned.
            kindB = 0;
            ShooterEnemy shooter = this;
            if (shooter.shotCount < 15) {
                shooter.shotCount += 1;
                // A new Random is seeded from the clock each tick, so ticks within the same
                // millisecond produce the same offsets.
                Random randomizer = new Random(System.currentTimeMillis());
                // If abs returns a magnitude, the bullet lands between idX-12 and idX+12
                // horizontally and between idY-30 and idY+4 vertically.
                shooter.bullets.addElement(new AnimatedSprite6(shooter.idX - 12 + GeometryUtil.abs(randomizer.nextInt() % 25), shooter.idY - 30 + GeometryUtil.abs(randomizer.nextInt() % 35), 0));
            }
            break;
        }
        endStep();
    }

    public final void onSpawn(Vector triggers, byte variant) {
        this.triggers = triggers;
        // The timer starts at 0 and is incremented before the lookup, so the first frame shown in
        // state 3 is index 1.
        hitFlag = (byte)3;
        int offset = 0;
        velocityY = (short)offset;
        velocityX = (short)offset;
        timer = (short)offset;
        this.variant = variant;
    }

    public final void init(BlockHeader blockheader) {
        super.init(blockheader);
    }
}

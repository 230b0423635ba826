/*
 * Shooting enemy. paint draws the shadow, the back sprites, one frame of its sheet, the front
 * sprites and then its effect sprites. update advances and drops effects, eases knock-back and
 * bounce, applies delayed damage and runs a state machine on hitFlag. State 2 walks, 3 fires a
 * Shot every sixth tick, 4 is idle, and 5, set by setVelocity, drifts and spawns up to 15 effect
 * sprites.
 */
package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ShooterEnemy2 extends Enemy {

    private Vector effects = new Vector();
    /**
     * Chosen by frame / 4: frames 0–3 use transform 0, and frames 4–7 use 2, which MIDP defines as
     * TRANS_MIRROR.
     */
    private static int[] transforms = { 0, 2 };
    private byte spawnCount = 0;

    public final void paint(Graphics g) {
        // While speedX is non-zero, kindB steps each paint and wraps to 0 once above 1,
        // alternating columns 0 and 1.
        if (speedX != 0) {
            kindB++;
            if (kindB > 1) {
                kindB = 0;
            }
        }
        if (Lookup.entries[typeIndex] != null) {
            byte frame = frameTable[Lookup.entries[typeIndex].animType][frameWidth][kindB];
            g.drawImage(Lookup.shadowImage, idX, idY, 3);
            if (backEntries != null) {
                for (int i = 0; i < backEntries.size(); i++) {
                    ((AnimatedSprite3) backEntries.elementAt(i)).drawFrame(g, idX, idY);
                }
            }
            // frame % 4 picks the row in the sheet; posX, posY and speedX shift the body but not
            // the shadow.
            g.drawRegion(Lookup.entries[typeIndex].image, 0, (frame % 4) * Lookup.entries[typeIndex].height, Lookup.entries[typeIndex].width, Lookup.entries[typeIndex].height, transforms[frame / 4], idX - Lookup.entries[typeIndex].offsetX + posX, idY - Lookup.entries[typeIndex].offsetY + speedX + posY, 0);
            if (frontEntries != null) {
                for (int i = 0; i < frontEntries.size(); i++) {
                    ((AnimatedSprite3) frontEntries.elementAt(i)).drawFrame(g, idX, idY);
                }
            }
        }
        for (int i = 0; i < effects.size(); i++) {
            AnimatedSprite6 sprite;
            if ((sprite = (AnimatedSprite6) effects.elementAt(i)) != null) {
                sprite.paint(g);
            }
        }
    }

    public final void applyLayout() {
    }

    public final void init(BlockHeader owner) {
        super.init(owner);
    }

    public final void setVelocity(int vx, int vy) {
        hitFlag = 5;
    }

    public final void update() {
        for (int i = 0; i < effects.size(); i++) {
            AnimatedSprite6 sprite;
            if ((sprite = (AnimatedSprite6) effects.elementAt(i)) != null) {
                sprite.update();
                if (sprite.finished) {
                    effects.removeElement(sprite);
                    if (effects.size() == 0) {
                        // Set only when a removal empties the list, so an enemy that never spawned
                        // effects is not finished here.
                        finished = true;
                    }
                }
            }
        }
        preUpdate();
        // Example: speedX -6 with accel 1 becomes -5, then -3, then 0 after clamping.
        if (speedX < 0) {
            speedX += accel;
            accel++;
            if (speedX > 0) {
                speedX = 0;
            }
        }
        // Each offset is added once per tick and shrinks by one toward 0, so offsetX 3 adds 3,
        // then 2, then 1 to posX.
        posX += offsetX;
        posY += offsetY;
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
        // posX and posY halve only after both offsets are spent; a value of 1 or less, negatives
        // included, snaps to 0.
        if (offsetX == 0 && offsetY == 0) {
            if (posX > 1) {
                posX >>= 1;
            } else {
                posX = 0;
            }
            if (posY > 1) {
                posY >>= 1;
            } else {
                posY = 0;
            }
        }
        // When the countdown hits 0, life drops to infoLabel (a negative reads as 0) if that is
        // lower or zero; zero life moves the enemy to state 4.
        if (counterLabel > 0) {
            if (--counterLabel == 0) {
                if (infoLabel < 0) {
                    infoLabel = 0;
                }
                if (life > infoLabel || infoLabel == 0) {
                    life = infoLabel;
                }
                if (life == 0) {
                    hitFlag = 4;
                }
            }
        }
        switch (hitFlag) {
            case 0:
                kindB = 0;
                return;
            // timer cycles 0–6; values 3–6 show column 1 and values 0–2 show column 0.
            case 2:
                timer += 1;
                if (timer > 6) {
                    timer = 0;
                }
                if (timer > 2) {
                    kindB = 1;
                } else {
                    kindB = 0;
                }
                wander();
                return;
            case 3:
                kindB = 2;
                ShooterEnemy2 se;
                Random random;
                timer += 1;
                // timer values 3 and 9 fire a shot; once timer passes 10 it resets and the enemy
                // returns to state 2.
                if ((timer % 6) == 3) {
                    Shot bullet;
                    if (attackPower != 0) {
                        GameState.sharedState.sendSignal(Texts.resolve("") + attackPower, 0, owner.idX, owner.idY + owner.height - 15, 1, -2);
                    } else {
                        GameState.sharedState.sendSignal(Texts.resolve(""), 0, owner.idX, owner.idY + owner.height - 15, 1, -2);
                    }
                    // Unmirrored frames fire from 20 px left of the body, mirrored ones from 20 px
                    // right.
                    if (frameTable[Lookup.entries[typeIndex].animType][frameWidth][kindB] < 4) {
                        bullet = new Shot((ActorSprite) owner, idX - 20, idY - 30);
                    } else {
                        bullet = new Shot((ActorSprite) owner, idX + 20, idY - 30);
                    }
                    SpriteList.events.addElement(bullet);
                }
                if (timer > 10) {
                    timer = 0;
                    hitFlag = 2;
                    return;
                }
                return;
            case 4:
                return;
            case 5:
                kindB = 3;
                timer += 1;
                idX += velocityX;
                idY += velocityY;
                // Halving per tick: a velocity of 8 moves the body 8, 4, 2 and 1 px, then stops.
                velocityX >>= 1;
                velocityY >>= 1;
                se = this;
                // spawn up to 15 effect sprites around the body
                if (se.spawnCount < 15) {
                    byte spawnCount = se.spawnCount;
                    se.spawnCount = (byte) (spawnCount + 1);
                    random = new Random(System.currentTimeMillis());
                    se.effects.addElement(new AnimatedSprite6(se.idX - 12 + GeometryUtil.abs(random.nextInt() % 25), se.idY - 30 + GeometryUtil.abs(random.nextInt() % 35), 0));
                }
                return;
            default:
                return;
        }
    }
}

/*
 * A homing projectile that starts at a spot set by kind and direction near an ActorSprite, then on
 * each update re-aims at a point on that actor and moves speed units along the new heading,
 * leaving a trail through SpriteList. When its box meets a box around the target, it adds an
 * impact, removes itself from SpriteList.tempSprites, destroys the actor and sends the actor's
 * score as a signal.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ParticleEmitter extends AnimatedSprite5 {
    private ActorSprite life;
    private int kind;
    private int counter;
    private int direction;
    private int targetX;
    private int targetY;
    private int angle;
    private int speed;
    private int dx;
    private int dy;
    private int speedX;
    private int accel;
    private int offsetX;

    /**
     * fromX is stored as direction and fromY as speed; for kind 0 with fromX 0 the emitter starts
     * 100 left of and 100 above the actor's idX, idY, aiming at targetX equal to idX.
     */
    public ParticleEmitter(ActorSprite life, int kind, int fromX, int fromY) {
        this.life = life;
        this.kind = kind;

        // Posizione iniziale in base al tipo
        if (kind == 0) {
            this.posX = life.idX - (fromX == 0 ? 100 : 20);
            this.posY = life.idY - 100 - (fromX == 0 ? 0 : 100);
            targetX = life.idX + (fromX == 0 ? 0 : -20);
        } else if (kind == 1) {
            this.posX = life.idX + (fromX == 0 ? 100 : -10);
            this.posY = life.idY - 100 - (fromX == 0 ? 0 : 100);
            targetX = life.idX + (fromX == 0 ? 0 : -10);
        } else if (kind == 2) {
            this.posX = life.idX + (fromX == 0 ? 100 : 10);
            this.posY = life.idY + (fromX == 0 ? 100 : -200);
            targetX = life.idX + (fromX == 0 ? 0 : 10);
        } else {
            this.posX = life.idX - (fromX == 0 ? 100 : 20);
            this.posY = life.idY + (fromX == 0 ? 100 : -200);
            targetX = life.idX + (fromX == 0 ? 0 : 20);
        }

        // Il target Y corrisponde al personaggio
        this.targetY = life.idY;
        this.direction = fromX;
        // Direzione iniziale verso il personaggio
        angle = GeometryUtil.atan2(posX - life.idX, life.idY - (life.height >> 1) - posY);
        this.speed = fromY;
        // Shifting right by 10 divides by 1024, so the cos and sin results are used as values
        // scaled by 1024; speed 6 with a cos of 512 gives dx 3.
        dx = (speed * GeometryUtil.cos(angle) >> 10);
        dy = (speed * GeometryUtil.sin(angle) >> 10);
        // accel holds the actor's height, used both as the hit box size and to aim at half height.
        accel = life.height;
    }

    public final void update() {
        if (life != null) {
            if (kind == 0) {
                // Refreshing the target from the actor on every step makes the emitter follow it
                // as it moves.
                targetX = life.idX + (direction == 0 ? -4 : -20);
                targetY = life.idY;
            } else if (kind == 1) {
                targetX = life.idX + (direction == 0 ? 8 : -10);
                targetY = life.idY;
            } else if (kind == 2) {
                targetX = life.idX + (direction == 0 ? 4 : 10);
                targetY = life.idY;
            } else {
                targetX = life.idX + (direction == 0 ? -8 : 20);
                targetY = life.idY;
            }
        }

        counter = targetX - posX;
        // counter and speedX hold the x and y distances to a point accel/2 above targetY.
        speedX = targetY - (accel >> 1) - posY;
        angle = GeometryUtil.atan2(counter, speedX);
        dx = (speed * GeometryUtil.cos(angle) >> 10);
        dy = (speed * GeometryUtil.sin(angle) >> 10);

        posX += dx;
        posY += dy;

        SpriteList.addTrail(posX, posY, direction == 0 ? 32 : 29);
        // Controlla collisione
        if (ImageBank.overlaps(posX - 20, posX + 20, targetX - (accel / 2), targetX + (accel / 2), posY - 20, posY + 20, targetY - (accel / 2), targetY + (accel / 2))) {
            SpriteList.addImpact(targetX, targetY - 10, direction == 0 ? 38 : 30);
            // Removing itself here stops later updates, but the rest of this call still runs.
            SpriteList.tempSprites.removeElement(this);
            if (life != null) {
                int enemyPoints = life.score;
                life.destroy();
                // The score is read before destroy and appended as the signal text.
                GameState.sharedState.sendSignal(new StringBuffer(StringDecoder.decode("")).append(enemyPoints).toString(), 0, life.idX, life.idY + life.height - 15, 1, -2);
            }
        }

        // Trasformazione dell'immagine in base al tipo
        if (direction != 1) {
            // For any direction other than 1 the kind picks the drawRegion transform; kind 2 falls
            // to the last branch and gets 7.
            if (kind == 0) {
                offsetX = 0;
            } else if (kind == 1) {
                offsetX = 2;
            } else if (kind == 3) {
                offsetX = 1;
            } else {
                offsetX = 7;
            }
        }
    }

    public final void draw(Graphics graphics) {
        // Both branches skip drawing while their image is null and centre a 24 or 20 pixel square
        // region on the position.
        if (direction == 1) {
            if (ImageBank.getImage(4) != null) {
                graphics.drawRegion(ImageBank.getImage(4), 0, 0, 24, 24, 5, posX, posY, Graphics.VCENTER | Graphics.HCENTER);
            }
        } else {
            if (ImageBank.getImage(31) != null) {
                graphics.drawRegion(ImageBank.getImage(31), 0, 0, 20, 20, offsetX, posX, posY, Graphics.VCENTER | Graphics.HCENTER);
            }
        }
    }
}

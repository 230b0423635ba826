/*
 * An effect that starts at a fixed origin 40 pixels above the given y and follows an actor. Each
 * update measures the angle and distance from that origin to the actor and advances travel by 6,
 * and paint draws the image travel pixels along that angle. Once travel passes the distance, it
 * adds an impact sprite, removes itself from tempSprites, calls hit on the actor and sends up to
 * two sound signals. Because the constructor always sets spawnsChild, it then adds a
 * ParticleSystem, plus a PlayerShot when kind is 2.
 */
package unnamed;

public final class SpriteEffect extends AnimatedSprite5{
    private ActorSprite player;
    private int angle, distance, travel, age;
    private int originX, originY;
    private int[] phases;
    public String[] sounds;
    private int kind;
    public boolean chained;
    private boolean spawnsChild = false;
    private boolean finished2 = false;

    static {
        // frames and limits rows are indexed by kind (0 to 2), while sizes is indexed by kind
        // shifted left by one, so kind 2 reads row 4 of its five rows.
        byte[][] frameTable = {
                { 15, 28}, {4, 4}, {15, 28}
        }, sizeTable = { {
                17, 36}, {32, 31}, {14, 14}, {17, 36}, {17, 36} };
        byte[] limitTable = {3, 5, 3};
        frames = frameTable;
        sizes = sizeTable;
        limits = limitTable;
    }

    public SpriteEffect(int x, int y, ActorSprite actor, int kind, boolean c) {
        spawnsChild = true;
        this.kind = kind;
        posX = actor.idX;
        posY = actor.idY - 10;

        originX = x;
        originY = y - 40;
        player = actor;

        // The first aim is at a point 10 pixels left of the actor.
        angle = GeometryUtil.angle(actor.idX - 10 - originX, -(actor.idY - originY));
        distance = GeometryUtil.distance(originX, originY, actor.idX - 10, actor.idY);

        // Each of the three jittered copies keeps its own phase, so they animate out of step.
        phases = new int[3];
        for (int i = 0; i < 3; i++) {
            phases[i] = ImageBank.random(6);
        }

        sounds = new String[2];
    }

    public final void update() {
        // posX still holds the actor position copied on the previous update, so the aim lags one
        // step behind.
        angle = GeometryUtil.angle(posX - originX, -(posY - originY));
        distance = GeometryUtil.distance(originX, originY, posX, posY);
        travel += 6;
        age++;

        // After impact the position stops following the actor.
        if(!finished2) {
            posX = player.idX;
            posY = player.idY - 10;
        }

        // check impact
        if((travel > distance) && !finished2) {
            // finished2, set below, makes this impact branch run once even though update may still
            // be called.
            SpriteList.addSprite(player.idX, player.idY - 10, 12);
            SpriteList.tempSprites.removeElement(this);
            player.hit();
            finished2 = true;

            if (sounds[0]!=null)
                GameState.sharedState.sendSignal(sounds[0],0,posX, posY - 15, 1,-2);
            if (sounds[1]!=null)
                GameState.sharedState.sendSignal(sounds[1],0,posX, posY - 15, 2,-2);
            if (spawnsChild) {
                ParticleSystem fx = null;
                if (kind == 1)
                    fx = new ParticleSystem(posX,posY,4,5,14,14,false,false);
                else {
                    fx = new ParticleSystem(posX,posY,28,3,32,31,true,false);

                    if(kind == 2) {
                        // The shot starts one step from the actor in the direction given by
                        // player.pending.
                        PlayerShot shot = new PlayerShot(player.idX + SpriteBase.directionX[player.pending], player.idY + SpriteBase.directionY[player.pending], player, player, (byte) 5);
                        shot.doubled = chained;
                        SpriteList.tempSprites.addElement(shot);
                    }
                }
                SpriteList.sprites.addElement(fx);
            }
        }
    }

    public final void paint(javax.microedition.lcdui.Graphics g) {
        // offset along the flight direction, trig values are 10-bit fixed point
        int relX = (travel * GeometryUtil.cos(GeometryUtil.normalizeAngle(angle))) >> 10;
        // The sine is negated because screen y grows downward, which matches the negated dy passed
        // to angle in update.
        int relY = -(travel * GeometryUtil.sin(GeometryUtil.normalizeAngle(angle))) >> 10;

        g.drawImage(ImageBank.image, originX + relX, originY + relY, 3);

        for (int i = 0; i < 3; i++) {
            // The source row is phase/2 times the frame height, so kind 1 (14 by 14, sizes row 2)
            // at phase 3 reads from y 14.
            ImageBank.drawFrame(g, frames[kind][0], 0, phases[i] / 2 * sizes[kind << 1][1], sizes[kind << 1][0],
                    sizes[kind << 1][1], originX + relX + ImageBank.random(10) - 5, originY + relY + ImageBank.random(10)
                            - 10, 3);
            phases[i]++;

            // limits wraps each phase per kind, for example after phase 4 for kind 1.
            if (phases[i] >= limits[kind]) {
                phases[i] = 0;
            }
        }
    }

    private static byte[] limits;

    private static byte[][] frames;
    private static byte[][] sizes;
}

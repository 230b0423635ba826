package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// Sprite that converges on a target position over several frames
public final class SeekingSprite extends AnimatedSprite5 {
    private int posX2;
    private int posY2;
    private int speed;
    private boolean done;

    public SeekingSprite(int posX, int posY,
            ActorSprite spriteList, Vector events) {
        new Vector<>();
        this.height = 2;
        this.posX = posX;
        this.posY = posY;
        
        // Start posX2/posY2 at an offset from the target position
        for (int i = 0; i < 20; i++) {
            byte dx = (byte)(20 - ImageBank.m(40));
            byte dy = (byte)(20 - ImageBank.m(40));
            posX2 = posX + dx;
            posY2 = posY + dy;
        }
    }

    /**
     * Speed starts at 0 and grows by 1 per call, so step sizes run 0, 1, 2, 3 and the sprite
     * closes in faster every frame.
     */
    public final void update() {
        // Accelerate toward target position
        if (posX2 < posX) posX2 += Math.min(speed, posX - posX2);
        else if (posX2 > posX) posX2 -= Math.min(speed, posX2 - posX);
        if (posY2 < posY) posY2 += Math.min(speed, posY - posY2);
        else if (posY2 > posY) posY2 -= Math.min(speed, posY2 - posY);
        
        speed++;
        
        // When close enough, stop and remove from the list
        if (Math.abs(posX - posX2) <= 5 &&
            Math.abs(posY - posY2) <= 5) {
            // Arrival means within 5 pixels on both axes; done then stops draw from rendering
            // anything.
            done = true;
            speed = 0;
            SpriteList.events.removeElement(this);
        }
    }

    /**
     * Uses two 7x7 cells, at y 7 and y 14, from the shared character image.
     */
    public final void draw(Graphics g) {
        for (int i = 0; i < 5; i++) {
            if (!done) {
                // Draw the main region
                g.drawRegion(CharacterSprite.image,
                    0, 7, 7, 7, 0, posX2, posY2, 0);
                    
                // Draw a second region at an offset
                g.drawRegion(CharacterSprite.image,
                    0, 14, 7, 7, 0, posX2 + 7 - ImageBank.m(15),
                    posY2 + 7 - ImageBank.m(15), 0);
            }
        }
    }
}

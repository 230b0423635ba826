/*
 * Draws one copy of the inherited animation per target by moving posX and posY onto each target
 * before calling the parent paint. Every copy therefore shows the same frame in the same tick.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// The short-lived sprite that the skill behaviour ItemListPanel2 puts over its targets (ActorSprites; the
// caster's own target when the list is empty). It plays the base effect frames (AnimatedSprite5) at each
// target and is finished after the last one. Which effect kind it shows is not in the code: kind 0.
public final class EnemyWave extends AnimatedSprite5 {
    private final Vector targets;

    public EnemyWave(Vector targets, CharacterSprite caster) {
        super(caster.idX, caster.idY, 0);
        this.targets = targets;
    }

    public void paint(Graphics g) {
        for (int i = 0; i < this.targets.size(); i++) {
            ActorSprite target = (ActorSprite) this.targets.elementAt(i);
            // A null entry is skipped. After the loop the position stays on the last target drawn,
            // and an empty list draws nothing.
            if (target != null) {
                this.posX = target.idX;
                this.posY = target.idY;
                super.paint(g);
            }
        }
    }
}

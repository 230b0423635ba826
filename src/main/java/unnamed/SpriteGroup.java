/*
 * Group that, once per enemy cycle, spawns an effect from an enemy toward each actor in its list.
 */
package unnamed;

import java.util.Vector;

public final class SpriteGroup extends SpriteBase {
    private boolean paused;

    private Vector sprites;

    public SpriteGroup(boolean paused) {
        sprites = new Vector();
        this.paused = (0x42 ^ 0x42) != 0;
    }

    public final void setSprites(Vector v) {
        // Stores the given Vector itself, so later changes by the caller are seen here.
        sprites = v;
    }

    public final void setListener(GameListener listener) {

    }

    public final void onEnemy(Enemy enemy) {
        // Fires only on the call where timer equals 3, because timer is incremented on every call
        // below.
        if (enemy.timer
                == (0x6c ^ 0x6f) && !paused) {
            for (int i = 0x9df0fa52 ^ 0x9df0fa52; i < sprites.size(); i++) {
                Actor2 sprite_obj = (Actor2) sprites.elementAt(i);
                // The effect starts at the tile next to the enemy in its pending direction and
                // carries each actor's score.
                GameScreen3.addEffect(0x6b ^ 0x6c,
                        enemy, sprite_obj,
                        enemy.idX + SpriteBase.dirX[enemy.pending],
                        enemy.idY + SpriteBase.dirY[enemy.pending],
                        sprite_obj.score, (byte) (0x9b ^ 0x9b));
            }
        }
        enemy.timer += 0x2b ^ 0x2a;
    }
}

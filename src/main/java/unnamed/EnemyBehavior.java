/*
 * Spawns type-4 effects on the tile ahead of a sprite: onEnemy fires at once along the enemy's
 * pending direction, while update fires on a timed frame.
 */
package unnamed;

public final class EnemyBehavior extends SpriteBase
{
    public final void onEnemy(Enemy enemy)
    {
        GameScreen3.addEffect(0x1f ^ 0x1b, enemy, enemy.owner, enemy.idX + SpriteBase.dirX[enemy.pending], enemy.idY + SpriteBase.dirY[enemy.pending], enemy.attackPower, (byte)(3 ^ 3));
    }

    public final void update(CharacterSprite s)
    {
        super.update(s);
        if(s.active == 0)
        {
            return;
        }
        SpriteBase.animateUp(s);
        // 0x33 ^ 0x3a is 9, so the effect fires only on the call where the timer equals 9.
        if(s.actionTimer == (0x33 ^ 0x3a))
        {
            GameScreen3.addEffect(0x88 ^ 0x8c, s, s.target, s.idX + SpriteBase.dirX[s.direction], s.idY + SpriteBase.dirY[s.direction], s.startX, s.dirty);
        }
        s.actionTimer += 0x60 ^ 0x61;
    }
}

package unnamed;

public final class EnemyBehavior extends AbstractGameObject
{
    public final void attack(Enemy enemy)
    {
        GameScreen3.spawnShot(0x1f ^ 0x1b, enemy, enemy.owner, enemy.idX + AbstractGameObject.dirX[enemy.direction], enemy.idY + AbstractGameObject.dirY[enemy.direction], enemy.attackPower, (byte)(3 ^ 3));
    }

    public final void update(CharacterSprite s)
    {
        super.update(s);
        if(s.active == 0)
        {
            return;
        }
        AbstractGameObject.tick(s);
        if(s.actionTimer == (0x33 ^ 0x3a))
        {
            GameScreen3.spawnShot(0x88 ^ 0x8c, s, s.target, s.idX + AbstractGameObject.dirX[s.direction], s.idY + AbstractGameObject.dirY[s.direction], s.startX, s.dirty);
        }
        s.actionTimer += 0x60 ^ 0x61;
    }
}

/*
 * Sprite behaviour that spawns type-3 effects on the tile ahead of an enemy or a character.
 */
package unnamed;

public final class StreamWriter
  extends SpriteBase
{
  public final void onEnemy(Enemy paramEnemy)
  {
    // The target tile is the enemy's position shifted by dirX and dirY of its pending direction,
    // and the effect carries its attack power.
    GameScreen3.addEffect((129 ^ 0x82), paramEnemy, paramEnemy.owner, paramEnemy.idX + SpriteBase.dirX[paramEnemy.pending], paramEnemy.idY + SpriteBase.dirY[paramEnemy.pending], paramEnemy.attackPower, (byte)(20 ^ 0x14));
  }
  
  public final void update(CharacterSprite paramCharacterSprite)
  {
    super.update(paramCharacterSprite);
    if (paramCharacterSprite.state == 0) {
      return;
    }
    SpriteBase.animateUp(paramCharacterSprite);
    // The check comes before the increment, so the effect fires only on the update where the
    // counter is exactly 3.
    if (paramCharacterSprite.frameCounter == (94 ^ 0x5D)) {
      GameScreen3.addEffect((66 ^ 0x41), paramCharacterSprite, paramCharacterSprite.menu, paramCharacterSprite.idX + SpriteBase.dirX[paramCharacterSprite.direction], paramCharacterSprite.idY + SpriteBase.dirY[paramCharacterSprite.direction], paramCharacterSprite.startX, paramCharacterSprite.dirty);
    }
    paramCharacterSprite.frameCounter += (95 ^ 0x5E);
  }
}

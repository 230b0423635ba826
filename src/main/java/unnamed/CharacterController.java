/*
 * Each update runs the base update and stops for a sprite that isn't ready. A ready sprite gets
 * animateUp, and when its frame counter reads 10 an effect is added 15 pixels above it.
 */
package unnamed;

public final class CharacterController extends SpriteBase {

	public final void onEnemy(Enemy enemy) {
	}

	public final void update(CharacterSprite controlledSprite) {
    super.update(controlledSprite);
		if (!controlledSprite.ready) return;
    
    SpriteBase.animateUp(controlledSprite);
    
		if (controlledSprite.frameCounter == 10) {
      GameScreen3.addEffect(
        0,
        controlledSprite,
        controlledSprite.menu,
        controlledSprite.idX,
        controlledSprite.idY - 15,
        controlledSprite.startX,
        controlledSprite.dirty,
        2
      );
    }
    
    controlledSprite.frameCounter += 1;
	}
}

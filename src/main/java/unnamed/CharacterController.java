package unnamed;

public final class CharacterController extends AbstractGameObject {

	public final void handleEnemy(Enemy enemy) {
	}

	public final void update(CharacterSprite controlledSprite) {
    super.update(controlledSprite);
		// Nothing runs until the sprite is ready, so the frame counter only starts advancing once
		// ready is nonzero.
		if (controlledSprite.ready == 0) return;
    
    AbstractGameObject.prepare(controlledSprite);
    
		// Fires exactly once, when the counter hits 10, spawning 15 units above idY.
		if (controlledSprite.frameCounter == 10) {
      GameScreen3.spawnActor(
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

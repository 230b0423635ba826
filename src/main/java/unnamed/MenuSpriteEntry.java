package unnamed;

// The targets SpriteArranger shoots at, under the name it casts them to: actors (it hands them to PlayerShot and
// SpriteEffect as ActorSprite).
abstract class MenuSpriteEntry extends ActorSprite {
}

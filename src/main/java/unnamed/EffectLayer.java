package unnamed;

// The effect sprite lists under the name some callers use.
final class EffectLayer extends SpriteList {
}

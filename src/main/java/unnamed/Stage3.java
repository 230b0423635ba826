package unnamed;

// The effect sprite lists under the name some callers use.
final class Stage3 extends SpriteList {
}

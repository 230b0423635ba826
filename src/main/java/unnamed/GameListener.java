package unnamed;

// What SpriteGroup.setListener takes; the code shows no member of it and SpriteGroup keeps none.
interface GameListener {
}

package unnamed;

// The menu display under the name ActionTask and ButtonMenuItem use: GameDisplay.getInstance() is MenuCanvas2's one
// instance (its static members are inherited).
final class GameDisplay extends MenuCanvas2 {
}

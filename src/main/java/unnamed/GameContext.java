package unnamed;

// The hub under the name that half of its callers use: GameContext.X is GameState's own static member X.
final class GameContext extends GameState {
}

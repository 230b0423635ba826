package unnamed;

// The actor at the end of a PathRenderer path, whose score is shown above it (idX, idY, height) when the path
// arrives: an Actor2 under the name PathRenderer uses. Nothing in the tree creates a PathRenderer yet.
abstract class MazeBase extends Actor2 {
}

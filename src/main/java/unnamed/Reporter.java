package unnamed;

// The owner Bootstrap is made with; Bootstrap keeps nothing of it and nothing in the tree creates either.
final class Reporter {
}

package unnamed;

// Owner type of MessageSender, which leaves it unused. Nothing in the tree creates either; the code shows no
// members for it.
final class TimedAction {
}

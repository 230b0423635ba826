package unnamed;

// The owner type of ItemRequestTask (a screen of item entries). Nothing in the tree creates it, and the task
// uses none of its members.
final class ItemScreen {
}

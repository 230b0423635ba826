package unnamed;

// The owner type of DrawItemTask (a screen of item tiles). Nothing in the tree creates it, and the task uses
// none of its members.
final class TileScreen {
}

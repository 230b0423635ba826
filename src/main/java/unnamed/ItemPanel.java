package unnamed;

// StateMachineThread's name for EntryMarker: ItemPanel.markRange(..) and ItemPanel.lastEntry() are
// EntryMarker's.
final class ItemPanel extends EntryMarker {
}

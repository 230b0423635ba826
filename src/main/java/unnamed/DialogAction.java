package unnamed;

// Another name of the one callback contract (StoredValueTask).
interface DialogAction extends Action {
}

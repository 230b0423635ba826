package unnamed;

// Another name of the one callback contract (SettingsCommand).
interface Gate extends Action {
}

package unnamed;

// AutoUpgrade's name for the setting LabelCycler (its statics are inherited).
final class ExtraSetting extends LabelCycler {
}

package unnamed;

// AutoUpgrade's name for the craft type setting ColorCycler (its statics are inherited); names are its labels.
final class TypeSetting extends ColorCycler {
    static final String[] names = labels;
}

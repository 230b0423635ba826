package unnamed;

// BackgroundWorker3's name for the setting LabelCycler (its statics are inherited).
final class OptionSetting extends LabelCycler {
}

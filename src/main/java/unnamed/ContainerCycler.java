package unnamed;

// PageCycleThread's name for the setting LabelCycler (its statics are inherited).
final class ContainerCycler extends LabelCycler {
}

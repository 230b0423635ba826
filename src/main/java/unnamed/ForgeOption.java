package unnamed;

// PageCycleThread's name for the build setting CounterThread (its statics are inherited).
final class ForgeOption extends CounterThread {
}

package unnamed;

// AutoUpgrade's name for the build setting CounterThread (its statics are inherited).
final class ModeSetting extends CounterThread {
}

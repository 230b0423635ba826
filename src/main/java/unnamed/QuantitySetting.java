package unnamed;

// AutoUpgrade's name for the amount setting CounterThread2 (its statics are inherited).
final class QuantitySetting extends CounterThread2 {
}

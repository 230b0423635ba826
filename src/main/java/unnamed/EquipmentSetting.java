package unnamed;

// AutoUpgrade's name for the device / level setting DeviceLevelThread (its statics are inherited).
final class EquipmentSetting extends DeviceLevelThread {
}

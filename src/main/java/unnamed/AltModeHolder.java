package unnamed;

// The mode-2 bots' name for the mode-2 settings (MapConfigForm): map, X, Y, direction and mode.
final class AltModeHolder extends MapConfigForm {
    private AltModeHolder() {
    }
}

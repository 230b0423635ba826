/*
 * Adds nothing but a private constructor, so it cannot be instantiated outside itself.
 */
package unnamed;

// The go-back bot's name for the mode-1 settings (MapSettingsForm): map, X, Y, direction, zone and mode.
final class ModeHolder extends MapSettingsForm {
    private ModeHolder() {
    }
}

/*
 * Saves the config's group index into the settings records, then refreshes game state.
 */
package unnamed;

final class SettingsSaver implements Task {
    private SettingRMS settings;
    private final CountdownEntity config;

    SettingsSaver(SettingRMS settings, CountdownEntity config) {
        this.settings = settings;
        this.config = config;
    }

    public final void execute() {
        // Stored under key 3; the byte cast keeps only groupIndex's low eight bits.
        settings.manager.records.put((byte) 3, (byte) config.groupIndex);
        GameState.refresh();
    }
}

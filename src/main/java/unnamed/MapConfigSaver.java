/*
 * Reads the map id and the current tile (the pixel position shifted right by 4, so idX 100 becomes
 * tile 6). It turns the map id into a name through MapConfigForm. Only when both the character and
 * a usable name exist does it store everything with syncAll and report the map and tile. Each
 * failure path shows a message and saves nothing.
 */
package unnamed;

// Mode 2's "save this place" row: stores the current map and tile, with the form's direction and mode, in the
// mode-2 settings (MapConfigForm), as SettingsSaver2 does for mode 1.
final class MapConfigSaver implements Action {

    @Override
    public final void perform() {
        // Without the shared state or its channel there is no position to read, so it reports and
        // stops.
        if (GameState.sharedState == null || GameState.sharedState.channel == null) {
            GameState.setMessage(StringDecoder.text(""), false);
            return;
        }
        short mapId = GameState.sharedState.mapId;
        int x = GameState.sharedState.channel.idX >> 4;
        int y = GameState.sharedState.channel.idY >> 4;
        String mapName = MapConfigForm.mapIndexToName(mapId);
        // A name equal to this decoded comparison string stops the save with a message.
        if (StringDecoder.text("").equals(mapName)) {
            GameState.setMessage(StringDecoder.text(""), false);
            return;
        }
        MapConfigForm.syncAll(mapId, x, y, MapConfigForm.huong, MapConfigForm.mode);
        GameState.setMessage(mapName + StringDecoder.text("") + x + StringDecoder.text("") + y + StringDecoder.text(""),
                false);
    }
}

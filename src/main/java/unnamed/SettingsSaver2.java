/*
 * Saves the player's current map, tile position and zone into the map settings on a background
 * thread, then shows a status message. perform returns early while the shared running flag is set,
 * and run clears the flag when saving ends. saveNow reads the shared game state, converts channel
 * coordinates to tiles, takes an optional typed zone from the screen label and passes everything
 * to MapSettingsForm.syncAll.
 */
package unnamed;

// =====================================================================
// SettingsSaver2 — lưu vị trí hiện tại (map, x, y, khu) trong 1 Thread nền
// → không chặn UI. Chỉ chạy 1 lần tại 1 thời điểm.
// =====================================================================
public final class SettingsSaver2 extends Thread implements Action {

    /**
     * Volatile so that when the worker thread clears the flag, the thread that calls perform sees
     * it.
     */
    public static volatile boolean running = false;


    @Override
    public void perform() {
        if (running) return;
        running = true;
        new Thread(this, StringDecoder.text("")).start();
    }

    @Override
    public void run() {
        try {
            saveNow();
        } finally {
            // Cleared in finally so that an exception in saveNow does not leave the flag set and
            // block every later save.
            running = false;
        }
    }

    public static void saveNow() {
        if (GameState.sharedState == null
                || GameState.sharedState.channel == null) {
            GameState.setMessage(StringDecoder.text(""), false);
            return;
        }
        short state = GameState.sharedState.mapId;
        // Shifting right by 4 divides by 16 and rounds down, e.g. idX 165 gives tile 10.
        int x = GameState.sharedState.channel.idX >> 4;
        int y = GameState.sharedState.channel.idY >> 4;

        String mapName = MapSettingsForm.mapIndexToName(state);
        if (StringDecoder.text("").equals(mapName)) {
            GameState.setMessage(StringDecoder.text(""), false);

            return;
        }

        // Khu nhập tay hợp lệ (1..10) thì ghi đè khu mặc định và được ghi vào thông báo.
        boolean hasProtection = false;
        int khuValue = MapSettingsForm.khu;
        String khuStr = readKhuInput();
        if (khuStr.length() > 0) {
            try {
                int v = Integer.parseInt(khuStr);
                // A typed zone outside 1..10, such as 0 or 12, or a non-number, keeps the default
                // zone and leaves the zone out of the message.
                if (v >= 1 && v <= 10) {
                    khuValue = v;
                    hasProtection = true;
                }
            } catch (Exception e) {
                // Không phải số → giữ khu mặc định
            }
        }

        int huongValue = MapSettingsForm.huong;
        int modeValue = MapSettingsForm.mode;

        MapSettingsForm.syncAll(state, x, y, huongValue, khuValue, modeValue);

        String msg = mapName + StringDecoder.text("") + x + StringDecoder.text("") + y + StringDecoder.text("");
        if (hasProtection) {
            msg = msg + StringDecoder.text("") + khuValue;
        }

        GameState.setMessage(msg, false);
    }

    private static String readKhuInput() {
        if (GameScreen3.label == null) return StringDecoder.text("");
        return GameScreen3.label.replaceAll(StringDecoder.text(""), StringDecoder.text(""));
    }

    public static void sleep(long ms) {
        // Interruption is swallowed, so the sleep may end early without any signal.
        try { Thread.sleep(ms); } catch (Exception e) {}
    }
}

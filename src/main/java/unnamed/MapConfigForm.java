/*
 * Implements an LCDUI settings form for choosing a map, a direction, a mode and two typed
 * coordinates, and keeps these choices in RecordStoreHelper across runs. A static block first
 * loads the stored values into static fields, and every form instance and static helper shares
 * those fields. syncAll pushes a map id and its coordinates into the statics, the store and any
 * widgets that already exist. saveSettings goes the other way, from the widgets to the statics and
 * the store. MAP_GROUPS links each map row and direction choice to an id, which getMapGroupIndex
 * and isCurrentMapGoBack look up.
 */
package unnamed;

import game.GameMidlet;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public class MapConfigForm implements CommandListener, ItemStateListener {
    private Form form = new Form(StringDecoder.text(""));
    private Command cmdSave, cmdCancel;
    /**
     * These are static and stay null until the first constructor call, so syncAll tests each one
     * before touching it.
     */
    public static TextField xx, yy;
    public static int map;
    public static int huong;
    public static int mode;
    /**
     * The coordinates are kept as the text typed into xx and yy, not as ints.
     */
    public static String X;
    public static String Y;
    public static ChoiceGroup mapGroup, huongGroup, modeGroup;
    public static String[] modeOptions;
    public static String[] huongOptions;
    public static String[] mapOptions;

    /**
     * Row i matches entry i of mapOptions. Columns 0 to 3 are the ids for the first four direction
     * choices, and column 4 is the id for the fifth. The last row has only two ids. No id appears
     * in two rows, so a reverse lookup finds at most one row.
     */
    public static final int[][] MAP_GROUPS = {
        {321, 322, 323, 324, 1},
        {341, 342, 343, 344, 2},
        {361, 362, 363, 364, 3},
        {381, 382, 383, 384, 4},
        {401, 402, 403, 404, 5},
        {421, 422, 423, 424, 6},
        {441, 442, 443, 444, 7},
        {461, 462, 463, 464, 8},
        {481, 482, 483, 484, 9},
        {112, 2541}
    };

    static {
        modeOptions = new String[]{
            StringDecoder.text(""),
            StringDecoder.text("")
        };
        huongOptions = new String[]{
            StringDecoder.text(""),
            StringDecoder.text(""),
            StringDecoder.text(""),
            StringDecoder.text(""),
            StringDecoder.text("")
        };
        mapOptions = new String[]{
            StringDecoder.text(""),
            StringDecoder.text(""),
            StringDecoder.text(""),
            StringDecoder.text(""),
            StringDecoder.text(""),
            StringDecoder.text(""),
            StringDecoder.text(""),
            StringDecoder.text(""),
            StringDecoder.text(""),
            StringDecoder.text("")
        };

        // ===== TẢI DỮ LIỆU GỐC =====
        X = RecordStoreHelper.getInstance().readString(StringDecoder.text("")) != null ? RecordStoreHelper.getInstance().readString(StringDecoder.text("")) : StringDecoder.text("");
        Y = RecordStoreHelper.getInstance().readString(StringDecoder.text("")) != null ? RecordStoreHelper.getInstance().readString(StringDecoder.text("")) : StringDecoder.text("");
        // Each key is read twice, once for the null test and once for the value. A key with no
        // stored record falls back to 0.
        map = RecordStoreHelper.getInstance().readString(StringDecoder.text("")) != null ? Integer.parseInt(RecordStoreHelper.getInstance().readString(StringDecoder.text(""))) : 0;
        huong = RecordStoreHelper.getInstance().readString(StringDecoder.text("")) != null ? Integer.parseInt(RecordStoreHelper.getInstance().readString(StringDecoder.text(""))) : 0;
        mode = RecordStoreHelper.getInstance().readString(StringDecoder.text("")) != null ? Integer.parseInt(RecordStoreHelper.getInstance().readString(StringDecoder.text(""))) : 0;
    }

    /**
     * Items are appended in display order: heading, mode, X, Y, map, direction. Then syncAll
     * selects the loaded values, which also writes them back to the store.
     */
    public MapConfigForm() {
        form.append(new StringItem(null, StringDecoder.text("")));

        modeGroup = new ChoiceGroup(StringDecoder.text(""), Choice.EXCLUSIVE, modeOptions, null);
        form.append(modeGroup);

        // The fields are numeric and allow at most four characters, which bounds the coordinates
        // the user can type.
        xx = new TextField(StringDecoder.text(""), X, 4, TextField.NUMERIC);
        yy = new TextField(StringDecoder.text(""), Y, 4, TextField.NUMERIC);
        form.append(xx);
        form.append(yy);

        mapGroup = new ChoiceGroup(StringDecoder.text(""), Choice.EXCLUSIVE, mapOptions, null);
        form.append(mapGroup);

        huongGroup = new ChoiceGroup(StringDecoder.text(""), Choice.EXCLUSIVE, huongOptions, null);
        form.append(huongGroup);

        cmdSave = new Command(StringDecoder.text(""), Command.OK, 1);
        cmdCancel = new Command(StringDecoder.text(""), Command.BACK, 1);
        form.addCommand(cmdSave);
        form.addCommand(cmdCancel);
        form.setCommandListener(this);
        form.setItemStateListener(this);

        // Cập nhật UI với dữ liệu ban đầu
        syncAll(map, number(X), number(Y), huong, mode);
    }

    /**
     * The statics may have been changed by a static syncAll call while the form was hidden, so the
     * widgets are refreshed before display.
     */
    public void show() {
        // Cập nhật lại UI trước khi hiển thị
        syncAll(map, number(X), number(Y), huong, mode);
        Display.getDisplay(GameMidlet.instance).setCurrent(form);
    }

    /**
     * Both commands return to GameState.canvas. Save first copies the widgets into the statics and
     * the store, while cancel rewrites the widgets from the last kept static values and drops any
     * edits.
     */
    public void commandAction(Command c, Displayable d) {
        if (c == cmdSave) {
            saveSettings();
            Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
        } else if (c == cmdCancel) {
            // Hủy bỏ thay đổi UI
            syncAll(map, Integer.parseInt(X), Integer.parseInt(Y), huong, mode);
            Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
        }
    }

    /**
     * Nothing happens while items change, so edits take effect only through saveSettings.
     */
    public void itemStateChanged(Item item) {
    }

    /**
     * Unlike saveSettings, this stores map, x, y and mode but not the direction. The direction is
     * worked out from mapId, and the huong field changes only when huongGroup exists.
     */
    public static void syncAll(int mapId, int x, int y, int huongArg, int modeIndex) {
        // 1. Cập nhật biến tĩnh
        map = mapId;
        X = String.valueOf(x);
        Y = String.valueOf(y);
        mode = modeIndex;

        // 2. Lưu vào RecordStore
        RecordStoreHelper config = RecordStoreHelper.getInstance();
        config.writeString(StringDecoder.text(""), String.valueOf(mapId));
        config.writeString(StringDecoder.text(""), String.valueOf(x));
        config.writeString(StringDecoder.text(""), String.valueOf(y));
        config.writeString(StringDecoder.text(""), String.valueOf(modeIndex));

        // 3. Cập nhật TextField (xx, yy)
        if (xx != null) {
            xx.setString(X);
        }
        if (yy != null) {
            yy.setString(Y);
        }

        // For example, mapId 342 is in row 1, mapId 2 is also in row 1, and an unknown id such as
        // 999 gives -1.
        int groupIndex = getMapGroupIndex(mapId);

        // 4. Cập nhật ChoiceGroup map (mapGroup)
        if (mapGroup != null && groupIndex != -1) {
            // When the id is unknown, the map choice keeps its old selection.
            mapGroup.setSelectedIndex(groupIndex, true);
        }

        // 5. Cập nhật ChoiceGroup hướng (huongGroup) - Tìm index khớp
        if (huongGroup != null) {
            // Index 4 is the fifth direction choice. It stays selected when mapId is a row's
            // single id in column 4 or is unknown, e.g. mapId 2 gives row 1 and direction 4.
            int huongIdx = 4; // Mặc định là lựa chọn cuối
            if (groupIndex != -1) {
                // Tìm index trong MAP_GROUPS[groupIndex] khớp với mapId
                for (int i = 0; i < 4; i++) {
                    // For example, mapId 342 matches column 1, so direction 1 is selected. For the
                    // last row, 112 gives 0 and 2541 gives 1.
                    if (MAP_GROUPS[groupIndex][i] == mapId) {
                        huongIdx = i;
                        break;
                    }
                }
            }
            // Cập nhật biến static huong
            huong = huongIdx;
            huongGroup.setSelectedIndex(huongIdx, true);
        }

        // 6. Cập nhật ChoiceGroup chế độ (modeGroup)
        if (modeGroup != null && modeIndex >= 0 && modeIndex < modeGroup.size()) {
            modeGroup.setSelectedIndex(modeIndex, true);
        }
    }

    /**
     * Only the row index is checked, and a row outside the table gives 0. For example, (2, 3)
     * gives 364 and (0, 4) gives 1.
     */
    public static int getIdFromMapAndDirection(int mapIndex, int dir) {
        if (mapIndex < 0 || mapIndex >= MAP_GROUPS.length) {
            return 0;
        }
        return MAP_GROUPS[mapIndex][dir];
    }

    /**
     * Returns a display text for each id found in MAP_GROUPS, and the default text for any other
     * id.
     */
    public static String mapIndexToName(int n) {
        switch (n) {
            case 1:
                return StringDecoder.text("");
            case 2:
                return StringDecoder.text("");
            case 3:
                return StringDecoder.text("");
            case 4:
                return StringDecoder.text("");
            case 5:
                return StringDecoder.text("");
            case 6:
                return StringDecoder.text("");
            case 7:
                return StringDecoder.text("");
            case 8:
                return StringDecoder.text("");
            case 9:
                return StringDecoder.text("");
            case 112:
                return StringDecoder.text("");
            case 321:
                return StringDecoder.text("");
            case 322:
                return StringDecoder.text("");
            case 323:
                return StringDecoder.text("");
            case 324:
                return StringDecoder.text("");
            case 341:
                return StringDecoder.text("");
            case 342:
                return StringDecoder.text("");
            case 343:
                return StringDecoder.text("");
            case 344:
                return StringDecoder.text("");
            case 361:
                return StringDecoder.text("");
            case 362:
                return StringDecoder.text("");
            case 363:
                return StringDecoder.text("");
            case 364:
                return StringDecoder.text("");
            case 381:
                return StringDecoder.text("");
            case 382:
                return StringDecoder.text("");
            case 383:
                return StringDecoder.text("");
            case 384:
                return StringDecoder.text("");
            case 401:
                return StringDecoder.text("");
            case 402:
                return StringDecoder.text("");
            case 403:
                return StringDecoder.text("");
            case 404:
                return StringDecoder.text("");
            case 421:
                return StringDecoder.text("");
            case 422:
                return StringDecoder.text("");
            case 423:
                return StringDecoder.text("");
            case 424:
                return StringDecoder.text("");
            case 441:
                return StringDecoder.text("");
            case 442:
                return StringDecoder.text("");
            case 443:
                return StringDecoder.text("");
            case 444:
                return StringDecoder.text("");
            case 461:
                return StringDecoder.text("");
            case 462:
                return StringDecoder.text("");
            case 463:
                return StringDecoder.text("");
            case 464:
                return StringDecoder.text("");
            case 481:
                return StringDecoder.text("");
            case 482:
                return StringDecoder.text("");
            case 483:
                return StringDecoder.text("");
            case 484:
                return StringDecoder.text("");
            case 2541:
                return StringDecoder.text("");
            default:
                return StringDecoder.text("");
        }

    }

    /**
     * Nothing is range-checked before the widgets are read, so a constructed form is needed.
     */
    private void saveSettings() {
        X = xx.getString();
        Y = yy.getString();

        int groupA = mapGroup.getSelectedIndex();
        int groupB = huongGroup.getSelectedIndex();

        // 1. Tự động cập nhật ID Map dựa trên (Map + Hướng)
        if (groupA >= 0 && groupA < MAP_GROUPS.length && groupB >= 0 && groupB < MAP_GROUPS[groupA].length) {
            // For example, map choice 2 with direction 3 gives 364, and direction 4 gives the
            // row's single id 3. Map choice 9 with direction 2 fails the length test, so map keeps
            // its previous value.
            map = MAP_GROUPS[groupA][groupB];
        }

        // Cập nhật biến tĩnh khác
        huong = groupB;
        mode = modeGroup.getSelectedIndex();

        RecordStoreHelper config = RecordStoreHelper.getInstance();
        config.writeString(StringDecoder.text(""), X);
        config.writeString(StringDecoder.text(""), Y);
        config.writeString(StringDecoder.text(""), String.valueOf(map)); // Lưu ID map chính xác
        config.writeString(StringDecoder.text(""), String.valueOf(huong));
        config.writeString(StringDecoder.text(""), String.valueOf(mode));
    }

    /**
     * Moves directions 0 to 3 up by one and turns 4 into 0. Any other input gives 4.
     */
    public static int mapHuongToGoIndex(int n) {
        switch (n) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 0;
            default:
                return 4;
        }
    }

    /**
     * Returns the default text when no label is set. Otherwise the trimmed label is cut before the
     * first place where the marker text appears, matched without regard to case. Then regex
     * replacements are applied before and after lower-casing.
     */
    public static String getCleanMapName() {
        if (GameScreen3.label == null) {
            return StringDecoder.text("");
        }

        String fullName = GameScreen3.label.trim();
        // The search runs on a lower-cased copy, but the cut below is made on fullName. This works
        // because lower-casing here keeps character positions the same.
        int kIndex = fullName.toLowerCase().indexOf(StringDecoder.text(""));

        String namePart;
        if (kIndex != -1) {
            namePart = fullName.substring(0, kIndex).trim();
        } else {
            namePart = fullName;
        }

        String cleanName = namePart.replaceAll(StringDecoder.text(""), StringDecoder.text(""));
        return cleanName.toLowerCase()
                .replaceAll(StringDecoder.text(""), StringDecoder.text(""))
                .trim();
    }

    /**
     * Same lower-casing and final replacement as getCleanMapName, on any given name, without the
     * label cut or trim.
     */
    public static String cleanName(String name) {
        return name.toLowerCase()
                .replaceAll(StringDecoder.text(""), StringDecoder.text(""));
    }

    /**
     * Lets other code store whatever the widgets now show, without going through the save command.
     */
    public void saveFromOutside() {
        saveSettings();
    }

    /**
     * Scans every column, including each row's single id. The first row that holds mapId wins.
     */
    public static int getMapGroupIndex(int mapId) {
        for (int i = 0; i < MAP_GROUPS.length; i++) {
            for (int j = 0; j < MAP_GROUPS[i].length; j++) {
                if (MAP_GROUPS[i][j] == mapId) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * True when the game's current map and the stored target map are in the same MAP_GROUPS row.
     * For example, current 3 and target 361 both fall in row 2. An id outside the table never
     * matches, and neither does a missing shared state.
     */
    public static boolean isCurrentMapGoBack() {
        if (GameState.sharedState == null) {
            return false;
        }
        short detectedMapId = GameState.sharedState.mapId;
        int targetMapId = map;

        // Lấy index nhóm map hiện tại và map đích
        int currentGroupIdx = getMapGroupIndex(detectedMapId);
        int targetGroupIdx = getMapGroupIndex(targetMapId);

        // Chỉ trả về true nếu cùng nhóm
        return (currentGroupIdx != -1 && currentGroupIdx == targetGroupIdx);
    }

    // A coordinate as typed. Its default is a hidden string (""), which reads as 0.
    static int number(String text) {
        return text.length() == 0 ? 0 : Integer.parseInt(text);
    }
}

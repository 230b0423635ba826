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

public class MapSettingsForm
    implements CommandListener, ItemStateListener {

    private Form form = new Form(StringDecoder.text(""));
    private Command cmdSave, cmdCancel;

    public static TextField xx;
    public static TextField yy;
    public static int map ;
    public static int huong;
    public static int khu;
    public static int mode ;
    public static String X ;
    public static String Y;
    public static ChoiceGroup mapGroup, huongGroup, khuGroup, modeGroup;
    public static String[] modeOptions = {
        StringDecoder.text(""),
        StringDecoder.text(""),
    };
    public static String[] huongOptions = {
        StringDecoder.text(""),
        StringDecoder.text(""),
        StringDecoder.text(""),
        StringDecoder.text(""),
        StringDecoder.text(""),
    };

 public static String[] mapOptions = {
    StringDecoder.text(""),    
    StringDecoder.text(""),     
    StringDecoder.text(""),        
    StringDecoder.text(""),          
    StringDecoder.text(""),   
    StringDecoder.text(""),      
    StringDecoder.text(""),     
    StringDecoder.text(""),       
    StringDecoder.text(""),      
    StringDecoder.text(""),     
    StringDecoder.text(""),    
    StringDecoder.text(""),      
    StringDecoder.text(""),      
    StringDecoder.text(""),  
    StringDecoder.text(""),     
    StringDecoder.text(""),     
 };
public static final int[][] MAP_GROUPS = {
    {661, 662, 663, 664, 18},
    {681, 682, 683, 684, 19},
    {701, 702, 703, 704, 20},
    {521, 522, 523, 524, 11},
    {721, 722, 723, 724, 21},
    {741, 742, 743, 744, 22},
    {2581, 2582, 2583, 2584, 114},
    {761, 762, 763, 764, 23},
    {601, 602, 603, 604, 15},
    {561, 562, 563, 564, 13},
    {581, 582, 583, 584, 14},
    {2561, 2562, 2563, 2564, 113},
    {26},
    {28},
    {781, 782, 783, 784, 24},
    {501, 502, 503, 504, 10},
};
    static {
        X = RecordStoreHelper.getInstance().readString(StringDecoder.text("")) != null
                       ? RecordStoreHelper.getInstance().readString(StringDecoder.text(""))
                       : StringDecoder.text("");
        Y = RecordStoreHelper.getInstance().readString(StringDecoder.text("")) != null
                       ? RecordStoreHelper.getInstance().readString(StringDecoder.text(""))
                       : StringDecoder.text("");
        int savedMap = RecordStoreHelper.getInstance().readString(StringDecoder.text("")) != null
                       ? Integer
                           .parseInt(
                               RecordStoreHelper.getInstance().readString(StringDecoder.text(""))) : 0;
        map = savedMap;
        int savedHuong = RecordStoreHelper.getInstance().readString(StringDecoder.text("")) != null
                       ? Integer.parseInt(RecordStoreHelper.getInstance().readString(StringDecoder.text("")))
                       : 0;
        huong = savedHuong;
        int savedKhu = RecordStoreHelper.getInstance().readString(StringDecoder.text("")) != null
                       ? Integer.parseInt(RecordStoreHelper.getInstance().readString(StringDecoder.text(""))) : 1;
        khu = savedKhu;
        int savedMode = RecordStoreHelper.getInstance().readString(StringDecoder.text("")) != null
                        ? Integer.parseInt(RecordStoreHelper.getInstance().readString(StringDecoder.text("")))
                        : 0;
        mode = savedMode;
    }
    public MapSettingsForm() {
        form.append(new StringItem(null, StringDecoder.text("")));
        modeGroup = new ChoiceGroup(StringDecoder.text(""), Choice.EXCLUSIVE, modeOptions, null);
        form.append(modeGroup);

        xx = new TextField(StringDecoder.text(""), X, 4, TextField.NUMERIC);
        yy = new TextField(StringDecoder.text(""), Y, 4, TextField.NUMERIC);
        form.append(xx);
        form.append(yy);
        
        mapGroup = new ChoiceGroup(StringDecoder.text(""), Choice.EXCLUSIVE, mapOptions, null);
        form.append(mapGroup);

        huongGroup = new ChoiceGroup(StringDecoder.text(""), Choice.EXCLUSIVE, huongOptions, null);
        form.append(huongGroup);

        khuGroup = new ChoiceGroup(StringDecoder.text(""), Choice.EXCLUSIVE);
        for (int i = 1; i <= 10; i++)
            khuGroup.append(StringDecoder.text("") + i, null);
        form.append(khuGroup);

        cmdSave = new Command(StringDecoder.text(""), Command.OK, 1);
        cmdCancel = new Command(StringDecoder.text(""), Command.BACK, 1);
        form.addCommand(cmdSave);
        form.addCommand(cmdCancel);

        form.setCommandListener(this);
        form.setItemStateListener(this);

        syncAll(map, number(X), number(Y), huong, khu, mode);
    }

    public void show() {
        syncAll(map, number(X), number(Y), huong, khu, mode);
        Display.getDisplay(GameMidlet.instance).setCurrent(form);
    }

    public void commandAction(Command c, Displayable d) {
        if (c == cmdSave) {
            saveSettings();
            Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
        } else if (c == cmdCancel) {
            syncAll(map, Integer.parseInt(X), Integer.parseInt(Y), huong, khu, mode);
            Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
        }
    }

    public void itemStateChanged(Item item) {
    }

    public static void syncAll(int mapVal, int x, int y,
                               int huongVal, int khuVal, int modeVal) {
        map = mapVal;
        X = String.valueOf(x);
        Y = String.valueOf(y);
        khu = khuVal;
        mode = modeVal;

        RecordStoreHelper recordStore2 =   RecordStoreHelper.getInstance();
            recordStore2.writeString(StringDecoder.text(""), String.valueOf(map));
            recordStore2.writeString(StringDecoder.text(""), String.valueOf(x));
            recordStore2.writeString(StringDecoder.text(""), String.valueOf(y));
            recordStore2.writeString(StringDecoder.text(""), String.valueOf(khu));
            recordStore2.writeString(StringDecoder.text(""), String.valueOf(mode));

        if (xx != null)
            xx.setString(X);
        if (yy != null)
            yy.setString(Y);

        int mapIndex = getMapGroupIndex(mapVal);
        if (mapGroup != null && mapIndex != -1)
            mapGroup.setSelectedIndex(mapIndex, true);

        if (huongGroup != null) {
            int huongIndex = 4;
            if (mapIndex != -1) {
                for (int j = 0; j < 4; j++) {
                    if (MAP_GROUPS[mapIndex][j] == mapVal) {
                        huongIndex = j;
                        break;
                    }
                }
            }
            huong = huongIndex;
            huongGroup.setSelectedIndex(huongIndex, true);
        }

        if (khuGroup != null && khuVal >= 1 && khuVal <= 10)
            khuGroup.setSelectedIndex(khuVal - 1, true);

        if (modeGroup != null && modeVal >= 0 && modeVal < modeGroup.size())
            modeGroup.setSelectedIndex(modeVal, true);
    }

    // ==== HELPER MAP (chỉ trả về map, không set khu/mode) ====
    public static int getIdFromMapAndDirection(int mapIndex, int huongIndex) {
        if (mapIndex < 0 || mapIndex >= MAP_GROUPS.length)
            return 0;
        return MAP_GROUPS[mapIndex][huongIndex];
    }

    public static String mapIndexToName(int idx) {
        switch (idx) {
            case 10:  return StringDecoder.text("");
            case 11:  return StringDecoder.text("");
            case 13:  return StringDecoder.text("");
            case 14:  return StringDecoder.text("");
            case 15:  return StringDecoder.text("");
            case 19:  return StringDecoder.text("");
            case 20:  return StringDecoder.text("");
            case 21:  return StringDecoder.text("");
            case 22:  return StringDecoder.text("");
            case 23:  return StringDecoder.text("");
            case 28:  return StringDecoder.text("");
            case 113: return StringDecoder.text("");
            case 114: return StringDecoder.text("");
            case 561: return StringDecoder.text("");
            case 562: return StringDecoder.text("");
            case 563: return StringDecoder.text("");
            case 564: return StringDecoder.text("");
            case 681: return StringDecoder.text("");
            case 682: return StringDecoder.text("");
            case 683: return StringDecoder.text("");
            case 684: return StringDecoder.text("");
            case 601: return StringDecoder.text("");
            case 602: return StringDecoder.text("");
            case 603: return StringDecoder.text("");
            case 604: return StringDecoder.text("");
            case 661: return StringDecoder.text("");
            case 662: return StringDecoder.text("");
            case 663: return StringDecoder.text("");
            case 664: return StringDecoder.text("");
            case 741: return StringDecoder.text("");
            case 742: return StringDecoder.text("");
            case 743: return StringDecoder.text("");
            case 744: return StringDecoder.text("");
            case 761: return StringDecoder.text("");
            case 762: return StringDecoder.text("");
            case 763: return StringDecoder.text("");
            case 764: return StringDecoder.text("");
            case 781: return StringDecoder.text("");
            case 782: return StringDecoder.text("");
            case 783: return StringDecoder.text("");
            case 784: return StringDecoder.text("");
            case 721: return StringDecoder.text("");
            case 722: return StringDecoder.text("");
            case 723: return StringDecoder.text("");
            case 724: return StringDecoder.text("");
            case 701: return StringDecoder.text("");
            case 702: return StringDecoder.text("");
            case 703: return StringDecoder.text("");
            case 704: return StringDecoder.text("");
            case 581: return StringDecoder.text("");
            case 582: return StringDecoder.text("");
            case 583: return StringDecoder.text("");
            case 584: return StringDecoder.text("");
            case 521: return StringDecoder.text("");
            case 522: return StringDecoder.text("");
            case 523: return StringDecoder.text("");
            case 524: return StringDecoder.text("");
            case 2561: return StringDecoder.text("");
            case 2562: return StringDecoder.text("");
            case 2563: return StringDecoder.text("");
            case 2564: return StringDecoder.text("");
            case 2581: return StringDecoder.text("");
            case 2582: return StringDecoder.text("");
            case 2583: return StringDecoder.text("");
            case 2584: return StringDecoder.text("");
            case 501: return StringDecoder.text("");
            case 502: return StringDecoder.text("");
            case 503: return StringDecoder.text("");
            case 504: return StringDecoder.text("");
            case 26: return StringDecoder.text("");
            case 24: return StringDecoder.text("");
            case 18: return StringDecoder.text("");

            default:  return StringDecoder.text("");
        }
    }

    // ==== SAVE RMS ====
    private void saveSettings() {
        X = xx.getString();
        Y = yy.getString();

        int mapIndex   = mapGroup.getSelectedIndex();
        int huongIndex = huongGroup.getSelectedIndex();
        if (mapIndex >= 0 && mapIndex < MAP_GROUPS.length && huongIndex >= 0 && huongIndex < MAP_GROUPS[mapIndex].length)
            map = MAP_GROUPS[mapIndex][huongIndex];
        else if (mapIndex >= 0 && mapIndex < MAP_GROUPS.length)
            map = MAP_GROUPS[mapIndex][0];
        huong = huongIndex;
        khu   = khuGroup.getSelectedIndex() + 1;
        mode  = modeGroup.getSelectedIndex();

        RecordStoreHelper recordStore =     RecordStoreHelper.getInstance();
            recordStore.writeString(StringDecoder.text(""), X);
            recordStore.writeString(StringDecoder.text(""), Y);
            recordStore.writeString(StringDecoder.text(""), String.valueOf(map));
            recordStore.writeString(StringDecoder.text(""), String.valueOf(huong));
            recordStore.writeString(StringDecoder.text(""), String.valueOf(khu));
            recordStore.writeString(StringDecoder.text(""), String.valueOf(mode));
       
    }
//-----getgo set huong------
public static int mapHuongToGoIndex(int huong) {
    switch (huong) {
        case 0: return 1;
        case 1: return 2;
        case 2: return 3;
        case 3: return 4;
        case 4: return 0;
        default: return 4;
    }
}

public static String getCleanMapName() {
    // Kiểm tra label có tồn tại không
    if (GameScreen3.label == null) return StringDecoder.text("");
    String nameMap = GameScreen3.label.trim();
    // Cắt tại chuỗi đánh dấu (nếu có)
    int idx = nameMap.toLowerCase().indexOf(StringDecoder.text(""));
    if (idx != -1) {
        nameMap = nameMap.substring(0, idx).trim();
    }
    nameMap = nameMap.replaceAll(StringDecoder.text(""), StringDecoder.text(""));
    nameMap = nameMap.toLowerCase().replaceAll(StringDecoder.text(""), StringDecoder.text(""));
    return nameMap.trim();
}

public static String cleanName(String s) {
    return s.toLowerCase().replaceAll(StringDecoder.text(""), StringDecoder.text(""));
}
public void saveFromOutside() {
    saveSettings();
}

public static int getMapGroupIndex(int mapId) {
    for (int i = 0; i < MAP_GROUPS.length; i++)
        for (int j = 0; j < MAP_GROUPS[i].length; j++)
            if (MAP_GROUPS[i][j] == mapId) return i;
    return -1;
}
public static boolean isCurrentMapGoBack() {
        if (GameState.sharedState == null) return false;
        short curState = GameState.sharedState.mapId;
        int saved = map;
        
        int curGroup = getMapGroupIndex(curState);
        int savedGroup = getMapGroupIndex(saved);
        
        return (curGroup != -1 && curGroup == savedGroup);
    }

    // A coordinate as typed. Its default is a hidden string (""), which reads as 0.
    static int number(String text) {
        return text.length() == 0 ? 0 : Integer.parseInt(text);
    }
}

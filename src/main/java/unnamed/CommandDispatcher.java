package unnamed;

import java.util.Vector;

public class CommandDispatcher
        implements Action {
    public int action;

    public CommandDispatcher(int paramInt) {
        this.action = paramInt;
    }

    @Override
    public void perform() {
        switch (this.action) {
            case 1:
                requestCode10Option4();
                return;
            case 2:
                requestCode10Option1();
                return;
            case 3:
                requestCode50Option1();
                return;
            case 4:
                requestCode6();
                return;
            case 5:
                requestCode3Option5();
                return;
            case 6:
                requestCode13();
                return;
            case 7:
                showDispatchMenu();
                return;
            case 8:
                beginAction();
                return;
            case 9:
                useItemsByName();
                return;
            case 10:
                stopAutoMapAndResume();
                return;
            case 11:
                selectPanel16Row0();
                return;
            case 12:
                selectPanel16Row1();
                return;
            case 13:
                selectPanel11Row0();
                return;
            case 14:
                selectPanel11Row1();
                return;
            case 15:
                requestCode24Option2();
                return;
            case 16:
                sendCode49();
                return;
            case 17:
                stopMapBotAndResume();
                return;
            case 18:
                trangbithu();
                return;
            case 19:
                openMenuAfterCode11();
                return;
            case 20:
                showAutoMenu();
                return;
            case 21:
                useItemsByNameList();
                return;
            case 22:
                runBackgroundCheck();
                return;
            case 23:
                startAutomation();
                return;
            case 24:
                sendCodes29And4And5();
                return;
            case 25:
                callBanNL();
                return;
        }
    }

    public static void sleep(long paramLong) {
        try {
            Thread.sleep(paramLong);
        } catch (Exception localException) {
        }
    }

    private void callBanNL() {
        AutoSeller.banNL_thuong();
        AutoSeller.banNL_khoa();
    }

    private void sendCodes29And4And5() {
        PacketWriter.getInstance().writeShortByteInt(0xFFFFFF77 ^ 0x94, (byte) (144 ^ 0x90), 133 ^ 0x85);
        PacketWriter.getInstance().writeShortByteInt(0xFFFFFF68 ^ 0x94, (byte) (172 ^ 0xAC), 98 ^ 0x62);
        PacketWriter.getInstance().writeShortByteInt(0xFFFFFFA7 ^ 0x5C, (byte) (130 ^ 0x82), 132 ^ 0x84);
    }

    private void startAutomation() {
        new Thread(new AutomationThread()).start();
    }

    private void requestCode24Option2() {
        PacketWriter.getInstance().writeShortByteInt(0xFFFFFF50 ^ 0xB8, (byte) (169 ^ 0xA9), 162 ^ 0xA0);
    }

    private void requestCode10Option4() {
        PacketWriter.getInstance().writeShortByteInt(0xFFFFFF9B ^ 0x6D, (byte) (18 ^ 0x12), 43 ^ 0x2F);
    }

    private void requestCode10Option1() {
        PacketWriter.getInstance().writeShortByteInt(0xFFFFFF7A ^ 0x8C, (byte) (168 ^ 0xA8), 176 ^ 0xB1);
    }

    private void requestCode50Option1() {
        PacketWriter.getInstance().writeShortByteInt(0xFFFFFFD3 ^ 0x1D, (byte) (40 ^ 0x28), 137 ^ 0x88);
    }

    private void requestCode6() {
        PacketWriter.getInstance().writeShortByteInt(0xFFFFFFE5 ^ 0x1F, (byte) (118 ^ 0x76), 31 ^ 0x1F);
    }

    private void requestCode13() {
        PacketWriter.getInstance().writeShortByteInt(0xFFFFFF71 ^ 0x82, (byte) (76 ^ 0x4C), 129 ^ 0x81);
    }

    private void requestCode3Option5() {
        PacketWriter.getInstance().writeShortByteInt(0xFFFFFF6B ^ 0x96, (byte) (35 ^ 0x23), 163 ^ 0xA6);
    }

    private void openMenuAfterCode11() {
        Vector localVector = new Vector();
        PacketWriter.getInstance().writeShortByteInt(0xFFFFFF99 ^ 0x6C, (byte) (128 ^ 0x80), 156 ^ 0x9C);
        GameState.menu.setItems(localVector, 146 ^ 0x91);
    }

    private void showAutoMenu() {
        Vector<MenuItem> localVector = new Vector<>();
        localVector.addElement(new MenuItem(StringDecoder.text(""), new ModRunnerThread()));
        localVector.addElement(new MenuItem(StringDecoder.text(""), new WorkerThread2()));
        localVector.addElement(new MenuItem(StringDecoder.text(""), new AutoPlayer()));
        localVector.addElement(new MenuItem(StringDecoder.text(""), new AutoBoardThread()));
        localVector.addElement(new MenuItem(StringDecoder.text(""), new AutoPlayTask()));
        GameState.menu.setItems(localVector, 125 ^ 0x7E);
    }

    private void showDispatchMenu() {
        Vector<MenuItem> localVector = new Vector<>();
        localVector.addElement(new MenuItem(StringDecoder.text(""), new CommandDispatcher(183 ^ 0xA7)));
        GameState.menu.setItems(localVector, 85 ^ 0x56);
    }

    private void sendCode49() {
        PacketWriter.getInstance().sendByte2(47 ^ 0xFFFFFFE0);
    }

    private void selectPanel16Row1() {
        PacketWriter.getInstance().select(57 ^ 0x29, 31 ^ 0x1E);
        GameContext.refresh();
    }

    private void selectPanel16Row0() {
        PacketWriter.getInstance().select(141 ^ 0x9D, 146 ^ 0x92);
        GameContext.refresh();
    }

    private void selectPanel11Row1() {
        PacketWriter.getInstance().select(198 ^ 0xCD, 183 ^ 0xB6);
        GameContext.refresh();
    }

    private void selectPanel11Row0() {
        PacketWriter.getInstance().select(134 ^ 0x8D, 24 ^ 0x18);
        GameContext.refresh();
    }

    private void beginAction() {
        GameState.sharedState.channel.actionTime = System.currentTimeMillis();
        GameState.sharedState.channel.acting = ((192 ^ 0xC1) != 0);
        GameState.sharedState.channel.actionState = (byte) (157 ^ 0x99);
        PacketWriter.getInstance().sendTrackedByte(106 ^ 0x79);
        PacketWriter.getInstance().sendPacket();
        OrbitEffect.getInstance().setOrigin(GameScreen3.mapId, 126 ^ 0x7E, 9 ^ 0x9);
        GameScreen3.moving = ((12 ^ 0xC) != 0);
        GameScreen3.scrolling = ((175 ^ 0xAF) != 0);
    }

    private void useItemsByName() {
        int i = 22 ^ 0x16;
        int j = CharacterSprite.maps.size();
        for (int k = 169 ^ 0xA9; k < j; k++) {
            int m = i;
            Item2 localItem2 = (Item2) CharacterSprite.maps.elementAt(k);
            Vector localVector = new Vector();
            localVector.addElement(new HighlightSprite(StringDecoder.text(""), new BoardCellTask(null, localItem2, m), localItem2));
            if (ImageBank.getTemplate(localItem2.itemId).name.indexOf(StringDecoder.text("")) != -1) {
                PacketWriter.getInstance().sendInt(localItem2.bonus);
            }
            i++;
        }
    }

    public static void trangbithu() {
        if (CharacterSprite.maps == null) {
            return;
        }
        for (int i = 69 ^ 0x45; i < CharacterSprite.maps.size(); i++) {
            Item2 localItem2 = (Item2) CharacterSprite.maps.elementAt(i);
            if (localItem2 != null) {
                MonsterData localMonsterData = ImageBank.getTemplate(localItem2.itemId);
                if (Item2.isInRange(localMonsterData.frameX)) {
                    equipIfAllowed(localItem2);
                }
            }
        }
    }

    // Skips items whose requirements the player does not meet
    private static void equipIfAllowed(Item2 paramItem2) {
        MonsterData localMonsterData = ImageBank.getTemplate(paramItem2.itemId);
        if ((localMonsterData.frameWidth != 0) && (localMonsterData.frameWidth != GameState.sharedState.channel.classId)) {
            return;
        }
        if (localMonsterData.frameHeight > GameState.sharedState.channel.level) {
            return;
        }
        PacketWriter.getInstance().sendInt(paramItem2.bonus);
    }

    private void stopAutoMapAndResume() {
        AutoMapBot.stopGoBack();
        StartupTaskDispatcher.runTertiaryTasks();
    }

    private void stopMapBotAndResume() {
        MapBot.stopGoBack();
        StartupTaskDispatcher.runTertiaryTasks();
    }

    private void runBackgroundCheck() {
        new BackgroundChecker().check();
    }

    private static void useItemsByNameList() {
        int i = 61 ^ 0x3D;
        int j = CharacterSprite.maps.size();
        for (int k = 137 ^ 0x89; k < j; k++) {
            int m = i;
            Item2 localItem2 = (Item2) CharacterSprite.maps.elementAt(k);
            Vector localVector = new Vector();
            localVector.addElement(new HighlightSprite(StringDecoder.text(""), new BoardCellTask(null, localItem2, m), localItem2));
            if ((ImageBank.getTemplate(localItem2.itemId).name.indexOf(StringDecoder.text("")) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(StringDecoder.text("")) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(StringDecoder.text("")) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(StringDecoder.text("")) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(StringDecoder.text("")) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(StringDecoder.text("")) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(StringDecoder.text("")) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(StringDecoder.text("")) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(StringDecoder.text("")) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(StringDecoder.text("")) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(StringDecoder.text("")) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(StringDecoder.text("")) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(StringDecoder.text("")) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(StringDecoder.text("")) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(StringDecoder.text("")) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(StringDecoder.text("")) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(StringDecoder.text("")) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(StringDecoder.text("")) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(StringDecoder.text("")) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(StringDecoder.text("")) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(StringDecoder.text("")) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(StringDecoder.text("")) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(StringDecoder.text("")) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(StringDecoder.text("")) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(StringDecoder.text("")) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(StringDecoder.text("")) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(StringDecoder.text("")) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(StringDecoder.text("")) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(SettingsForm2.primaryValue) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(SettingsForm2.firstValue) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(SettingsForm2.secondValue) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(SettingsForm2.thirdValue) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(SettingsForm2.fourthValue) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(SettingsForm2.fifthValue) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(SettingsForm2.sixthValue) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(SettingsForm2.seventhValue) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(SettingsForm2.eighthValue) != -1) || (ImageBank.getTemplate(localItem2.itemId).name.indexOf(SettingsForm2.ninthValue) != -1)) {
                PacketWriter.getInstance().sendInt(localItem2.bonus);
            }
            i++;
        }
    }
}

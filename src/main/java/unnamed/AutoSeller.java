package unnamed;

import java.util.Vector;

public final class AutoSeller extends Thread implements Action {
    public static int effects = 0x23 ^ 0x23;
    public static String[] labels = new String[0x99 ^ 0x9b];
    public static int atkTotal;
    public static int defTotal;
    public static boolean active;
    
    static {
        labels[0x73 ^ 0x73] = StringDecoder.text("");
        labels[0xa5 ^ 0xa4] = StringDecoder.text("");
    }
    
    public static String currentLabel() {
        return StringDecoder.text("") + labels[effects];
    }
    
    // Advances to the next label; starts the worker thread when index 1 is reached
    @Override
    public final void perform() {
        effects++;
        if (effects >= labels.length) {
            effects = 0xab ^ 0xab;
        }
        
        GameState.sharedState.mode = 0x3e ^ 0x3d;
        if (effects == (0x6a ^ 0x6b)) {
            start();
        }
    }
    
    private static void sleepQuietly(long millis) {
        try {
            Thread.sleep(millis);
        } catch (Exception ignored) {
        }
    }
    
    public static void boDa() {
        int[] skillIds = new int[4 ^ 0x18];
        skillIds[0x64 ^ 0x64] = 0xba ^ 0xb6;
        skillIds[0x3f ^ 0x3e] = 0x84 ^ 0x89;
        skillIds[1 ^ 3] = 0xc1 ^ 0xcf;
        skillIds[0xd ^ 0xe] = 0x72 ^ 0x7d;
        skillIds[0xab ^ 0xaf] = 0x9e ^ 0x8e;
        skillIds[0x17 ^ 0x12] = 0xc8 ^ 0xd9;
        skillIds[0x3e ^ 0x38] = 0x78 ^ 0x6a;
        skillIds[0x3d ^ 0x3a] = 0xb9 ^ 0xaa;
        skillIds[0x79 ^ 0x71] = 0x1e ^ 0xa;
        skillIds[0x30 ^ 0x39] = 0xbf ^ 0xaa;
        skillIds[0x1a ^ 0x10] = 0x39 ^ 0x2f;
        skillIds[0x50 ^ 0x5b] = 0x79 ^ 0x6e;
        skillIds[0x22 ^ 0x2e] = 0x4e ^ 0x6c;
        skillIds[0x49 ^ 0x44] = 0x27 ^ 4;
        skillIds[0x5c ^ 0x52] = 0x86 ^ 0xa2;
        skillIds[0x9b ^ 0x94] = 0x1c ^ 0x39;
        skillIds[0x94 ^ 0x84] = 0x94 ^ 0xb2;
        skillIds[0xa8 ^ 0xb9] = 0x47 ^ 0x60;
        skillIds[0x32 ^ 0x20] = 0x1b ^ 0x33;
        skillIds[0x39 ^ 0x2a] = 0x36 ^ 0x1f;
        skillIds[0x55 ^ 0x41] = 0x82 ^ 0xa8;
        skillIds[0x9a ^ 0x8f] = 0x7f ^ 0x54;
        skillIds[0xa4 ^ 0xb2] = 0xb5 ^ 0x99;
        skillIds[0xc ^ 0x1b] = 0xc ^ 0x21;
        skillIds[0x50 ^ 0x48] = 0x10 ^ 0x2a;
        skillIds[1 ^ 0x18] = 0xbb ^ 0x80;
        skillIds[0x55 ^ 0x4f] = 0x52 ^ 0x6e;
        skillIds[0xc2 ^ 0xd9] = 0x6f ^ 0x8a;

        int[] safeIds = skillIds;
        // Sends a request for every listed id found in the page items
        for (int i = 0x17 ^ 0x17; i < CharacterSprite.pageItems.size(); i++) {
            SkillInfo skill = (SkillInfo) CharacterSprite.pageItems.elementAt(i);
            if (skill == null) continue;
            
            short skillId = skill.skillId;
            for (int safeId : safeIds) {
                if (skillId == safeId) {
                    PacketWriter.getInstance().writeConditional(skill.skillId, 0x64 ^ 0x64, (byte)(0xae ^ 0xae));
                    break;
                }
            }
        }
    }
    
    public static void boTYT() {
        int index = 0x52 ^ 0x52;
        int count = CharacterSprite.maps.size();
        for (int i = 0xc5 ^ 0xc5; i < count; i++) {
            Item2 item = (Item2) CharacterSprite.maps.elementAt(i);
            new Vector<>().addElement(new HighlightSprite(StringDecoder.text(""), new BoardCellTask(null, item, index), item));
            
            if (ImageBank.getMonster(item.itemId).name.indexOf(StringDecoder.text("")) != -1 || ImageBank.getMonster(item.itemId).name.indexOf(StringDecoder.text("")) != -1) {
                PacketWriter.getInstance().sendInt(item.itemId);
            }
            index++;
        }
    }
    
    private static void sendStatusRanges() {
        for (int id = 0x79 ^ 0xe6; id <= (0x30 ^ 0x9e); id++) {
            PacketWriter.getInstance().writeConditional((short) id, 0x61 ^ 0x61, (byte)(0x5b ^ 0x5b));
        }
        for (int id = 0xb2 ^ 1; id <= (0x19 ^ 0xfb); id++) {
            PacketWriter.getInstance().writeConditional((short) id, 0xc8 ^ 0xc8, (byte)(0xb8 ^ 0xb8));
        }
    }
    
    public static void demBot() {
        atkTotal = 0x3a ^ 0x3a;
        defTotal = 0x5b ^ 0x5b;
        for (int i = 0x45 ^ 0x45; i < CharacterSprite.pageItems.size(); i++) {
            SkillInfo skill = (SkillInfo) CharacterSprite.pageItems.elementAt(i);
            if (skill.skillId == (0xc7 ^ 0x31)) {
                atkTotal += skill.cooldown;
            } else if (skill.skillId == (0x2e ^ 0xd7)) {
                defTotal += skill.cooldown;
            }
        }
    }
    
    public static void banDo() {
        for (int i = 0x5b ^ 0x5b; i < CharacterSprite.maps.size(); i++) {
            Item2 item = (Item2) CharacterSprite.maps.elementAt(i);
            if (item == null) continue;
            
            MonsterData monster = ImageBank.getMonster(item.itemId);
            if (monster.frameX < (0xa9 ^ 0xa4) && item.slot == -1 && item.state != (0x79 ^ 0x78) && item.unit != 0 && item.amount <= 0) {
                PacketWriter.getInstance().sendByteFlush(item.itemId);
            }
        }
    }
    
    public static void banNL_khoa() {
        int total = 0x29 ^ 0x29;
        for (int i = 0x25 ^ 0x25; i < CharacterSprite.eventQueue.size(); i++) {
            SkillInfo skill = (SkillInfo) CharacterSprite.eventQueue.elementAt(i);
            if (skill == null) continue;
            
            GameConfig config = ImageBank.findConfig(skill.skillId);
            if (config != null && config.category != (0xb5 ^ 0x1ad) && config.category != (0x20 ^ 0x69)
                    && config.category != (0x34 ^ 0x64) && config.category != (0xaf ^ 0xf8)
                    && config.category != (0x47 ^ 0x19) && config.category != (0xb8 ^ 0xdd)
                    && config.category != (0x82 ^ 0x7b) && config.category != (0x48 ^ 0xb2)
                    && config.category != (0xac ^ 0x59) && config.category != (0xb5 ^ 0x45)
                    && config.category != (0xa ^ 0xe0) && config.category != (0x8b ^ 0x6f)
                    && config.category != (0x97 ^ 0xd) && config.category != (0xbd ^ 0x29)
                    && config.category != (0x4e ^ 0xc0) && config.category != (0x54 ^ 0xdc)
                    && config.category != (0x80 ^ 1) && config.category != (0x22 ^ 0x58)
                    && config.category != (0x98 ^ 0xeb) && config.category != (0xb5 ^ 0xd9)
                    && config.category != (0xa8 ^ 0xea) && config.category != (0xac ^ 0x59)
                    && config.category != (0xa3 ^ 0xa8) && config.category != (0x35 ^ 0x87)
                    && config.category != (0x98 ^ 0xd9)) {
                total += skill.cooldown;
                PacketWriter.getInstance().sendShortThenByte(skill.skillCode, (byte) (0x69 ^ 0x68));
            }
        }
    }
    
    public static void banNL_thuong() {
        int total = 0x77 ^ 0x77;
        for (int i = 0x8e ^ 0x8e; i < CharacterSprite.pageItems.size(); i++) {
            SkillInfo skill = (SkillInfo) CharacterSprite.pageItems.elementAt(i);
            if (skill == null) continue;
            
            GameConfig config = ImageBank.findConfig(skill.skillId);
            if (config != null && !isExcludedCategory(config.category)) {
                total += skill.cooldown;
                PacketWriter.getInstance().sendShortThenByte(skill.skillCode, (byte)(0xc1 ^ 0xc1));
            }
        }
    }
    
    private static boolean isExcludedCategory(int category) {
        return category == (0x42 ^ 0x15a)
                || category == (0x6f ^ 0x26)
                || category == (0xb9 ^ 0xe9)
                || category == (6 ^ 0x51)
                || category == (0x33 ^ 0x6d)
                || category == (0x85 ^ 0xe0)
                || category == (0x19 ^ 0xe0)
                || category == (0x25 ^ 0xdf)
                || category == (0x66 ^ 0x93)
                || category == (0x9e ^ 0x6e)
                || category == (0x88 ^ 0x62)
                || category == (0x25 ^ 0xc1)
                || category == (0x96 ^ 0xc)
                || category == (0x37 ^ 0xa3)
                || category == (0x22 ^ 0xac)
                || category == (0xa ^ 0x82)
                || category == (0x83 ^ 2)
                || category == (0x2e ^ 0x54)
                || category == (0x64 ^ 0x17)
                || category == (0x43 ^ 0x2f)
                || category == (0x2e ^ 0x6c)
                || category == (0x26 ^ 0x2d)
                || category == (0x58 ^ 0xea)
                || category == (0xb5 ^ 0xf4)
                || category == (0x82 ^ 0x9a)
                || category == (0xba ^ 0xa3)
                || category == (0x98 ^ 0x82)
                || category == (0xa8 ^ 0xb3)
                || category == (0xa5 ^ 0xb9)
                || category == (0x42 ^ 0x5f)
                || category == (0x75 ^ 0x6b)
                || category == (0x4f ^ 0x50)
                || category == (0x72 ^ 0x52)
                || category == (0xab ^ 0x8a)
                || category == (0x33 ^ 0x1d)
                || category == (0x45 ^ 0x6a)
                || category == (0x7d ^ 0x4d)
                || category == (0x31 ^ 0)
                || category == (0x22 ^ 0x10)
                || category == (0xb ^ 0x38)
                || category == (0x2a ^ 0x1e)
                || category == (0xa8 ^ 0x9d)
                || category == (0x5c ^ 0x6a)
                || category == (0x1e ^ 0x29)
                || category == (0x52 ^ 0x6a)
                || category == (0x10 ^ 0x29)
                || (category >= (0x76 ^ 0xe9) && category <= (0x25 ^ 0x8b))
                || (category >= (0x4a ^ 0xe5) && category <= (0x1f ^ 0xad))
                || (category >= (0x95 ^ 0x26) && category <= (0xa8 ^ 0x6a))
                || (category >= (0x2a ^ 0xe9) && category <= (0x48 ^ 0x9a))
                || (category >= (0x96 ^ 0x45) && category <= (0x4b ^ 0xa9))
                || (category >= (0x2f ^ 0xd9) && category <= (1 ^ 0x10a));
    }

    private static boolean sendByteBursts() {
        int[] values = new int[0x36 ^ 0x37];
        values[0xaa ^ 0xaa] = 0x6b ^ 0xe8;
        int[] sequence = values;
        
        int[] frequency = new int[0x7f ^ 0x7e];
        frequency[0x96 ^ 0x96] = 0x49 ^ 0x4f;
        int[] counts = frequency;
        
        for (int i = 0x3f ^ 0x3f; i < sequence.length; i++) {
            for (int repeat = 0xa0 ^ 0xa0; repeat < counts[i]; repeat++) {
                PacketWriter.getInstance().sendByte(sequence[i]);
            }
        }
        GameState.refresh();
        
        return (0xb0 ^ 0xb1) != 0;
    }
    
    @Override
    public final void run() {
        active = (0x23 ^ 0x22) != 0;
        while (effects != 0 && effects < labels.length && effects == (0x61 ^ 0x60)) {
            boolean[] settings = SettingsForm.autoFlags;
            if (settings[0x5b ^ 0x5c]) sendStatusRanges();
            
            if (settings[0x7e ^ 0x74] && active) {
                sendByteBursts();
                active = (0x45 ^ 0x45) != 0;
            }
            
            if (settings[0x4f ^ 0x44]) {
                banNL_khoa();
            }
            
            if (settings[0x13 ^ 0x1f]) {
                boTYT();
            }
            
            if (MapSettingsForm.mode == (0x75 ^ 0x74) || MapConfigForm.mode == (8 ^ 9)) {
                demBot();
            }
            
            if (GameState.flags.dirty || GameState.sharedState.pendingCommand != null) {
                GameState.flags.dirty = (0x9b ^ 0x9b) != 0;
            }
            
            if (GameState.sharedState.channel.keyBuffer[0x34 ^ 0x7b] > 0) {
                PacketWriter.getInstance().sendTrackedByte(0x60 ^ 0x2f);
            }
            if (GameState.sharedState.channel.keyBuffer[0xa3 ^ 0xaf] > 0) {
                PacketWriter.getInstance().sendTrackedByte(0x61 ^ 0x6d);
            }
            if (GameState.sharedState.channel.keyBuffer[0x81 ^ 0x8b] > 0) {
                PacketWriter.getInstance().sendTrackedByte(0x82 ^ 0x88);
            }
            if (GameState.sharedState.channel.keyBuffer[0x1b ^ 0x10] > 0) {
                PacketWriter.getInstance().sendTrackedByte(0x7a ^ 0x71);
            }
            
            if (GameState.sharedState.channel.keyBuffer[0xa0 ^ 0xd1] > 0) {
                PacketWriter.getInstance().writeShortValue(0xc8 ^ 0xb9);
            }
            if (GameState.sharedState.channel.keyBuffer[0x9d ^ 0xed] > 0) {
                PacketWriter.getInstance().writeShortValue(0xc3 ^ 0xb3);
            }
            boDa();
            
            try {
                Thread.sleep(3000L);
            } catch (Exception e) {
            }
        }
    }
}

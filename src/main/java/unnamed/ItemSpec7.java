package unnamed;

public final class ItemSpec7 extends Thread implements Task {
    public int x = 0xA1 ^ 0xA1;
    public int y;
    public int from;
    public int to;
    public int mode;
    public int count;
    public static int index;
    public static String[] labels;
    public static boolean cleared;
    public static boolean pendingA;
    public static boolean pendingB;
    public static boolean pendingC;
    public static boolean stopped;
    public static long delay;

    static {
        labels = new String[]{StringDecoder.decryptString(""), StringDecoder.decryptString("")};
        delay = 300L;
    }

    public static String currentLabel() {
        return new StringBuffer(StringDecoder.decryptString("")).append(labels[index]).toString();
    }

    public ItemSpec7(int x, int y, int from, int to, int mode, int count) {
        this.x = x;
        this.y = y;
        this.from = from;
        this.to = to;
        this.mode = mode;
        this.count = count;
    }

    public final void perform() {
        index += 0x7D ^ 0x7C;
        if (index >= labels.length) {
            index = 0xA4 ^ 0xA4;
        }
        GameState.menu.selectedIndex = 0x28 ^ 0x2B;
        if (index == (0x84 ^ 0x85)) {
            Config.running = (0x28 ^ 0x29) != 0;
            pendingA = (0x96 ^ 0x96) != 0;
            pendingB = (0xAE ^ 0xAE) != 0;
            pendingC = (0x28 ^ 0x28) != 0;
            stopped = (0xA6 ^ 0xA6) != 0;
            this.start();
        }
    }

    public static void scanEntriesA(Item2 tile) {
        if (Config.text.indexOf(StringDecoder.decryptString("")) != -1) {
            index = 0xB6 ^ 0xB6;
            stopped = (0x24 ^ 0x25) != 0;
        }
        String result = StringDecoder.decryptString("");
        int i = 0xA4 ^ 0xA5;
        int size = tile.entries.size();
        while (i < size) {
            CellData entry = (CellData) tile.entries.elementAt(i);
            String combined = new StringBuffer(String.valueOf(String.valueOf(String.valueOf(String.valueOf(entry.getLabel(tile.target)))))).append(entry.getText()).append(entry.isVisible() ? StringDecoder.decryptString("") : StringDecoder.decryptString("")).toString();
            result = new StringBuffer(String.valueOf(String.valueOf(String.valueOf(String.valueOf(result)))))
                    .append(Item2.joinWith(combined, String.valueOf(entry.getValue((0x29 ^ 0x29) != 0))))
                    .toString();
            if (result.indexOf(StringDecoder.decryptString("")) != -1) {
                index = 0x53 ^ 0x53;
                stopped = (0x12 ^ 0x13) != 0;
                GameScreen3.register(StringDecoder.decryptString(""));
                break;
            }
            i++;
        }
        if (index != 0) {
            pendingA = (0x4 ^ 0x5) != 0;
        }
    }

    public static void scanEntriesB(Item2 tile) {
        if (Config.text.indexOf(StringDecoder.decryptString("")) != -1) {
            index = 0x70 ^ 0x70;
            stopped = (0x73 ^ 0x72) != 0;
        }
        String result = StringDecoder.decryptString("");
        int i = 0xC2 ^ 0xC3;
        int size = tile.entries.size();
        while (i < size) {
            CellData entry = (CellData) tile.entries.elementAt(i);
            String combined = new StringBuffer(String.valueOf(String.valueOf(String.valueOf(String.valueOf(entry.getLabel(tile.target)))))).append(entry.getText()).append(entry.isVisible() ? StringDecoder.decryptString("") : StringDecoder.decryptString("")).toString();
            result = new StringBuffer(String.valueOf(String.valueOf(String.valueOf(String.valueOf(result)))))
                    .append(Item2.joinWith(combined, String.valueOf(entry.getValue((0x94 ^ 0x94) != 0))))
                    .toString();
            if (result.indexOf(StringDecoder.decryptString("")) != -1) {
                index = 0x4C ^ 0x4C;
                stopped = (0xAB ^ 0xAA) != 0;
                GameState.showMessage(StringDecoder.decryptString(""));
                break;
            }
            i++;
        }
        if (index != 0) {
            pendingB = (0xBD ^ 0xBC) != 0;
        }
    }

    public static void scanEntriesC(Item2 tile) {
        if (Config.text.indexOf(StringDecoder.decryptString("")) != -1) {
            index = 0 ^ 0;
            stopped = (1 ^ 0) != 0;
        }
        String result = StringDecoder.decryptString("");
        int i = 0xBB ^ 0xBA;
        int size = tile.entries.size();
        while (i < size) {
            CellData entry = (CellData) tile.entries.elementAt(i);
            String combined = new StringBuffer(String.valueOf(String.valueOf(String.valueOf(String.valueOf(entry.getLabel(tile.target)))))).append(entry.getText()).append(entry.isVisible() ? StringDecoder.decryptString("")
                    : StringDecoder.decryptString("")).toString();
            result = new StringBuffer(String
                    .valueOf(String.valueOf(String.valueOf(String.valueOf(result)))))
                    .append(Item2.joinWith(combined, String.valueOf(entry.getValue((0x62 ^ 0x62) != 0))))
                    .toString();
            if (result.indexOf(StringDecoder.decryptString("")) != -1) {
                index = 0xA6 ^ 0xA6;
                stopped = (0x49 ^ 0x48) != 0;
                GameState.showMessage(StringDecoder.decryptString(""));
                break;
            }
            i++;
        }
        if (index != 0) {
            pendingA = (0x36 ^ 0x37) != 0;
        }
    }

    public static void scanEntriesD(Item2 tile) {
        if (Config.text.indexOf(StringDecoder.decryptString("")) != -1) {
            index = 0x2C ^ 0x2C;
            stopped = (0x35 ^ 0x34) != 0;
        }
        String result = StringDecoder.decryptString("");
        int i = 0xC8 ^ 0xC9;
        int size = tile.entries.size();
        while (i < size) {
            CellData entry = (CellData) tile.entries.elementAt(i);
            String combined = new StringBuffer(String.valueOf(String.valueOf(String.valueOf(String.valueOf(entry.getLabel(tile.target)))))).append(entry.getText()).append(entry.isVisible() ? StringDecoder.decryptString("") : StringDecoder.decryptString("")).toString();
            result = new StringBuffer(String
                    .valueOf(String.valueOf(String.valueOf(String.valueOf(result)))))
                    .append(Item2.joinWith(combined, String.valueOf(entry.getValue((0x87 ^ 0x87) != 0))))
                    .toString();
            if (result.indexOf(StringDecoder.decryptString("")) != -1) {
                index = 0xC7 ^ 0xC7;
                stopped = (0x9F ^ 0x9E) != 0;
                GameState.showMessage(StringDecoder.decryptString(""));
                break;
            }
            i++;
        }
    }

    public final void run() {
        while (index != 0 && index < labels.length && Config.running) {
            switch (index) {
                default: continue;
                case 1: {
                    Item2 firstEntry = null;
                    Item2 secondEntry = null;
                    switch (mode) {
                        case 1: {
                            PacketWriter.getInstance().writeShortByteInt(0xB ^ 0xFFFFFFF3, (byte)(0x5F ^ 0x5C), x);
                            PacketWriter.getInstance().writeShortByteInt(0x6F ^ 0xFFFFFF97, (byte)(0x82 ^ 0x86), count);
                            PacketWriter.getInstance().writeShortByteInt(3 ^ 0xFFFFFFFB, (byte)(0x4B ^ 0x4E), 0x8D ^ 0x8D);
                            PacketWriter.getInstance().writeShortByteInt(0x94 ^ 0xFFFFFF6C, (byte)(0xA7 ^ 0xA1), y);
                            PacketWriter.getInstance().writeShortByteInt(0x69 ^ 0xFFFFFF91, (byte)(0x2F ^ 0x24), 0xAC ^ 0xAE);
                            break;
                        }
                        case 2: {
                            PacketWriter.getInstance().writeShortByteInt(0x82 ^ 0xFFFFFF7A, (byte)(0x63 ^ 0x60), x);
                            PacketWriter.getInstance().writeShortByteInt(0x5B ^ 0xFFFFFFA3, (byte)(0x16 ^ 0x12), count);
                            PacketWriter.getInstance().writeShortByteInt(0x8B ^ 0xFFFFFF73, (byte)(0x5D ^ 0x58), 0x98 ^ 0x99);
                            PacketWriter.getInstance().writeShortByteInt(0x96 ^ 0xFFFFFF6E, (byte)(0x99 ^ 0x9F), y);
                            PacketWriter.getInstance().writeShortByteInt(0x91 ^ 0xFFFFFF69, (byte)(0x99 ^ 0x92), 0x36 ^ 0x34);
                            break;
                        }
                        case 3: {
                            PacketWriter.getInstance().writeShortByteInt(0x39 ^ 0xFFFFFFC1, (byte)(0x62 ^ 0x61), x);
                            PacketWriter.getInstance().writeShortByteInt(0x56 ^ 0xFFFFFFAE, (byte)(0x83 ^ 0x87), count);
                            PacketWriter.getInstance().writeShortByteInt(0x45 ^ 0xFFFFFFBD, (byte)(0xB5 ^ 0xB0), 8 ^ 0xA);
                            PacketWriter.getInstance().writeShortByteInt(0xC1 ^ 0xFFFFFF39, (byte)(0x9B ^ 0x9D), y);
                            PacketWriter.getInstance().writeShortByteInt(0x33 ^ 0xFFFFFFCB, (byte)(0xA1 ^ 0xAA), 0x3E ^ 0x3C);
                            break;
                        }
                    }
                    // Each step refreshes the tile, sends its entry count and scans the resulting entries.
                    sleepMillis(delay);
                    EntryMarker.markRange(from, 0x57 ^ 0x56, to);
                    Config.tile.collectUnlocked();
                    PacketWriter.getInstance().sendWithShort((short)Config.tile.entries.size(), Constants.SCREEN_REGION, Config.activeEffects);
                    sleepMillis(delay);
                    Item2 entry = EntryMarker.lastEntry();
                    ItemSpec7.scanEntriesA(entry);
                    sleepMillis(delay);
                    if (pendingA && !stopped) {
                        PacketWriter.getInstance().sendPair(0x63 ^ 0x69, entry.bonus);
                        PacketWriter.getInstance().writeShortByteInt(0x9E ^ 0xFFFFFE94, (byte)(0x1C ^ 0x1C), 0x9E ^ 0x9C);
                        sleepMillis(delay);
                        EntryMarker.markRange(from, 0x54 ^ 0x56, to);
                        Config.tile.collectUnlocked();
                        PacketWriter.getInstance().sendWithShort((short)Config.tile.entries.size(), Constants.SCREEN_REGION, Config.activeEffects);
                        sleepMillis(delay);
                        firstEntry = EntryMarker.lastEntry();
                        ItemSpec7.scanEntriesB(firstEntry);
                        sleepMillis(delay);
                        pendingA = (0xBB ^ 0xBB) != 0;
                    }
                    if (pendingB && !stopped) {
                        PacketWriter.getInstance().sendPair(0x68 ^ 0x62, firstEntry.bonus);
                        PacketWriter.getInstance().writeShortByteInt(0x40 ^ 0xFFFFFE4A, (byte)(0x50 ^ 0x50), 0x79 ^ 0x7B);
                        sleepMillis(delay);
                        EntryMarker.markRange(from, 0x50 ^ 0x53, to);
                        Config.tile.collectUnlocked();
                        PacketWriter.getInstance().sendWithShort((short)Config.tile.entries.size(), Constants.SCREEN_REGION, Config.activeEffects);
                        sleepMillis(delay);
                        secondEntry = EntryMarker.lastEntry();
                        ItemSpec7.scanEntriesC(secondEntry);
                        sleepMillis(delay);
                        pendingB = (0x81 ^ 0x81) != 0;
                    }
                    if (pendingC && !stopped) {
                        PacketWriter.getInstance().sendPair(0x85 ^ 0x8F, secondEntry.bonus);
                        PacketWriter.getInstance().writeShortByteInt(0x26 ^ 0xFFFFFE2C, (byte)(0x22 ^ 0x22), 0xA4 ^ 0xA6);
                        sleepMillis(delay);
                        EntryMarker.markRange(from, 0x6D ^ 0x69, to);
                        Config.tile.collectUnlocked();
                        PacketWriter.getInstance().sendWithShort((short)Config.tile.entries.size(), Constants.SCREEN_REGION, Config.activeEffects);
                        sleepMillis(delay);
                        ItemSpec7.scanEntriesD(EntryMarker.lastEntry());
                        pendingC = (0x89 ^ 0x89) != 0;
                    }
                    try {
                        Thread.sleep(delay);
                    } catch (Exception exception) {
                    }
                    continue;
                }
            }
        }
    }

    public static void resetLabels() {
        index = 0x17 ^ 0x17;
        labels = new String[]{StringDecoder.decryptString(""), StringDecoder.decryptString("")};
    }

    public static void clearLabels() {
        index = 0x36 ^ 0x36;
        labels = null;
        cleared = (0x79 ^ 0x79) != 0;
    }

    public static void sleepMillis(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}

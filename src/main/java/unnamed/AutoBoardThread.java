package unnamed;

public final class AutoBoardThread extends Thread implements AutoTask {
    public static boolean running = false;

    @Override
    public final void begin() {
        if (!running) {
            running = true;
            start();
        }
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (Exception e) {
        }
    }

    @Override
    public void run() {
        try {
            if (!ensureReady()) return;
            sleep(1000);
            sendStartCommands();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            finish();
        }
    }

    private void sendStartCommands() {
        if (!mainLoop()) return;
        PacketWriter.getInstance().sendTripleShort(
            70, 10, 52);
    }

    private boolean mainLoop() {
        while (running) {
            PacketWriter.getInstance().writeShortByteInt(
                -8, (byte) 0, 1);
            PacketWriter.getInstance().writeShortByteInt(
                -8, (byte) 3, 0);
            PacketWriter.getInstance().writeShortByteInt(
                -8, (byte) 4, 0);
            PacketWriter.getInstance().writeShortByteInt(
                -8, (byte) 5, 0);
            PacketWriter.getInstance().writeShortByteInt(
                -8, (byte) 6, 0);
            PacketWriter.getInstance().writeShortByteInt(
                -8, (byte) 11, 0);
            // the board is only fetched once the screen is idle
            if (!waitForIdle(3000) || !solveBoard(BoardPanel.fetchState()) || !waitForText(6000)) {
                break;
            }
            clearText();
            sleep(100);
            nghien();
            sleep(100);
            banDo();
            sleep(100);
        }
        return true;
    }

    public static void banDo() {
        if (CharacterSprite.targets != null && CharacterSprite.targets.size() != 0) {
            for (int i = 0; i < CharacterSprite.targets.size(); i++) {
                Item item = (Item)CharacterSprite.targets.elementAt(i);
                if (item != null) {
                    ItemTemplate monster =
                        ItemTemplates.getTemplate(item.itemId);
                    if (monster.frameX < 13 && item.typeIndex == -1 && item.state != 1 && item.unit != 0 && item.amount <= 0) {
                        PacketWriter.getInstance().sendByteFlush(item.bonus);
                    }
                }
            }
        }
    }

    public static void nghien() {
        InventoryScreen.allItems = Item.collectReady();
        for (int i = 0; i < InventoryScreen.allItems.size(); i++) {
            InventoryScreen.focusedItem = (Item)InventoryScreen.allItems.elementAt(i);
            PacketWriter.getInstance().sendFour(InventoryScreen.focusedItem.bonus, 4, 0, 0);
        }
    }

    private boolean waitForIdle(long ms) {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < ms) {
            BoardPanel board =
                BoardPanel.fetchState();
            if (GameState.current == board
                && BoardPanel.flags[BoardPanel.index] == 28) {
                return true;
            }
            sleep(10);
        }
        return false;
    }

    private boolean waitForText(long ms) {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < ms) {
            if (InfoPanel.text != null && InfoPanel.text.indexOf(StringDecoder.decryptString("")) != -1) {
                return true;
            }
            sleep(300);
        }
        return false;
    }

    private boolean solveBoard(BoardPanel board) {
        if (board == null || board.rows == null || board.slots == null) return false;
        if (board.rows.size() == 0 || board.slots.size() == 0) return false;

        board.placed.removeAllElements();

        int rowCount = board.rows.size();

        // every row must be coverable by the slots within its column range
        for (int r = 0; r < rowCount; r++) {
            BoardRow row = (BoardRow)board.rows.elementAt(r);
            int need = row.need;
            int sum = 0;
            for (int i = 0; i < board.slots.size(); i++) {
                BoardSlot slot = (BoardSlot)board.slots.elementAt(i);
                int offset = slot.column - row.baseColumn;
                if (offset >= 0 && offset <= 5) sum += slot.count;
            }
            if (sum < need) return false;
        }

        // move units from the slots into the placed list, one at a time
        for (int r = 0; r < rowCount; r++) {
            BoardRow row = (BoardRow)board.rows.elementAt(r);
            int need = row.need;
            for (int i = board.slots.size() - 1; i >= 0 && need > 0; i--) {
                BoardSlot slot = (BoardSlot)board.slots.elementAt(i);
                int offset = slot.column - row.baseColumn;
                if (offset < 0 || offset > 5) continue;
                while (slot.count > 0 && need > 0) {
                    boolean merged = false;
                    for (int j = 0; j < board.placed.size(); j++) {
                        BoardSlot placed = (BoardSlot)board.placed.elementAt(j);
                        if (placed.column == slot.column) {
                            placed.count += 1;
                            merged = true;
                            break;
                        }
                    }
                    if (!merged) {
                        BoardSlot placed = new BoardSlot(slot.column);
                        BoardSlot.copyInto(slot, placed);
                        placed.count = 1;
                        board.placed.addElement(placed);
                    }
                    slot.count = slot.count - 1;
                    need--;
                    if (slot.count <= 0) {
                        board.slots.removeElementAt(i);
                        break;
                    }
                }
            }
            if (need > 0) return false;
        }

        if (board.placed.size() == 0) return false;

        byte[][] grid = new byte[rowCount][6];
        for (int i = 0; i < board.placed.size(); i++) {
            BoardSlot placed = (BoardSlot)board.placed.elementAt(i);
            for (int r = 0; r < rowCount; r++) {
                BoardRow row = (BoardRow)board.rows.elementAt(r);
                int offset = placed.column - row.baseColumn;
                if (offset >= 0 && offset <= 5) {
                    grid[r][offset] = (byte)placed.count;
                    break;
                }
            }
        }

        PacketWriter.getInstance().sendGrid((short)rowCount, BoardPanel.SCREEN_REGION, grid);
        board.host.labels.clear();
        GameState.refresh();
        return true;
    }

    private void clearText() {
        InfoPanel.text = null;
    }

    private void finish() {
        running = false;
    }

    private boolean isStatusReady() {
        return !(MapState.state != 0
            && MapState.state != 70
            && MapState.state != 301
            && MapState.state != 1701);
    }

    private boolean waitForStatus() {
        long start = System.currentTimeMillis();
        while (true) {
            if (isStatusReady()) {
                return true;
            }
            if (System.currentTimeMillis() - start > 10000) {
                return false;
            }
            try {
                Thread.sleep(100);
            } catch (Exception e) {
            }
        }
    }

    private boolean ensureReady() {
        if (MapState.state == 79) return true;
        if (!isStatusReady()) {
            sendBurst();
            if (!waitForStatus()) return false;
        }
        if (isStatusReady()) {
            PacketWriter.getInstance().sendTripleShort(
                79, 6, 6);
            return waitForPhase(79);
        }
        return false;
    }

    private boolean checkState() {
        if (MapState.state == 70) return true;
        if (MapState.state == 79) {
            PacketWriter.getInstance().sendTripleShort(70, 10, 52);
            return waitForPhase(70);
        }
        return false;
    }

    private boolean waitForPhase(int phase) {
        for (int i = 0; i < 15; i++) {
            if (MapState.state == phase) {
                return true;
            }
            sleep(1000);
        }
        return false;
    }

    private void sendBurst() {
        GameState.sharedState.channel.startTime = System.currentTimeMillis();
        GameState.sharedState.channel.paintEnabled = true;
        GameState.sharedState.channel.phase = (byte)(4);
        PacketWriter.getInstance().sendTrackedByte(19);
        sleep(500);
        PacketWriter.getInstance().sendPacket();
    }
}

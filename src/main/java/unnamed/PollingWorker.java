/*
 * Runs a background loop that, for the chosen mode, repeatedly walks the bag items whose category
 * is 1. For each item not yet carrying both the marker and the selected stat, it sends two
 * packets, builds and sends a grid from freshly fetched Constants state, then polls Config.text
 * for a marker. The static running flag is shared across instances. It is set before the loop and
 * cleared on each normal exit, and clearing it from elsewhere stops the loop between items.
 * selectedStat is static too, so hasJustBeenGenerated reads whichever value the latest run chose.
 */
package unnamed;

public class PollingWorker extends Thread implements Action {
    /**
     * Picks selectedStat in run; any value outside 1 to 4 makes run return before running is set.
     */
    public int mode;
    public static boolean running = false;
    public static String selectedStat = StringDecoder.decryptString("");

    public PollingWorker(int mode) {
        this.mode = mode;
    }

    @Override
    public void execute() {
        // Starts a separate Thread that wraps this object, so run executes on that new thread.
        new Thread(this).start();
    }

    @Override
    public void run() {
        try {
            // выбираем стату по режиму
            switch (mode) {
                case 1:
                    selectedStat = StringDecoder.decryptString("");
                    break;
                case 2:
                    selectedStat = StringDecoder.decryptString("");
                    break;
                case 3:
                    selectedStat = StringDecoder.decryptString("");
                    break;
                case 4:
                    selectedStat = StringDecoder.decryptString("");
                    break;
                default:
                    return;
            }

            // Set only after a valid mode, so a bad mode leaves any earlier value of running
            // untouched.
            running = true;
            GameState.showMessage(StringDecoder.decryptString("") + selectedStat);

            while (running) {
                // перебираем предметы с category == 1
                for (int i = 0; i < CharacterSprite.bagList.size() && running; i++) {
                    Item2 g = (Item2) CharacterSprite.bagList.elementAt(i);
                    if (g == null) continue;
                    if (g.category != 1) continue;

                    // пропускаем уже готовые предметы
                    if (hasJustBeenGenerated(g)) continue;

                    PacketWriter.getInstance().sendPair(13, g.bonus);

                    PacketWriter.getInstance().writeShortByteInt(-502, (byte) 0, 2);

                    // The pause sits between the two packets and fetchState, so the state read
                    // follows them.
                    ThreadUtil.sleep(350L);

                    Constants ss = Constants.fetchState();
                    // A failed layout stops the whole run, not just this item. It fails on null
                    // state or on a row with no fitting skill.
                    if (!submitLayout(ss)) {
                        running = false;
                        GameState.showMessage(StringDecoder.decryptString(""));
                        return;
                    }

                    // ждём до 500 мс, пока в тексте не появится маркер
                    long start = System.currentTimeMillis();
                    while (System.currentTimeMillis() - start < 500) {
                        if (textHasMarker()) {
                            running = false;
                            GameState.showMessage(StringDecoder.decryptString(""));
                            return;
                        }
                        ThreadUtil.sleep(100L);
                    }
                }

                // если все предметы с category == 1 готовы — останавливаемся
                if (allTasksDone()) {
                    running = false;
                    GameState.showMessage(StringDecoder.decryptString("") + selectedStat);
                    return;
                }

                Thread.sleep(400L);
            }
        } catch (Exception ex) {
            System.out.println(StringDecoder.decryptString("") + ex);
        }
    }

    // проверяем, готовы ли все предметы с category == 1
    private boolean allTasksDone() {
        // Returns true when the bag holds no category 1 items, so run ends after its first pass.
        for (int i = 0; i < CharacterSprite.bagList.size(); i++) {
            Item2 g = (Item2) CharacterSprite.bagList.elementAt(i);
            if (g == null) continue;
            if (g.category != 1) continue;

            if (!hasJustBeenGenerated(g)) {
                return false;
            }
        }

        return true;
    }

    // проверяем, есть ли в записях предмета маркер и выбранная стата
    private boolean hasJustBeenGenerated(Item2 g) {
        boolean hasMarker = false;
        boolean hasStat = false;

        // первая запись пропускается
        for (int n = 1; n < g.entries.size(); n++) {
            CellData p = (CellData) g.entries.elementAt(n);
            String txt = p.getValue(g.target) + p.getText();
            // Both searches run against this lowercased text.
            txt = txt.toLowerCase();

            if (txt.indexOf(StringDecoder.decryptString("")) != -1) {
                hasMarker = true;
            }
            if (txt.indexOf(selectedStat) != -1) {
                hasStat = true;
            }
        }

        return hasMarker && hasStat; // нужны и маркер, и выбранная стата
    }

    // собираем раскладку ячеек по строкам и отправляем её
    private boolean submitLayout(Constants ss) {
        if (ss == null || ss.requirements == null || ss.skills == null) {
            return false;
        }

        // Cleared first, so a false return below leaves cells empty.
        ss.cells.removeAllElements();

        // у каждой строки должна быть подходящая ячейка
        for (int i = 0; i < ss.requirements.size(); i++) {
            RowSpec tgt = (RowSpec) ss.requirements.elementAt(i);
            boolean ok = false;
            for (int j = 0; j < ss.skills.size(); j++) {
                SkillInfo s = (SkillInfo) ss.skills.elementAt(j);
                int dx = s.skillId - tgt.level;
                if (dx >= 0 && dx <= 5 && s.cooldown >= 2) {
                    ok = true;
                    break;
                }
            }
            if (!ok) {
                return false;
            }
        }

        // для каждой строки берём копию первой подходящей ячейки
        for (int i = 0; i < ss.requirements.size(); i++) {
            RowSpec tgt = (RowSpec) ss.requirements.elementAt(i);
            for (int j = 0; j < ss.skills.size(); j++) {
                SkillInfo s3 = (SkillInfo) ss.skills.elementAt(j);
                int dx = s3.skillId - tgt.level;
                if (dx >= 0 && dx <= 5 && s3.cooldown >= 2) {
                    SkillInfo dup = new SkillInfo(s3.skillId);
                    SkillInfo.copyInto(s3, dup);
                    // Only the copy gets cooldown 2; the skill in ss.skills keeps its own value.
                    dup.cooldown = 2;
                    ss.cells.addElement(dup);
                    break;
                }
            }
        }

        // если не нашли ни одной ячейки, возвращаем false
        if (ss.cells.size() == 0) {
            return false;
        }

        // формируем массив ячеек по строкам для отправки
        byte[][] data = new byte[ss.requirements.size()][6];
        for (int i = 0; i < ss.cells.size(); i++) {
            SkillInfo ps = (SkillInfo) ss.cells.elementAt(i);
            for (int j = 0; j < ss.requirements.size(); j++) {
                // Pairs cell i with row i only.
                if (j != i) continue;
                RowSpec re = (RowSpec) ss.requirements.elementAt(j);
                int col = ps.skillId - re.level;
                if (col >= 0 && col <= 5) {
                    data[j][col] = (byte) ps.cooldown;
                    break;
                }
            }
        }

        // Cleared before sending, so textHasMarker sees only text set after this grid.
        Config.text = null;

        PacketWriter.getInstance().sendGrid(
                (short) ss.requirements.size(),
                Constants.SCREEN_REGION,
                data
        );

        return true;
    }

    /**
     * False while Config.text is null.
     */
    private boolean textHasMarker() {
        return Config.text != null
                && Config.text.indexOf(StringDecoder.decryptString("")) != -1;
    }
}

/*
 * Runs a toggled background automation thread for the game client. Each call to perform advances
 * the shared step counter: moving from 0 to 1 starts this thread, and reaching the end of
 * stepNames returns step to 0 and restores the saved DelayConfig.giay value. When run starts, it
 * saves and overrides giay, scans carried items, fills the skill grid and assigns keys 94 and 96
 * to grid cells. It then loops while step is 1, checking potion stock and thresholds, optionally
 * sending interactions to qualifying actors, and starting AutoSkillBot.
 */
package unnamed;

import java.util.Vector;

public final class StartupTaskNine extends Thread implements Task {

    /**
     * Shared toggle state: 0 means idle and 1 means the loop in run is active; perform is the only
     * writer shown.
     */
    public static int step = 0;
    /**
     * Holds DelayConfig.giay from the moment run starts, so perform can put it back when step
     * wraps to 0.
     */
    public static long savedSeconds;
    // Below these percents of HP and MP the bot uses the potion on key 94 / 96; nothing in the program sets them.
    public static int hpPercent;
    public static int mpPercent;
    /**
     * Its length, two, sets how many states perform cycles through.
     */
    public static java.lang.String[] stepNames = {
        StringDecoder.decryptString(""),
        StringDecoder.decryptString("")
    };

    /**
     * Picks the label by the current step, so step must stay within 0..stepNames.length-1.
     */
    public static java.lang.String currentLabel() {
        return StringDecoder.decryptString("") + stepNames[step];
    }

    @Override
    public final void perform() {
        // Advances first and checks afterwards: from 1 the counter reaches 2, which equals the
        // length, so it wraps to 0 and the delay override from run is undone.
        final int n = step + 1;
        step = n;
        if (n >= stepNames.length) {
            step = 0;
            DelayConfig.giay = savedSeconds;
            DelayConfig.capnhat();
        }
        // Only the move from 0 to 1 starts the thread; the wrap back to 0 just lets the run loop
        // fall out on its next check.
        if (step == 1 + 0) {
            start();
        }
    }

    /**
     * Swallows every exception, including an interrupt, so an interrupted sleep returns early and
     * the caller carries on.
     */
    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (Exception ignored) {
        }
    }

    /**
     * The row is chosen by channel.ClientConfig, so a value outside 0..4 throws
     * ArrayIndexOutOfBoundsException. Row 2 also counts 6 and 7. For example, skill 6 is a buff
     * when ClientConfig is 2 and not otherwise.
     */
    public static boolean isBuffSkill(int skillId) {
        byte[][] buffSkills = {
            {0, 4, 5},
            {0, 4, 5},
            {0, 4, 5, 6, 7},
            {0, 4, 5},
            {0, 4, 5}
        };

        for (int i = 0; i < buffSkills[GameState.sharedState.channel.ClientConfig].length; ++i) {
            if (skillId == buffSkills[GameState.sharedState.channel.ClientConfig][i]) {
                return true;
            }
        }
        return false;
    }

    public static void AutoGanSkill() {
        int row = 0;
        int i = 0;
        // Scanning starts at key 10 when ClientConfig is 2, else at 8.
        int startSkillKey = (GameState.sharedState.channel.ClientConfig == 19 - 17) ? 10 : (105 - 97);
        // Assigns learned non-buff skills to the cell grid, at most six of them
        for (int keyCode = startSkillKey; keyCode >= 0; --keyCode) {
            // i counts skills already placed, so this stops after the sixth one.
            if (i > 5) {
                return;
            }
            // The first three placements go in row 0 and the next three in row 1.
            if (i >= 3) {
                row = 0 + 1;
            }

            if (CharacterSprite.keyBuffer[keyCode] > 0 && !isBuffSkill(keyCode)) {
                // The column is |i - 3*row| using i before the increment: i=0,1,2 give columns
                // 0,1,2 in row 0, and i=3,4,5 give columns 0,1,2 in row 1. Keys are taken from the
                // highest downward, and only learned ones (keyBuffer > 0) that are not buffs are
                // placed.
                PlayerSprite.effects[row][Math.abs((i++) - (2 + 1) * row)].assignSkill(keyCode, false);
            }
        }
    }

    public void liachoi(GameScreen3 g) {
        CharacterSprite p = GameState.sharedState.channel;
        byte my_clan = p.ClientConfig;
        short my_level = p.pendingCount;
        for (int i = (0x79 ^ 0x79); i < g.objects.size(); i++) {
            Actor2 actor = (Actor2) g.objects.elementAt(i);
            // An actor qualifies when its animPhase is 0, it is ready, its groupId differs from
            // the player's, its lastKind differs (or the player's is -1), and its phase is not 3.
            if ((actor.animPhase == 0) && actor.ready && (p.groupId != actor.groupId) && (p.lastKind == -1 || p.lastKind != actor.lastKind) && actor.phase != 3) {
                // Sends key codes 0-3, 8 and 9, skipping 4-7. Each send is followed by advance and
                // a 150 ms pause, so one qualifying actor takes about 0.9 s.
                for (int key_code = 32 ^ 32; key_code < 10; key_code++) {
                    if (key_code != 4) {
                        if (key_code != 5) {
                            if (key_code != 6) {
                                if (key_code != 7) {
                                    PacketWriter.getInstance().interact(actor.groupId, (byte) key_code);
                                    p.advance();
                                    sleep(114 + 15 + 10 + 11);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public static void scanItems() {
        int stt = 0;
        // stt increases in step with i, so j is the item's position in the list.
        for (int i = 0, n = CharacterSprite.targets.size(); i < n; i++) {
            int j = stt;
            Item2 item = (Item2) CharacterSprite.targets.elementAt(i);
            new Vector().addElement(new HighlightSprite(StringDecoder.decryptString(""), new BoardCellTask(null, item, j), item));
            // An item matches if its template name contains any of the decoded strings or any of
            // the ten SettingsForm2 values. A match sends the item's bonus field.
            if (Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(StringDecoder.decryptString("")) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(SettingsForm2.primaryValue) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(SettingsForm2.firstValue) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(SettingsForm2.secondValue) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(SettingsForm2.thirdValue) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(SettingsForm2.fourthValue) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(SettingsForm2.fifthValue) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(SettingsForm2.sixthValue) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(SettingsForm2.seventhValue) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(SettingsForm2.eighthValue) != -1 || Lookup.getTemplate(item.itemId).name.indexOf(SettingsForm2.ninthValue) != -1) {
                PacketWriter.getInstance().sendInt(item.bonus);
            }
            stt++;
        }
    }

    /**
     * Runs the setup steps, then repeats the periodic checks while a step is active.
     */
    @Override
    public final void run() {
        // Must be captured before the override below, since perform restores this value.
        savedSeconds = DelayConfig.giay;
        DelayConfig.giay = (3 * 5 + 2);
        DelayConfig.capnhat();
        StartupTaskNine.scanItems();
        AutoGanSkill();
        // The row comes from GameScreen3.index. Cells 3 and 4 get keys 94 and 96, the keys later
        // pressed for the HP and MP thresholds.
        PlayerSprite.effects[0 + GameScreen3.index][3].assign(94);
        PlayerSprite.effects[0 + GameScreen3.index][4].assign(96);
        // This evaluates to true because 2/2 is 1.
        BotFlags.ready = ((2 + 0) / 2) != 0;

        //<editor-fold defaultstate="collapsed" desc="Main Autobot Loop">
        while (step != 0 && step < stepNames.length) {
            switch (step) {
            case 1:
                boolean[] flags = RunConfig.autoFlags;
                if (flags != null && flags[8]) {
                    liachoi(GameState.sharedState);
                }

                // When stock on key 94 is 10 or below and tick is over 25, command 75 is sent; key
                // 96 below works the same way with command 77.
                if (GameState.sharedState.channel.keyBuffer[94] <= 10 && GameState.sharedState.channel.tick > 25) {
                    PacketWriter.getInstance().sendCommand(75);
                    ThreadUtil.sleep(100L);
                }
                if (GameState.sharedState.channel.keyBuffer[96] <= 159 - 149 && GameState.sharedState.channel.tick > 25) {
                    PacketWriter.getInstance().sendCommand(77);
                    ThreadUtil.sleep(100L);
                }
                // Integer division comes first: with capacity 2500 and hpPercent 30 the limit is
                // 25*30 = 750. With capacity under 100 the limit is 0, so the key is never
                // pressed.
                if (GameState.sharedState.channel.energy < GameState.sharedState.channel.capacity / 100 * hpPercent) {
                    GameState.sharedState.pressKey(94);
                }
                if (GameState.sharedState.channel.level < GameState.sharedState.channel.limit / 100 * mpPercent) {
                    GameState.sharedState.pressKey(96);
                }
                // AutoSkillBot is started only if it is not already running.
                if (step == 1 + 0 && !AutoSkillBot.running) {
                    AutoSkillBot.start();
                }

                try {
                    // Sets the loop period to 333 ms plus whatever time the checks above take.
                    Thread.sleep(177 + 154 + 2);
                } catch (Exception e) {
                }
                break;
            default:
                break;
            }
        }
        //</editor-fold>
    }
}

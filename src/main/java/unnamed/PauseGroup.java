/*
 * Static helpers shared by the target bots, whose on and paused states all live in statics.
 * handleHotKey checks each bot's on flag in a fixed order and passes the key to the first bot that
 * is on. stopOthers switches off each running bot other than the caller by running that bot's own
 * toggle on a fresh instance. nearest, attack and whenDead supply target choice, the skill round
 * and the dead-character step, and notice and isPreferred serve them.
 */
package unnamed;

// What the target bots share (PauseController, PauseJobThree, PauseWorker, AutoAttackTask, PauseHotkeyThread,
// HotkeyPauseThread, AutomationThread3, PauseThread, PauseThread2): one of them runs at a time, and the * key
// (42) pauses and resumes the one that runs.
final class PauseGroup {

    private PauseGroup() {
    }

    // The Canvas hands every key here first; true when a running target bot took it.
    static boolean handleHotKey(int keyCode) {
        // The order matters: if two flags were 1 at once, only the first listed would get the key.
        // stopOthers keeps it to one whenever a bot starts.
        if (PauseController.effects == 1) {
            return PauseController.handleHotKey(keyCode);
        }
        if (PauseJobThree.step == 1) {
            return PauseJobThree.handleHotKey(keyCode);
        }
        if (PauseWorker.index == 1) {
            return PauseWorker.handleHotKey(keyCode);
        }
        if (AutoAttackTask.state == 1) {
            return AutoAttackTask.handleHotKey(keyCode);
        }
        if (PauseHotkeyThread.step == 1) {
            return PauseHotkeyThread.handleHotKey(keyCode);
        }
        if (HotkeyPauseThread.step == 1) {
            return HotkeyPauseThread.handleHotKey(keyCode);
        }
        if (AutomationThread3.index == 1) {
            return AutomationThread3.handleHotKey(keyCode);
        }
        if (PauseThread.flag == 1) {
            return PauseThread.handleHotKey(keyCode);
        }
        if (PauseThread2.flag == 1) {
            return PauseThread2.handleHotKey(keyCode);
        }
        // With no bot on, false lets the Canvas handle the key itself.
        return false;
    }

    // Turns off every target bot that runs except the one starting, and turns the auto-buff on, as the
    // others do when they start.
    static void stopOthers(Object self) {
        // The instanceof test stops the starting bot from toggling itself back off. A new instance
        // is enough, because the toggles act on statics.
        if (!(self instanceof PauseController) && PauseController.effects == 1) {
            new PauseController().execute();
        }
        if (!(self instanceof PauseJobThree) && PauseJobThree.step == 1) {
            new PauseJobThree().perform();
        }
        if (!(self instanceof PauseWorker) && PauseWorker.index == 1) {
            new PauseWorker().execute();
        }
        if (!(self instanceof AutoAttackTask) && AutoAttackTask.state == 1) {
            new AutoAttackTask().perform();
        }
        if (!(self instanceof PauseHotkeyThread) && PauseHotkeyThread.step == 1) {
            new PauseHotkeyThread().perform();
        }
        if (!(self instanceof HotkeyPauseThread) && HotkeyPauseThread.step == 1) {
            new HotkeyPauseThread().perform();
        }
        if (!(self instanceof AutomationThread3) && AutomationThread3.index == 1) {
            new AutomationThread3().perform();
        }
        if (!(self instanceof PauseThread) && PauseThread.flag == 1) {
            new PauseThread().perform();
        }
        if (!(self instanceof PauseThread2) && PauseThread2.flag == 1) {
            new PauseThread2().perform();
        }
        // These two are not matched against self; AutoCraftTask is toggled when it is 1 and
        // TickerThread when it is 0, whoever calls.
        if (AutoCraftTask.index == 1) {
            new AutoCraftTask().perform();
        }
        if (TickerThread.index == 0) {
            new TickerThread().perform();
        }
    }

    // Shows the paused / running notice over the character.
    static void notice(boolean paused) {
        GameScreen3.showMessage(GameState.sharedState.channel,
                paused ? StringDecoder.text("") : StringDecoder.text(""), 70);
    }

    // True when the name is one of the preferred target names of SettingsForm3.
    static boolean isPreferred(String name) {
        // A null name gives false. name is the receiver of equals, so a null stored value simply
        // fails to match.
        return name != null && (name.equals(SettingsForm3.storedValue1) || name.equals(SettingsForm3.storedValue2)
                || name.equals(SettingsForm3.storedValue3) || name.equals(SettingsForm3.storedValue4)
                || name.equals(SettingsForm3.storedValue5) || name.equals(SettingsForm3.storedValue6)
                || name.equals(SettingsForm3.storedValue7));
    }

    // The nearest living actor within 200 pixels of the character; one with a preferred name comes first.
    static Actor2 nearest(GameScreen3 w) {
        // Skips null entries, the character itself, actors of kind 3 and actors that are not
        // alive.
        CharacterSprite me = GameState.sharedState.channel;
        Actor2 best = null;
        int bestDistance = Integer.MAX_VALUE;
        boolean bestPreferred = false;
        for (int i = 0; i < w.objects.size(); i++) {
            Actor2 a = (Actor2) w.objects.elementAt(i);
            if (a == null || a == me || a.kind == 3 || !a.alive) {
                continue;
            }
            // Distance is |dx|+|dy| on idX and idY. Example: the character at (100,100) and an
            // actor at (160,40) gives 60+60=120 and is kept; at (301,100) it gives 201 and is
            // skipped.
            int d = Math.abs(me.idX - a.idX) + Math.abs(me.idY - a.idY);
            if (d > 200) {
                continue;
            }
            boolean preferred = isPreferred(a.label);
            // A preferred actor beats a plain one at any distance up to 200; between actors of the
            // same preference the nearer wins, and on a tie the earlier in objects is kept.
            // Example: a plain actor at 10 loses to a preferred one at 150.
            if (best == null || (preferred && !bestPreferred) || (preferred == bestPreferred && d < bestDistance)) {
                best = a;
                bestDistance = d;
                bestPreferred = preferred;
            }
        }
        // Null when no actor qualifies.
        return best;
    }

    // One round of the skills of slots 0 to 3 and 8, 9 on the target (4 to 7 are skipped), as PauseJobThree does.
    // The request names the target by the id the server knows it by (baseX, as the character's own skill request
    // and the skill on several actors, sendActorList, name actors); an enemy's groupId is its group (-1: none).
    static void attack(Actor2 target) {
        PlayerSprite me = GameState.sharedState.channel;
        // Slots 0, 1, 2, 3, 8 and 9 give six requests 150 ms apart, so a round takes about 0.9 s.
        for (byte slot = 0; slot < 10; slot++) {
            if (slot < 4 || slot > 7) {
                PacketWriter.getInstance().useSkill(target.baseX, slot);
                me.tickPrimary();
                ThreadUtil.sleep(150L);
            }
        }
    }

    // While the character lies dead and the click gate is open, sends the call the others send and closes the
    // dialog.
    static void whenDead(boolean paused) {
        CharacterSprite me = GameState.sharedState.channel;
        // All three must hold: ClickGate.index is 0, the character's kind is 3 and the bot is not
        // paused.
        if (ClickGate.index == 0 && me.kind == 3 && !paused) {
            PacketWriter.getInstance().writeRecord(GameState.sharedState.channel.groupId, (byte) 1,
                    StringDecoder.text(""), 1);
            GameState.activeTask = null;
        }
    }
}

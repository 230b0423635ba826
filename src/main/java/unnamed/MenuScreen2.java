/*
 * Fills the shared GameState.menu with one of eleven item lists, chosen by the step given to the
 * constructor, each time perform runs. Every item pairs a label with an action object that is
 * created anew on each build. Labels are either fixed text from StringDecoder or text read at
 * build time from static state of the target classes, so a shown label reflects that state only as
 * of the moment the list was built. Every case hands its finished Vector to setItems with the same
 * second argument, 2, and a step outside 1 to 11 leaves the menu untouched.
 */
package unnamed;

import java.util.Vector;

public class MenuScreen2 implements Action
{
    /**
     * Chosen once in the constructor and never changed here, it selects which list perform builds;
     * the same instance rebuilds the same list each time it is performed.
     */
    public int step;
    public static short mode;
    public MenuScreen2(int step)
    {
        this.step=step;
    }

    // True only for the states in which the first two entries of menu 6 are offered
    private static boolean isStateAllowed()
    {
        // The negated chain of inequalities is true exactly when levelId equals one of 0, 70, 301,
        // 1701 or 3 through 9. For levelId 5 the test against 5 is false, so the whole && is false
        // and the negation gives true; for levelId 2 every test holds, the && is true and the
        // result is false.
        return !(TileMap.levelId != 0 && TileMap.levelId != 70 && TileMap.levelId != 301 && TileMap.levelId != 1701 && TileMap.levelId != 3 && TileMap.levelId != 4 && TileMap.levelId != 5 && TileMap.levelId != 6 && TileMap.levelId != 7 && TileMap.levelId != 8 && TileMap.levelId != 9);
    }
    @Override
    public void perform()
    {
        // There is no default branch, so an unmatched step builds nothing and the current menu
        // items stay as they were.
        switch (this.step)
        {
            case 1 :
                Vector<MenuItem> m1 = new Vector<>();
                // Unlike the other lists, this one uses MenuCommand objects numbered 1 to 5 in
                // order, each carrying a second decoded string alongside its id.
                m1.addElement(new MenuItem(StringDecoder.decryptString(""), new MenuCommand(1,StringDecoder.decryptString(""))));
                m1.addElement(new MenuItem(StringDecoder.decryptString(""), new MenuCommand(2,StringDecoder.decryptString(""))));
                m1.addElement(new MenuItem(StringDecoder.decryptString(""), new MenuCommand(3,StringDecoder.decryptString(""))));
                m1.addElement(new MenuItem(StringDecoder.decryptString(""), new MenuCommand(4,StringDecoder.decryptString(""))));
                m1.addElement(new MenuItem(StringDecoder.decryptString(""), new MenuCommand(5,StringDecoder.decryptString(""))));
                // The Vector is built completely before being passed on, so the menu never
                // receives a partial list.
                GameState.menu.setItems(m1, 2);
                break;
            case 2 :
                Vector<MenuItem> m2 = new Vector<>();
                // Each row gets a fresh action instance, so no action object is shared between two
                // builds of this list.
                m2.addElement(new MenuItem(StringDecoder.decryptString(""), new BootstrapThread()));
                m2.addElement(new MenuItem(StringDecoder.decryptString(""), new StartupSequencer()));
                m2.addElement(new MenuItem(StringDecoder.decryptString(""), new GameLoopThread()));
                m2.addElement(new MenuItem(StringDecoder.decryptString(""), new SequenceThread()));
                m2.addElement(new MenuItem(StringDecoder.decryptString(""), new WorkerThread4()));
                m2.addElement(new MenuItem(StringDecoder.decryptString(""), new Launcher2()));
                GameState.menu.setItems(m2,2);
                break;
            case 3 :
                Vector<MenuItem> m3 = new Vector<>();
                m3.addElement(new MenuItem(StringDecoder.decryptString(""), new FavorTask()));
                m3.addElement(new MenuItem(StringDecoder.decryptString(""), new RewardTask()));
                m3.addElement(new MenuItem(StringDecoder.decryptString(""), new PageLoader2()));
                // ScanThread.currentString is evaluated once while the list is built; a later
                // change in that state is not shown until the list is built again.
                m3.addElement(new MenuItem(ScanThread.currentString(), new ScanThread()));
                // The label and the action come from the same class, keeping the text in step with
                // the task the row starts.
                m3.addElement(new MenuItem(ExtraTask.getLabel(), new ExtraTask()));
                m3.addElement(new MenuItem(StringDecoder.decryptString(""), new HelpScreen()));
                GameState.menu.setItems(m3,2);
                break;
            case 4 :
                Vector<MenuItem> m4 = new Vector<>();
                m4.addElement(new MenuItem(StringDecoder.decryptString(""), new ServiceLauncher()));
                // These two rows use the same controller class and differ only in the number
                // passed, 4 here and 6 on the next row.
                m4.addElement(new MenuItem(StringDecoder.decryptString(""), new ScreenController(4)));
                m4.addElement(new MenuItem(StringDecoder.decryptString(""), new ScreenController(6)));
                // Rows for CodedAction 0 and 1 likewise share a class and are told apart by their
                // argument.
                m4.addElement(new MenuItem(StringDecoder.decryptString(""), new CodedAction(0)));
                m4.addElement(new MenuItem(StringDecoder.decryptString(""), new CodedAction(1)));

                // The label is assembled as decoded prefix, then ScoreTracker.ok passed through
                // formatXu, then decoded suffix, so the current value is shown inside the text.
                m4.addElement(new MenuItem(StringDecoder.decryptString("")+ScoreTracker.formatXu(ScoreTracker.ok)+StringDecoder.decryptString(""), new ScoreTracker(1)));
                // Current timing values are appended to the labels here and on the next two rows,
                // so the menu shows the setting each row's action works with.
                m4.addElement(new MenuItem(StringDecoder.decryptString("")+DelayConfig.giay1+StringDecoder.decryptString(""), new DelayConfig(1)));
                m4.addElement(new MenuItem(StringDecoder.decryptString("")+TaskRunner4.delayMillis, new StartTask()));
                m4.addElement(new MenuItem(StringDecoder.decryptString("")+CampBot.moveDelay, new CampDelayAction()));

                GameState.menu.setItems(m4,2);
                break;
            case 5 :
                Vector<MenuItem> m5 = new Vector<>();
                // Four of these rows are CommandDispatcher instances told apart only by the
                // numbers 8, 23, 9 and 25.
                m5.addElement(new MenuItem(StringDecoder.decryptString(""), new CommandDispatcher(8)));
                m5.addElement(new MenuItem(StringDecoder.decryptString(""), new ProgressTracker()));
                m5.addElement(new MenuItem(StringDecoder.decryptString(""), new CommandDispatcher(23)));
                m5.addElement(new MenuItem(StringDecoder.decryptString(""), new CommandDispatcher(9)));
                m5.addElement(new MenuItem(StringDecoder.decryptString(""), new CommandDispatcher(25)));
                m5.addElement(new MenuItem(MessageTicker.currentMessage(), new MessageTicker()));
                // EffectsAction receives GameState.canvas as read at build time.
                m5.addElement(new MenuItem(StringDecoder.decryptString(""), new EffectsAction(GameState.canvas)));
                GameState.menu.setItems(m5,2);
                break;
            case 6 :
                Vector<MenuItem> m6 = new Vector<>();
                // When isStateAllowed is true the list has 14 rows, otherwise 12, so every later
                // row moves up by two positions in the disallowed case.
                if(isStateAllowed())
                {
                    m6.addElement(new MenuItem(AutoPlayThread.getCurrentMessage(), new AutoPlayThread()));
                    m6.addElement(new MenuItem(SpecialTask.getLabel(), new SpecialTask()));
                }
                // From here on the rows are added whatever the level, each label read from its
                // class's current status.
                m6.addElement(new MenuItem(PageFlipper.currentPage(), new PageFlipper()));
                m6.addElement(new MenuItem(PollingThread3.currentLabel(), new PollingThread3()));
                m6.addElement(new MenuItem(ScoreState.getLabel(), new ScoreState()));
                m6.addElement(new MenuItem(ShopBotThread.buildStatus(), new ShopBotThread()));
                m6.addElement(new MenuItem(T_thucay.currentMessage(), new T_thucay()));
                m6.addElement(new MenuItem(KeyTapper.currentFrame(), new KeyTapper()));
                m6.addElement(new MenuItem(ProbeThread.currentLabel(), new ProbeThread()));
                m6.addElement(new MenuItem(MapSyncThread.getLabel(), new MapSyncThread()));
                m6.addElement(new MenuItem(StartupTaskNine.currentLabel(), new StartupTaskNine()));
                m6.addElement(new MenuItem(BackgroundWorker.currentLabel(), new BackgroundWorker()));
                m6.addElement(new MenuItem(TickerThread.currentFrame(),new TickerThread()));
                m6.addElement(new MenuItem(CounterTaskEleven.getLabel(), new CounterTaskEleven()));
                GameState.menu.setItems(m6,2);
                break;
            case 7 :
                Vector<MenuItem> m7 = new Vector<>();
                m7.addElement(new MenuItem(TextRotator.getText(), new TextRotator()));
                m7.addElement(new MenuItem(PhraseTable.currentText(), new PhraseTable()));
                m7.addElement(new MenuItem(LevelCycler.currentLabel(), new LevelCycler()));
                // This is the only row in this list whose label is fixed decoded text rather than
                // a status read.
                m7.addElement(new MenuItem(StringDecoder.decryptString(""), new GenderLevelUpdater()));
                GameState.menu.setItems(m7,2);
                break;
            case 8 :
                Vector<MenuItem> m8 = new Vector<>();
                m8.addElement(new MenuItem(CounterThread.currentLabel(), new CounterThread()));
                m8.addElement(new MenuItem(ColorCycler.getLabel(), new ColorCycler()));
                m8.addElement(new MenuItem(LevelTicker.getLevelName(), new LevelTicker()));
                m8.addElement(new MenuItem(CounterThread2.currentLabel(), new CounterThread2()));
                m8.addElement(new MenuItem(DeviceLevelThread.currentLabel(), new DeviceLevelThread()));
                m8.addElement(new MenuItem(LabelCycler.currentLabel(), new LabelCycler()));
                // Constants.fetchState is called separately for this row and the next, so each
                // task receives the value returned by its own call.
                m8.addElement(new MenuItem(TaskThread4.currentLabel(), new TaskThread4(Constants.fetchState())));
                m8.addElement(new MenuItem(BackgroundWorker3.currentLabel(), new BackgroundWorker3(Constants.fetchState())));
                GameState.menu.setItems(m8,2);
                break;
            case 9 :
                Vector<MenuItem> m9 = new Vector<>();
                // The label for this row is whatever PollingThread2.buildUrl returns at build
                // time.
                m9.addElement(new MenuItem(PollingThread2.buildUrl(), new PollingThread2()));
                m9.addElement(new MenuItem(MenuController2.currentLabel(), new MenuController2()));
                m9.addElement(new MenuItem(AutoPlayThread3.currentText(), new AutoPlayThread3()));
                m9.addElement(new MenuItem(ClickGate.currentLabel(), new ClickGate()));
                GameState.menu.setItems(m9,2);
                break;
            case 10 :
                Vector<MenuItem> m10 = new Vector<>();
                // Each row of this list takes its title from a static method on the same class as
                // its action.
                m10.addElement(new MenuItem(AutoAttackTask.buildTitle(), new AutoAttackTask()));
                m10.addElement(new MenuItem(PauseHotkeyThread.buildTitle(), new PauseHotkeyThread()));
                m10.addElement(new MenuItem(PauseJobThree.buildTitle(), new PauseJobThree()));
                m10.addElement(new MenuItem(PauseWorker.currentMessage(),new PauseWorker()));
                m10.addElement(new MenuItem(AutomationThread3.getStatusText(),new AutomationThread3()));
                m10.addElement(new MenuItem(HotkeyPauseThread.buildMessage(), new HotkeyPauseThread()));
                m10.addElement(new MenuItem(PauseThread2.getLabel(),new PauseThread2()));
                GameState.menu.setItems(m10,2);
                break;
            case 11 :
                Vector<MenuItem> m11 = new Vector<>();
                // The order of rows here fixes their positions in the menu; the skill bot row
                // relies on the skill chosen through the row before it.
                m11.addElement(new MenuItem(MenuRotator.getLabel(),new MenuRotator()));
                m11.addElement(new MenuItem(AutomationThread4.getLabel(),new AutomationThread4()));
                m11.addElement(new MenuItem(SkillManager.getLabel(),new SkillManager()));
                // The skill bot, whose label shows the skill chosen on the row above.
                m11.addElement(new MenuItem(SkillBotThread.buildMessage(),new SkillBotThread()));
                m11.addElement(new MenuItem(Notifier.getLabel(),new Notifier()));
                GameState.menu.setItems(m11,2);
                break;
        }
    }
}

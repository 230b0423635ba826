package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Form;

import org.junit.Test;

// The bots of the tool menu that go back to a saved place or walk a special map, each started from its row against
// the stand-in server, which answers their travels, moves and route requests.
public class GoBackTest {

    // The go-back bot of mode 1 (AutoMapBot, from AutomationThread2's row) goes from the town map by map to the
    // place saved in the mode's settings form; while it runs, the row is its stop entry.
    @Test
    public void theGoBackBotTravelsMapByMapToTheSavedPlace() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            // The place: map 501 (the first direction of the last map group), tile (90, 12).
            Phone.toolMode(1);
            Phone.choose(a -> a instanceof ScreenController && ((ScreenController) a).state == 2);
            Object form = ScreenController.optionsScreen;
            assertTrue(Phone.waitFor(() -> shown(form)));
            MapSettingsForm.xx.setString("90");
            MapSettingsForm.yy.setString("12");
            MapSettingsForm.mapGroup.setSelectedIndex(15, true);
            MapSettingsForm.huongGroup.setSelectedIndex(0, true);
            save(form);
            assertEquals(501, MapSettingsForm.map);
            assertTrue(Phone.waitFor(() -> Phone.current() == GameState.canvas));

            Phone.toolMode(1);
            Phone.choose(a -> a instanceof AutomationThread2);
            assertTrue(Phone.waitFor(() -> AutoMapBot.running));
            // From the town: map 78 first. While the bot runs, the mode's row is its stop entry.
            assertTrue(longWait(() -> Phone.serverSaid("<- 12 004e")));
            Phone.toolMode(1);
            assertTrue(hasRow(a -> a instanceof CommandDispatcher && ((CommandDispatcher) a).action == 10));
            // Then maps 70 and 106 and in to map 10; the route NPCs -47 (option 1) and -44 (option 3), and the
            // travel to map 501, where it walks to the tile.
            assertTrue(longWait(() -> Phone.serverSaid("<- 81") || Phone.serverSaid("<- 82")));
            assertTrue(longWait(() -> Phone.serverSaid("<- -30 ffd10001")));
            assertTrue(longWait(() -> Phone.serverSaid("<- 12 01f5")));
            assertTrue(longWait(() -> !AutoMapBot.running));
            assertEquals(501, TileMap.levelId);
            assertEquals(90, GameState.sharedState.channel.idX >> 4);
            assertEquals(12, GameState.sharedState.channel.idY >> 4);
            // There it starts the mode's auto-start set, its own row's bot among it.
            assertEquals(1, AutomationThread2.state);
        } finally {
            // The row chosen again stops it and the auto-start set.
            if (AutomationThread2.state == 1) {
                new AutomationThread2().perform();
            }
            AutoMapBot.stopGoBack();
            TickerThread.index = 0;
            BackState.index = 0;
            Phone.stopServer(server);
        }
    }

    // The go-back row chosen to stop the bot and at once to start it again (as the menu runs it): the stopped run
    // ends, and the new one runs on alone.
    @Test
    public void theGoBackBotStartedRightAfterItsStopRunsAlone() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            MapSettingsForm.syncAll(501, 90, 12, 0, 0, 0);
            new AutomationThread2().perform();
            assertTrue(Phone.waitFor(() -> runs(AutoMapBot.class) == 1));
            Thread.sleep(300);
            new AutomationThread2().perform();
            new AutomationThread2().perform();
            // The stopped run, woken from its first wait, is at its next check within two seconds.
            Thread.sleep(2500);
            assertEquals(1, runs(AutoMapBot.class));
            assertTrue(AutoMapBot.running);
        } finally {
            if (AutomationThread2.state == 1) {
                new AutomationThread2().perform();
            }
            AutoMapBot.stopGoBack();
            TickerThread.index = 0;
            BackState.index = 0;
            Phone.stopServer(server);
        }
    }

    // The go-back bot of mode 1 to a place in another zone than the current one: on the saved map it asks for the
    // saved zone until the map's label tells it (the server's ZONE message), then walks on to the tile.
    @Test
    public void theGoBackBotChangesToTheSavedZoneThenWalksToTheTile() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            // The current zone: 1, as the server's answer to a zone request labels the map.
            PacketWriter.getInstance().writeShortByteInt(-34, (byte) 0, 0);
            assertTrue(Phone.waitFor(() -> "1".equals(GameScreen3.label)));
            // The place: map 26 (map group 12), zone 3, tile (20, 40).
            Phone.toolMode(1);
            Phone.choose(a -> a instanceof ScreenController && ((ScreenController) a).state == 2);
            Object form = ScreenController.optionsScreen;
            assertTrue(Phone.waitFor(() -> shown(form)));
            MapSettingsForm.xx.setString("20");
            MapSettingsForm.yy.setString("40");
            MapSettingsForm.mapGroup.setSelectedIndex(12, true);
            // A group of one map takes its map under any direction, as under the form's default, the last.
            MapSettingsForm.huongGroup.setSelectedIndex(4, true);
            save(form);
            assertEquals(26, MapSettingsForm.map);
            MapSettingsForm.huongGroup.setSelectedIndex(0, true);
            MapSettingsForm.khuGroup.setSelectedIndex(2, true);
            save(form);
            assertEquals(26, MapSettingsForm.map);
            assertEquals(3, MapSettingsForm.khu);
            assertTrue(Phone.waitFor(() -> Phone.current() == GameState.canvas));

            Phone.toolMode(1);
            Phone.choose(a -> a instanceof AutomationThread2);
            assertTrue(Phone.waitFor(() -> AutoMapBot.running));
            // Its route: the route NPC -47 (option 0) and the travel to map 26 at (22, 55).
            assertTrue(longWait(() -> Phone.serverSaid("<- -30 ffd10000")));
            assertTrue(longWait(() -> Phone.serverSaid("<- 12 001a00160037")));
            // There, at (29, 55), the request for zone 3 (-34, option 2), until the label tells zone 3; then the tile.
            assertTrue(longWait(() -> Phone.serverSaid("<- -30 ffde0002")));
            assertTrue(longWait(() -> !AutoMapBot.running));
            assertEquals("3", GameScreen3.label);
            assertEquals(26, TileMap.levelId);
            assertEquals(20, GameState.sharedState.channel.idX >> 4);
            assertEquals(40, GameState.sharedState.channel.idY >> 4);
        } finally {
            if (AutomationThread2.state == 1) {
                new AutomationThread2().perform();
            }
            AutoMapBot.stopGoBack();
            MapSettingsForm.khuGroup.setSelectedIndex(0, true);
            MapSettingsForm.khu = 1;
            GameScreen3.label = null;
            TickerThread.index = 0;
            BackState.index = 0;
            Phone.stopServer(server);
        }
    }

    // The go-back bot of mode 2 (MapBot, from BackgroundWorker4's row) goes from the town to the place saved in
    // that mode's settings form.
    @Test
    public void theModeTwoGoBackBotTravelsToTheSavedPlace() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            // The place: map 322 (the first map group, second direction), tile (30, 40).
            Phone.toolMode(2);
            Phone.choose(a -> a instanceof ScreenController && ((ScreenController) a).state == 7);
            Object form = ScreenController.scoreScreen;
            assertTrue(Phone.waitFor(() -> shown(form)));
            MapConfigForm.xx.setString("30");
            MapConfigForm.yy.setString("40");
            MapConfigForm.mapGroup.setSelectedIndex(0, true);
            MapConfigForm.huongGroup.setSelectedIndex(1, true);
            save(form);
            assertEquals(322, MapConfigForm.map);
            assertTrue(Phone.waitFor(() -> Phone.current() == GameState.canvas));

            Phone.toolMode(2);
            Phone.choose(a -> a instanceof BackgroundWorker4);
            assertTrue(Phone.waitFor(() -> MapBot.running));
            // From the town: map 72 first. While the bot runs, the mode's row is its stop entry.
            assertTrue(longWait(() -> Phone.serverSaid("<- 12 0048")));
            Phone.toolMode(2);
            assertTrue(hasRow(a -> a instanceof CommandDispatcher && ((CommandDispatcher) a).action == 17));
            // Then map 70, where it walks to (22, 3), and the travel to map 322, where it walks to the tile.
            assertTrue(longWait(() -> Phone.serverSaid("<- 12 0142")));
            assertTrue(longWait(() -> !MapBot.running));
            assertEquals(322, TileMap.levelId);
            assertEquals(30, GameState.sharedState.channel.idX >> 4);
            assertEquals(40, GameState.sharedState.channel.idY >> 4);
            // There it starts the mode's auto-start set, its own row's bot among it.
            assertEquals(1, BackgroundWorker4.index);
        } finally {
            // The row chosen again stops it and the auto-start set.
            if (BackgroundWorker4.index == 1) {
                new BackgroundWorker4().perform();
            }
            MapBot.stopGoBack();
            TickerThread.index = 0;
            BackState.index = 0;
            Phone.stopServer(server);
        }
    }

    // A map walker of mode 3 (AutoMoveThread, the row of map 6) walks its waypoints tile by tile to (44, 44) and
    // travels on to map 7.
    @Test
    public void theMapWalkerWalksToItsTileAndTravelsOn() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        PlayerSprite player = GameState.sharedState.channel;
        byte level = player.level;
        try {
            // On map 6, as the walker of map 5 brings the character there; a character of level 10 or more (the
            // server's PLAYER_INFO tells the level; the stand-in's character is level 1, so the test raises it) whose
            // state, which the walkers check every fourth step (this one as zoneId, the next as status), is 1 (no
            // message tells it: the test sets it).
            PacketWriter.getInstance().sendTripleShort(6, 40, 2);
            assertTrue(Phone.waitFor(() -> TileMap.levelId == 6));
            player.level = 10;
            player.zoneId = 1;
            player.status = 1;
            // A shorter step (the walkers' speed setting) keeps the walk short.
            AutoMoveThread.moveDelay = 60;
            Phone.toolMode(3);
            Thread walker = (Thread) row(a -> a instanceof AutoMoveThread);
            Phone.choose(a -> a == walker);
            // Each step goes out as a move; the last waypoint is (44, 44), then the travel to map 7 (2, 91).
            assertTrue(longWait(() -> Phone.serverSaid(String.format("<- 4 %04x%04x", 44 << 4, 44 << 4))));
            assertTrue(longWait(() -> Phone.serverSaid("<- 12 00070002005b")));
            assertTrue(Phone.waitFor(() -> TileMap.levelId == 7));
            // It hands on to the walker of map 7 (Launcher), which walks on (a move after the travel) and stops when
            // the level falls below 10.
            walker.join(10000);
            assertTrue(Phone.waitFor(() -> saidAfter("<- 12 00070002005b", "<- 4 ")));
            player.level = level;
            assertTrue(Phone.waitFor(() -> !running(Launcher.class)));
        } finally {
            player.level = level;
            player.zoneId = 0;
            player.status = 0;
            AutoMoveThread.moveDelay = 290L;
            BackState.index = 0;
            Phone.stopServer(server);
        }
    }

    // The walker of map 118 (AutoWalker's row) ends its walk with the new-account setup (BackgroundRunner), which
    // ends by turning the tool menu to mode 2, with a place of map group 2 saved for that mode's go-back bot and
    // the second bot of the auto-start set chosen.
    @Test
    public void theLastWalkerEndsWithTheSetupThatSwitchesToModeTwo() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        PlayerSprite player = GameState.sharedState.channel;
        byte level = player.level;
        try {
            // On map 118, as the walker of map 9 brings the character there (level and state as for the walkers).
            PacketWriter.getInstance().sendTripleShort(118, 10, 20);
            assertTrue(Phone.waitFor(() -> TileMap.levelId == 118));
            player.level = 10;
            player.mode = 1;
            AutoWalker.stepDelay = 60;
            // No place is saved for mode 2 yet.
            MapConfigForm.syncAll(0, 0, 0, 0, 0);
            Phone.toolMode(3);
            Phone.choose(a -> a instanceof AutoWalker);
            // Its last waypoint is (55, 20); the setup then runs and ends.
            assertTrue(longWait(() -> Phone.serverSaid(String.format("<- 4 %04x%04x", 55 << 4, 20 << 4))));
            assertTrue(longWait(() -> BackState.index == 2 && !BackgroundRunner.isRunning() && !running(AutoWalker.class)));
            assertTrue(MapConfigForm.map >= 341 && MapConfigForm.map <= 344);
            assertEquals("15", MapConfigForm.X);
            assertEquals("10", MapConfigForm.Y);
            assertTrue(RunConfig.autoFlags[1]);
        } finally {
            player.level = level;
            player.mode = 0;
            AutoWalker.stepDelay = 290;
            RunConfig.autoFlags[1] = false;
            PopupInterceptor.enable = false;
            BackState.index = 0;
            Phone.stopServer(server);
        }
    }

    // The action of the open popup menu's first row that the test accepts, or null.
    private static Object row(java.util.function.Predicate<Object> action) {
        for (int i = 0; i < GameState.menu.items.size(); i++) {
            Object a = ((MenuItem) GameState.menu.items.elementAt(i)).action;
            if (action.test(a)) {
                return a;
            }
        }
        return null;
    }

    // Whether the stand-in server received a message that starts so after one that starts with first.
    private static boolean saidAfter(String first, String then) {
        synchronized (Phone.serverLog) {
            boolean seen = false;
            for (String line : Phone.serverLog) {
                if (seen && line.startsWith(then)) {
                    return true;
                }
                seen |= line.startsWith(first);
            }
            return false;
        }
    }

    private static boolean hasRow(java.util.function.Predicate<Object> action) {
        return row(action) != null;
    }

    // How many live threads run the bot's run().
    private static int runs(Class<?> bot) {
        int n = 0;
        for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : t.getValue()) {
                if (frame.getClassName().equals(bot.getName()) && frame.getMethodName().equals("run")
                        && t.getKey().isAlive()) {
                    n++;
                    break;
                }
            }
        }
        return n;
    }

    // Whether a thread of the bot's class runs.
    private static boolean running(Class<?> bot) {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (bot.isInstance(t) && t.isAlive()) {
                return true;
            }
        }
        return false;
    }

    // Whether a settings form (its own Form) is on the screen.
    private static boolean shown(Object settings) {
        try {
            java.lang.reflect.Field form = settings.getClass().getDeclaredField("form");
            form.setAccessible(true);
            return ((Form) form.get(settings)).isShown();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // Chooses a settings form's save command.
    private static void save(Object settings) throws ReflectiveOperationException {
        java.lang.reflect.Field save = settings.getClass().getDeclaredField("cmdSave");
        save.setAccessible(true);
        ((CommandListener) settings).commandAction((Command) save.get(settings), null);
    }

    // A bot's route takes longer than one wait: up to a minute.
    private static boolean longWait(Phone.Condition c) throws InterruptedException {
        for (int i = 0; i < 6; i++) {
            if (Phone.waitFor(c)) {
                return true;
            }
        }
        return false;
    }
}

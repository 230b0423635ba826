package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;

import org.junit.Test;

// The auto-start set: the toggle bots checked in the auto-start form start together when the go-back bot stands on
// its saved place, and stop together when the go-back row is chosen again.
public class AutoStartTest {

    @Test
    public void theCheckedTogglesStartTogetherOnArrivalAndStopTogether() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        // Credits of 25 or less: StartupTaskNine buys no potions (its panel request would open the shop over the world).
        GameState.sharedState.channel.tick = 0;
        try {
            // The form of mode 1: the probe (2), the map sync (3), the key tapper (6) and the page flipper (9).
            Phone.toolMode(1);
            Phone.choose(a -> a instanceof ScreenController && ((ScreenController) a).state == 3);
            assertTrue(Phone.waitFor(() -> Phone.current() != GameState.canvas));
            for (int i = 0; i < RunConfig.autoGroup.size(); i++) {
                RunConfig.autoGroup.setSelectedIndex(i, i == 2 || i == 3 || i == 6 || i == 9);
            }
            java.lang.reflect.Field save = SettingsForm.class.getDeclaredField("cmdSave");
            save.setAccessible(true);
            ((CommandListener) ScreenController.aboutScreen).commandAction((Command) save.get(ScreenController.aboutScreen), null);
            assertTrue(Phone.waitFor(() -> Phone.current() == GameState.canvas));

            // The character stands on the place saved for mode 1 (map 501, tile (90, 12)): the go-back bot, started
            // from its row, has arrived and starts the set.
            MapSettingsForm.syncAll(501, 90, 12, 0, 0, 0);
            PacketWriter.getInstance().sendTripleShort(501, 90, 12);
            assertTrue(Phone.waitFor(() -> TileMap.levelId == 501));
            Phone.toolMode(1);
            Phone.choose(a -> a instanceof AutomationThread2);
            // (the set's last member)
            assertTrue(Phone.waitFor(() -> CounterTaskEleven.state == 1));
            assertEquals(1, PageFlipper.index);
            assertEquals(1, ProbeThread.stepIndex);
            assertEquals(1, MapSyncThread.step);
            assertEquals(1, KeyTapper.index);
            assertEquals(0, T_thucay.isend);
            assertEquals(0, BackgroundWorker.index);
            assertEquals(0, ShopBotThread.index);
            // Among the set's fixed members, the shop trips' place: this one.
            assertEquals(501, Destination.toMap);
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- -64 00ffff01")));
            // Another, StartupTaskNine, uses the bag's items; the ring among them brings the server's question of its
            // slot, which the right soft key closes.
            assertEquals(1, StartupTaskNine.step);
            assertTrue(Phone.waitFor(() -> GameState.menu.active
                    && ((MenuItem) GameState.menu.items.elementAt(0)).action instanceof ByteSendTask));
            Phone.press(-7);
            assertTrue(Phone.waitFor(() -> !GameState.menu.active));

            // The go-back row chosen again (the bot has arrived) stops them all.
            assertTrue(Phone.waitFor(() -> !AutoMapBot.running));
            // (The row's action is run as the menu runs it: the ring questions of the set's item use may cover the menu.)
            new AutomationThread2().perform();
            assertEquals(0, AutomationThread2.state);
            assertEquals(0, PageFlipper.index);
            assertEquals(0, ProbeThread.stepIndex);
            assertEquals(0, MapSyncThread.step);
            assertEquals(0, KeyTapper.index);
            assertEquals(0, CounterTaskEleven.state);
            assertEquals(0, Destination.state);
        } finally {
            if (AutomationThread2.state == 1) {
                new AutomationThread2().perform();
            }
            AutoMapBot.stopGoBack();
            java.util.Arrays.fill(RunConfig.autoFlags, false);
            // The page flipper keeps its page open (phase 1) after it stops.
            PageFlipper.phase = 0;
            BackState.index = 0;
            Phone.stopServer(server);
        }
    }

    // The go-back bot's stop row, while it travels, is the full stop: it stops the two that the set's stop leaves
    // running as well, here the sell bot (ScoreState) that its row turned on and the form's fifth check (4) covers.
    @Test
    public void theGoBackBotsStopRowStopsTheDeferredOnesToo() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            RunConfig.autoFlags[4] = true;
            Phone.toolMode(1);
            Phone.choose(a -> a instanceof MenuScreen2 && ((MenuScreen2) a).step == 6);
            Phone.choose(a -> a instanceof ScoreState);
            assertEquals(1, ScoreState.state);
            MapSettingsForm.syncAll(501, 90, 12, 0, 0, 0);
            Phone.toolMode(1);
            Phone.choose(a -> a instanceof AutomationThread2);
            assertTrue(Phone.waitFor(() -> AutoMapBot.running));
            Phone.toolMode(1);
            Phone.choose(a -> a instanceof CommandDispatcher && ((CommandDispatcher) a).action == 10);
            assertTrue(Phone.waitFor(() -> !AutoMapBot.running));
            assertEquals(0, ScoreState.state);
        } finally {
            if (AutomationThread2.state == 1) {
                new AutomationThread2().perform();
            }
            AutoMapBot.stopGoBack();
            RunConfig.autoFlags[4] = false;
            ScoreState.state = 0;
            BackState.index = 0;
            Phone.stopServer(server);
        }
    }
}

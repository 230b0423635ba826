/*
 * Starts the tool menu's craft bots against the local server and follows them through their
 * purchases, travel and combines by polling the server log and the bag. Every bot run takes
 * several waits, so longWait retries the phone's wait six times. count tallies bag items by id and
 * category, where category 0 is the bought equipment and 3 the chosen type. The bots' settings are
 * statics, so the tests save them first and put them back in finally, including the cycler indexes
 * and saves that the menu rows change.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The craft bot of the tool menu's menu 8 (BackgroundWorker3) against the stand-in server: it buys its materials and
// equipment on map 73, travels to map 1701 and combines five pieces of equipment into one of the type chosen on the
// menu's type row (ColorCycler), then stops.
public class CraftBotTest {

    @Test
    public void theCraftBotBuysTravelsAndCombinesToTheChosenType() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            assertTrue(longWait(() -> CharacterSprite.bagList.size() == 4));
            // Menu 8; the type row twice: type 3, the one made of equipment.
            openCraftMenu();
            Phone.choose(a -> a instanceof ColorCycler);
            Phone.choose(a -> a instanceof ColorCycler);
            // The type row was chosen twice and the test needs type 3 before it starts the bot;
            // the finally block puts the save back to 1.
            assertEquals(3, ColorCycler.save);
            Phone.choose(a -> a instanceof BackgroundWorker3);
            assertTrue(longWait(() -> BackgroundWorker3.running));
            // On map 73 it buys five of material 137 (74: 5 x 137) and 25 helmets (509) at the equipment seller.
            assertTrue(longWait(() -> Phone.serverSaid("<- 74 000500890089008900890089")));
            assertTrue(longWait(() -> count(509, 0) == 25));
            // On map 1701 it asks for the combine page of equipment (-8, option 9: 0; 10 opens it) and combines.
            assertTrue(longWait(() -> Phone.serverSaid("<- 12 06a5")));
            assertTrue(longWait(() -> Phone.serverSaid("<- -30 fff80a02")));
            assertTrue(longWait(() -> Phone.serverSaid("<- -61 05")));
            // It stops once a helmet of type 3 is made; each combine took five of the equipment and a material.
            assertTrue(longWait(() -> !BackgroundWorker3.running && BackgroundWorker3.step == 0));
            // At least one helmet of type 3 must exist, and the remaining counts follow from that
            // number: with made = 1, 25 - 5 = 20 helmets of category 0 and 5 - 1 = 4 of material
            // 137 are left.
            int made = count(509, 3);
            assertTrue(made >= 1);
            assertEquals(25 - 5 * made, count(509, 0));
            assertEquals(5 - made, BagTest.count(CharacterSprite.bagList, 137));
            assertEquals(1701, TileMap.levelId);
        } finally {
            BackgroundWorker3.step = 0;
            ColorCycler.index = 0;
            ColorCycler.save = 1;
            Phone.stopServer(server);
        }
    }

    // The row before it (TaskThread4) is a craft bot of its own: it sets a target of five and the equipment of the
    // device row's second kind (521), buys that and the material, travels and combines until five of the chosen
    // type are made. Its funds check reads the gold and credits of the funds message as seed and tick.
    @Test
    public void theRowBeforeItCombinesUntilFiveOfTheChosenTypeAreMade() throws Exception {
        // These three statics are saved before the phone starts; stopTaskThread4 puts them back,
        // because this bot's rows change them.
        int amount = CounterThread2.save;
        int slot = LabelCycler.save;
        int device = DeviceLevelThread.index;
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            assertTrue(longWait(() -> CharacterSprite.bagList.size() == 4));
            openCraftMenu();
            Phone.choose(a -> a instanceof ColorCycler);
            Phone.choose(a -> a instanceof ColorCycler);
            assertEquals(3, ColorCycler.save);
            Phone.choose(a -> a instanceof TaskThread4);
            assertTrue(longWait(() -> TaskThread4.running));
            // On map 73: five of material 137 and 25 of the equipment 521; on map 1701 the combine page and combines.
            assertTrue(longWait(() -> Phone.serverSaid("<- 74 000500890089008900890089")));
            assertTrue(longWait(() -> count(521, 0) == 25));
            assertTrue(longWait(() -> Phone.serverSaid("<- 12 06a5")));
            assertTrue(longWait(() -> Phone.serverSaid("<- -61 05")));
            // Five combines make five of type 3 of all 25 pieces and the five materials. (Its wait for the server's
            // answer after a combine passes at once, so it may look at the bag before the answer and ask for one page
            // more, then wait on it; the test stops it.)
            assertTrue(longWait(() -> count(521, 3) == 5 && count(521, 0) == 0));
            assertEquals(0, BagTest.count(CharacterSprite.bagList, 137));
            assertEquals(1701, TileMap.levelId);
        } finally {
            stopTaskThread4(amount, slot, device);
            Phone.stopServer(server);
        }
    }

    // The row chosen again while the bot buys switches it off: it still buys and travels, but combines nothing.
    @Test
    public void theRowChosenAgainSwitchesItOffBeforeItCombines() throws Exception {
        int amount = CounterThread2.save;
        int slot = LabelCycler.save;
        int device = DeviceLevelThread.index;
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            assertTrue(longWait(() -> CharacterSprite.bagList.size() == 4));
            openCraftMenu();
            Phone.choose(a -> a instanceof ColorCycler);
            Phone.choose(a -> a instanceof ColorCycler);
            // choose returns the chosen row's action, here the bot thread itself, so the test can
            // later wait for it to die.
            Thread bot = (Thread) Phone.choose(a -> a instanceof TaskThread4);
            openCraftMenu();
            // Choosing the same row again while the bot is still buying resets its step to 0 at
            // once, which the next line checks before the buys finish.
            Phone.choose(a -> a instanceof TaskThread4);
            assertEquals(0, TaskThread4.step);
            assertTrue(longWait(() -> count(521, 0) == 25));
            assertTrue(longWait(() -> !bot.isAlive()));
            assertEquals(1701, TileMap.levelId);
            // Nothing of type 3 is in the bag after the thread has ended on map 1701.
            assertEquals(0, count(521, 3));
        } finally {
            stopTaskThread4(amount, slot, device);
            Phone.stopServer(server);
        }
    }

    // Menu 8, from the main mode's craft menu (MenuBuilder5).
    private static void openCraftMenu() throws InterruptedException {
        Phone.toolMode(0);
        Phone.choose(a -> a instanceof MenuBuilder5);
        Phone.choose(a -> a instanceof MenuScreen2 && ((MenuScreen2) a).step == 8);
    }

    // Stops TaskThread4 and puts back the settings it and the test changed.
    private static void stopTaskThread4(int amount, int slot, int device) {
        // running and step go back to their idle values, the cycler indexes return to 0, and the
        // saves return to the values taken at the start of the test.
        TaskThread4.running = false;
        TaskThread4.step = 0;
        ColorCycler.index = 0;
        ColorCycler.save = 1;
        CounterThread2.index = 0;
        CounterThread2.save = amount;
        LabelCycler.index = 0;
        LabelCycler.save = slot;
        DeviceLevelThread.index = device;
        // Called after the index is put back, so it works from the restored device.
        DeviceLevelThread.capNhatID();
    }

    // The bot's way takes longer than one wait: up to a minute.
    private static boolean longWait(Phone.Condition c) throws InterruptedException {
        // Six calls of Phone.waitFor: returns true on the first that succeeds, and false when all
        // six time out.
        for (int i = 0; i < 6; i++) {
            if (Phone.waitFor(c)) {
                return true;
            }
        }
        return false;
    }

    // How many items of the bag have this id and category.
    private static int count(int id, int category) {
        int n = 0;
        // Walks the whole bag on each call, so the count reflects the bag at the moment it is
        // asked, even from inside a waited condition.
        for (int i = 0; i < CharacterSprite.bagList.size(); i++) {
            Item2 item = (Item2) CharacterSprite.bagList.elementAt(i);
            if (item.itemId == id && item.category == category) {
                n++;
            }
        }
        return n;
    }
}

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
            // Menu 8, from the main mode's craft menu (MenuBuilder5); the type row twice: type 3, the one made of
            // equipment.
            Phone.toolMode(0);
            Phone.choose(a -> a instanceof MenuBuilder5);
            Phone.choose(a -> a instanceof MenuScreen2 && ((MenuScreen2) a).step == 8);
            Phone.choose(a -> a instanceof ColorCycler);
            Phone.choose(a -> a instanceof ColorCycler);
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

    // The bot's way takes longer than one wait: up to a minute.
    private static boolean longWait(Phone.Condition c) throws InterruptedException {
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
        for (int i = 0; i < CharacterSprite.bagList.size(); i++) {
            Item2 item = (Item2) CharacterSprite.bagList.elementAt(i);
            if (item.itemId == id && item.category == category) {
                n++;
            }
        }
        return n;
    }
}

/*
 * Runs the tool menu's material bot against the local server and checks what it did through shared
 * static state: the bag list, the player's money, the level id and the bot's started flag. Each
 * test starts the phone, enters the world and waits for the four-item bag. It then opens the bot
 * by choosing menu rows in a fixed order. The finally blocks clear the started flag and stop the
 * server, because a static flag outlives one test in the same JVM.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The material bot of the tool menu's menu 7 (MaterialBuyThread, started by its last row, GenderLevelUpdater) against
// the stand-in server: it travels to map 79, opens the shop (panel 6) and buys its four materials by amount on the
// shop's page of type 10; the bag holds them and the money fell by their price. Then it fills its craft boards on map
// 70 and puts on the bag's rings.
public class BuyBotTest {

    @Test
    public void theMaterialBotBuysItsMaterialsAtTheShop() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            assertTrue(Phone.waitFor(() -> CharacterSprite.bagList.size() == 4));
            // Read before the bot starts, so the price check below has its starting point: four
            // buys of 50 must lower the money by exactly 200.
            long money = GameState.sharedState.channel.money;
            Phone.toolMode(0);
            Phone.choose(a -> a instanceof MenuBuilder5);
            Phone.choose(a -> a instanceof MenuScreen2 && ((MenuScreen2) a).step == 7);
            Phone.choose(a -> a instanceof GenderLevelUpdater);
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- 12 004f00060006")));
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- 23 06")));
            // 74: 50 units, 5 of 128, 10 of 107, 15 of 135, 20 of 121.
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- 74 003200800080")));
            // Waiting on the last material (20 of 121) first means the three earlier counts can be
            // checked at once, with no wait.
            assertTrue(Phone.waitFor(() -> BagTest.count(CharacterSprite.bagList, 121) == 20));
            assertEquals(5, BagTest.count(CharacterSprite.bagList, 128));
            assertEquals(10, BagTest.count(CharacterSprite.bagList, 107));
            assertEquals(15, BagTest.count(CharacterSprite.bagList, 135));
            assertEquals(money - 50 * 4, GameState.sharedState.channel.money);
            // Then on to map 70 for its craft boards; it stops by itself.
            assertTrue(Phone.waitFor(() -> TileMap.levelId == 70));
            // Up to six further waits, leaving the loop as soon as the bot clears its own flag.
            for (int i = 0; i < 6 && MaterialBuyThread.started; i++) {
                Phone.waitFor(() -> !MaterialBuyThread.started);
            }
            assertTrue(!MaterialBuyThread.started);
            // Its ring equipper (the test below) is let finish, so that no ring waits for its slot when the server stops.
            Phone.waitFor(() -> BagTest.count(CharacterSprite.itemList, 4) == 1);
        } finally {
            MaterialBuyThread.started = false;
            Phone.stopServer(server);
        }
    }

    // Its rounds done (the first and one per category, each a craft board of the material ids that it fills), the bot
    // puts on what the bag holds to wear (RingEquipper): the sword, then the rings, answering the server's ring-slot
    // menu itself; the stand-in's bag sent back holds them worn.
    @Test
    public void theMaterialBotPutsOnTheRingsWhenItsRoundsAreDone() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            assertTrue(Phone.waitFor(() -> CharacterSprite.bagList.size() == 4));
            Phone.toolMode(0);
            Phone.choose(a -> a instanceof MenuBuilder5);
            Phone.choose(a -> a instanceof MenuScreen2 && ((MenuScreen2) a).step == 7);
            Phone.choose(a -> a instanceof GenderLevelUpdater);
            // Up to six waits for the band (id 4) to be worn; the loop ends early once itemList
            // holds it.
            for (int i = 0; i < 6 && BagTest.count(CharacterSprite.itemList, 4) == 0; i++) {
                Phone.waitFor(() -> BagTest.count(CharacterSprite.itemList, 4) == 1);
            }
            // The ring (3) and the band (4), each put in the slot the bot chose on the menu of message 33.
            assertEquals(1, BagTest.count(CharacterSprite.itemList, 3));
            assertEquals(1, BagTest.count(CharacterSprite.itemList, 4));
            // None of id 3 is left in the bag, so the ring counted in itemList is the one that
            // left it.
            assertEquals(0, BagTest.count(CharacterSprite.bagList, 3));
            assertTrue(Phone.serverSaid("<- -11 01"));
        } finally {
            MaterialBuyThread.started = false;
            Phone.stopServer(server);
        }
    }
}

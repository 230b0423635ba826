package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The material bot of the tool menu's menu 7 (MaterialBuyThread, started by its last row, GenderLevelUpdater) against
// the stand-in server: it travels to map 79, opens the shop (panel 6) and buys its four materials by amount on the
// shop's page of type 10; the bag holds them and the money fell by their price.
public class BuyBotTest {

    @Test
    public void theMaterialBotBuysItsMaterialsAtTheShop() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            assertTrue(Phone.waitFor(() -> CharacterSprite.bagList.size() == 4));
            long money = GameState.sharedState.channel.money;
            Phone.toolMode(0);
            Phone.choose(a -> a instanceof MenuBuilder5);
            Phone.choose(a -> a instanceof MenuScreen2 && ((MenuScreen2) a).step == 7);
            Phone.choose(a -> a instanceof GenderLevelUpdater);
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- 12 004f00060006")));
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- 23 06")));
            // 74: 50 units, 5 of 128, 10 of 107, 15 of 135, 20 of 121.
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- 74 003200800080")));
            assertTrue(Phone.waitFor(() -> BagTest.count(CharacterSprite.bagList, 121) == 20));
            assertEquals(5, BagTest.count(CharacterSprite.bagList, 128));
            assertEquals(10, BagTest.count(CharacterSprite.bagList, 107));
            assertEquals(15, BagTest.count(CharacterSprite.bagList, 135));
            assertEquals(money - 50 * 4, GameState.sharedState.channel.money);
            // Then on to map 70 for its craft boards; it stops by itself.
            assertTrue(Phone.waitFor(() -> TileMap.levelId == 70));
            for (int i = 0; i < 6 && MaterialBuyThread.started; i++) {
                Phone.waitFor(() -> !MaterialBuyThread.started);
            }
            assertTrue(!MaterialBuyThread.started);
        } finally {
            MaterialBuyThread.started = false;
            Phone.stopServer(server);
        }
    }
}

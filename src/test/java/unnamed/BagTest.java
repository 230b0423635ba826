package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

// The bag and the shop: the server's item list fills the player's lists, the world's right soft key opens the bag,
// its rows use, equip, sell and discard an item, and the shop NPC's tabbed shop buys by amount and item by item.
public class BagTest {
    // The text shown over the scene's grid (a label, a description, a refusal).
    static String line() {
        try {
            java.lang.reflect.Field f = Constants.class.getDeclaredField("line");
            f.setAccessible(true);
            return (String) f.get(Constants.fetchState());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static int key(int action) {
        return GameState.canvas.getKeyCode(action);
    }

    // Opens the bag from the world and waits for its cells.
    static Constants openBag(int cells) throws InterruptedException {
        assertTrue(Phone.waitFor(() -> CharacterSprite.bagList.size() == cells));
        Phone.press(-7);
        Constants bag = Constants.fetchState();
        assertTrue(Phone.waitFor(() -> GameState.current == bag && bag.globalObjects.size() == cells));
        return bag;
    }

    // The item rows of the cell under the cursor (its centre key), then the row whose action the test accepts.
    static void row(java.util.function.Predicate<Object> action) throws InterruptedException {
        Phone.press(key(Canvas.FIRE));
        assertTrue(Phone.waitFor(() -> GameState.menu.active));
        Phone.choose(action);
    }

    static int count(java.util.Vector items, int id) {
        for (int i = 0; i < items.size(); i++) {
            Item2 item = (Item2) items.elementAt(i);
            if (item.itemId == id) {
                return item.count;
            }
        }
        return 0;
    }

    @Test
    public void theBagShowsTheServersItemsTheirLabelsAndDescriptions() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            // The server's catalogue and bag: potion x3, sword, ring, band; a count per key.
            Constants bag = openBag(4);
            assertTrue(CharacterSprite.keyBuffer.length == 128 && CharacterSprite.keyBuffer[20] == 3);
            assertEquals(1000, GameState.sharedState.channel.money);
            // The item under the cursor shows its label.
            assertTrue(Phone.waitFor(() -> line() != null && line().contains("potion")));
            Phone.press(key(Canvas.RIGHT));
            assertTrue(Phone.waitFor(() -> bag.cursor2 == 1 && line().contains("sword")));
            // A tap on the fourth cell chooses it.
            int x = (GameState.width - bag.width) / 2 + 3 * bag.cellWidth + bag.cellWidth / 2;
            int y = 4 + BitmapFont.boldFont.getLineHeight() + 6 + bag.cellHeight / 2;
            GameState.canvas.pointerPressed(x, y);
            GameState.canvas.pointerReleased(x, y);
            assertTrue(Phone.waitFor(() -> bag.cursor2 == 3 && line().contains("band")));
            String label = line();
            // Its first row shows its description.
            row(a -> a instanceof CellActivator);
            assertTrue(Phone.waitFor(() -> !label.equals(line()) && line().contains("band")));
            // The right soft key goes back to the world.
            Phone.press(-7);
            assertTrue(Phone.waitFor(() -> GameState.current == GameState.sharedState));
        } finally {
            Phone.stopServer(server);
        }
    }

    @Test
    public void useSellDiscardAndEquipSendTheirRequests() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            Constants bag = openBag(4);
            // Use a potion: 48 with its bonus (1); the server uses one up.
            row(a -> a instanceof ItemUseAction);
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- 48 00000001")));
            assertTrue(Phone.waitFor(() -> count(CharacterSprite.bagList, 1) == 2));
            // Sell the sword (bonus 2): 77.
            Phone.press(key(Canvas.RIGHT));
            row(a -> a instanceof MenuItemRemover);
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- 77 02")));
            assertTrue(Phone.waitFor(() -> bag.globalObjects.size() == 3 && GameState.sharedState.channel.money == 1025));
            assertTrue(Phone.waitFor(() -> "sold sword".equals(GameConfig2.text)));
            Phone.press(key(Canvas.FIRE));
            // Discard the potions: -68 with the bonus and -1 (all), once the message is answered.
            Phone.press(key(Canvas.LEFT));
            row(a -> a instanceof ActionTrigger);
            assertTrue(Phone.waitFor(() -> GameState.activeTask == GameState.skillList));
            Phone.press(key(Canvas.FIRE));
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- -68 000001ffff00")));
            assertTrue(Phone.waitFor(() -> bag.globalObjects.size() == 2 && count(CharacterSprite.bagList, 1) == 0));
            // Equip the ring (bonus 3): 48, then the ring slot chosen in the server's menu (-11).
            row(a -> a instanceof ItemEquipAction);
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- 48 00000003") && GameState.menu.active));
            Phone.choose(a -> a instanceof ByteSendTask);
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- -11 01000100")));
            assertTrue(Phone.waitFor(() -> count(CharacterSprite.itemList, 3) == 1 && bag.globalObjects.size() == 1));
            // The bots' ring equipper (MaterialBuyThread's) puts the bag's rings on, answering the slot menu itself.
            new RingEquipper().perform();
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- -11 01000200")));
            assertTrue(Phone.waitFor(() -> count(CharacterSprite.itemList, 4) == 1 && CharacterSprite.bagList.isEmpty()));
            GameState.refresh();
        } finally {
            Phone.stopServer(server);
        }
    }

    @Test
    public void theShopBuysTheAmountTypedAndRefusesOneTooDear() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            assertTrue(Phone.waitFor(() -> CharacterSprite.bagList.size() == 4));
            MiniGameTest.talkTo(54);
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- -30 00190000")));
            Constants shop = Constants.fetchState();
            assertTrue(Phone.waitFor(() -> GameState.current == shop && Constants.flags.length == 4));
            assertEquals(10, Constants.flags[Constants.flagIndex]);
            // Ore (5 a unit) by amount: 999 costs more than the 1000 held, and is refused at its cell.
            Phone.press(key(Canvas.FIRE));
            assertTrue(Phone.waitFor(() -> GameState.activeTask == GameState.accel));
            Phone.type("999");
            Phone.press(key(Canvas.FIRE));
            assertTrue(Phone.waitFor(() -> line() != null));
            assertEquals(0, shop.queue.size());
            // 3 is bought once confirmed, and sent with the left soft key: 74, three times the id 5.
            Phone.press(-6);
            assertTrue(Phone.waitFor(() -> GameState.activeTask == null));
            Phone.press(key(Canvas.FIRE));
            assertTrue(Phone.waitFor(() -> GameState.activeTask == GameState.accel));
            Phone.type("3");
            Phone.press(key(Canvas.FIRE));
            assertTrue(Phone.waitFor(() -> GameState.activeTask == GameState.skillList));
            Phone.press(key(Canvas.FIRE));
            assertTrue(Phone.waitFor(() -> shop.queue.size() == 1 && GameState.activeTask == GameState.skillList));
            Phone.press(key(Canvas.FIRE));
            Phone.press(-6);
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- 74 0003000500050005")));
            assertTrue(Phone.waitFor(() -> count(CharacterSprite.bagList, 5) == 3));
            // The potions' tab sells one at a time (BagSlotTask): yes, then the left soft key sends it (24).
            Phone.press('#');
            assertTrue(Phone.waitFor(() -> Constants.flags[Constants.flagIndex] == 20));
            Phone.press(key(Canvas.FIRE));
            assertTrue(Phone.waitFor(() -> GameState.activeTask == GameState.skillList));
            Phone.press(-6);
            assertTrue(Phone.waitFor(() -> shop.queue.size() == 1));
            Phone.press(key(Canvas.FIRE));
            Phone.press(-6);
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- 24 010300010001ff")));
            assertTrue(Phone.waitFor(() -> count(CharacterSprite.bagList, 1) == 4));
            assertNotEquals(1000, GameState.sharedState.channel.money);
        } finally {
            Phone.stopServer(server);
        }
    }

    // The amount typed in the shop's input popup is read as a number (ScoreSubmitter): a letter is refused with a
    // message, nothing is queued, and the left soft key then sends no buy request.
    @Test
    public void theShopRefusesAnAmountThatIsNoNumber() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            assertTrue(Phone.waitFor(() -> CharacterSprite.bagList.size() == 4));
            MiniGameTest.talkTo(54);
            Constants shop = Constants.fetchState();
            assertTrue(Phone.waitFor(() -> GameState.current == shop && Constants.flags.length == 4));
            Phone.press(key(Canvas.FIRE));
            assertTrue(Phone.waitFor(() -> GameState.activeTask == GameState.accel));
            Phone.type("x");
            assertEquals("x", GameState.accel.textField.getText());
            Phone.press(key(Canvas.FIRE));
            assertTrue(Phone.waitFor(() -> GameState.activeTask == GameState.skillList));
            Phone.press(key(Canvas.FIRE));
            assertTrue(Phone.waitFor(() -> GameState.activeTask == null));
            assertEquals(0, shop.queue.size());
            Phone.press(-6);
            Thread.sleep(1000);
            assertFalse(Phone.serverSaid("<- 74"));
        } finally {
            Phone.stopServer(server);
        }
    }
}

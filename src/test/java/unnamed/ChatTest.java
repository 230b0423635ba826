package unnamed;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

// Chat: a tap chooses the NPC beside the player, the centre key opens its tab of the chat, a line typed there goes
// out to it (-5) and is added to the tab after the player's name, and its answer is added too.
public class ChatTest {
    @Test
    public void aLineToACharacterGoesOutAndItsAnswerLandsInItsTab() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            MiniGameTest.tap(50);
            assertTrue(Phone.waitFor(() -> GameState.sharedState.midLayer != null));
            int fire = GameState.canvas.getKeyCode(Canvas.FIRE);
            Phone.press(fire);
            assertTrue(Phone.waitFor(() -> GameState.current instanceof ItemListScreen));
            ItemListScreen chat = (ItemListScreen) GameState.current;
            Phone.type("hi");
            Phone.press(fire);
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- -5 00056e70632030" + "00026869")));
            ListItem4 tab = (ListItem4) ItemListScreen.getItems(chat).elementAt(ItemListScreen.getSelectedIndex(chat));
            assertTrue(tab.items.contains("userhi"));
            assertTrue(Phone.waitFor(() -> tab.items.contains("hi")));
            // A dash stays a dash after letters or a pause; only a second dash at once turns it into '_'.
            Phone.type("a-b-");
            int tick = GameState.tick;
            assertTrue(Phone.waitFor(() -> GameState.tick > tick + 20));
            Phone.type("--");
            Phone.press(fire);
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- -5 00056e70632030" + "0005612d622d5f")));
            // Two dashes typed with the cursor moved back keep the text after it. (Left also turns the tabs: the
            // first moves the cursor and turns to the other tab, whose field is hidden; the second turns back.)
            Phone.type("ab");
            Phone.press(GameState.canvas.getKeyCode(Canvas.LEFT));
            Phone.press(GameState.canvas.getKeyCode(Canvas.LEFT));
            Phone.type("--");
            Phone.press(fire);
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- -5 00056e70632030" + "0003615f62")));
        } finally {
            Phone.stopServer(server);
        }
    }
}

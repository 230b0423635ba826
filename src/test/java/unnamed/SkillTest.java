/*
 * Tests the item and skill panel. openPanel waits until the bag holds 4 items and the skill page
 * 3, opens the panel through tool mode 0's main-menu row and InitAction, and returns it while it
 * is in mode 3. The first test moves to the item tab and asks for the first item's description,
 * then waits for the info request keyed by that item's bonus and for the returned label in the
 * item and the panel. The second moves to the second skill and puts it on the board label.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

// The item and skill panel (MenuCanvas2) and the skills, against the stand-in server: it sends the player's three
// skills (ids 1 to 3) with the bag, and answers an item's info request with a label naming the item.
public class SkillTest {

    // Opens the panel on its tab of mode 3 from the world's main menu (the tool menu's main-menu entry).
    static MenuCanvas2 openPanel() throws InterruptedException {
        // Both counts must be reached before the panel opens; the tests then expect 4 entries in
        // MenuCanvas2.items and 3 in MenuCanvas2.offsetY.
        assertTrue(Phone.waitFor(() -> CharacterSprite.bagList.size() == 4 && CharacterSprite.pageItems.size() == 3));
        Phone.toolMode(0);
        Phone.choose(a -> a instanceof CommandDispatcher2 && ((CommandDispatcher2) a).command == 1);
        Phone.choose(a -> a instanceof InitAction);
        assertTrue(Phone.waitFor(() -> GameState.current instanceof MenuCanvas2));
        MenuCanvas2 panel = (MenuCanvas2) GameState.current;
        assertEquals(3, panel.mode);
        return panel;
    }

    // The panel lists the bag's items on its item tab; the description of the one chosen asks the server for its info
    // and shows it when it comes.
    @Test
    public void thePanelDescribesAnItemWithTheServersInfo() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            MenuCanvas2 panel = openPanel();
            assertEquals(4, MenuCanvas2.items.size());
            Item2 item = (Item2) MenuCanvas2.items.elementAt(0);
            // Down: the item tab; the left soft key's second row: the description.
            Phone.press(GameState.canvas.getKeyCode(Canvas.DOWN));
            // Down switches the panel to the item tab (accel 1); without it accel stays 0, as the
            // second test asserts.
            assertEquals(1, panel.accel);
            Phone.press(-6);
            assertTrue(Phone.waitFor(() -> GameState.menu.active));
            Phone.choose(a -> a instanceof ResumeAction2);
            // The request carries the item's bonus as two hex digits: an item with bonus 1 gives
            // "<- -25 01".
            assertTrue(Phone.waitFor(() -> Phone.serverSaid(String.format("<- -25 %02x", item.bonus))));
            assertTrue(Phone.waitFor(() -> item.label.equals("info potion")));
            // Both the item's label and the panel's text lines must hold the info, so the reply
            // reached the item and was then shown.
            assertTrue(Phone.waitFor(() -> panel.isActive && String.join("", panel.itemTexts).contains("info potion")));
        } finally {
            Phone.stopServer(server);
        }
    }

    // The panel lists the server's skills on its skill tab, and the left soft key's first row puts the skill under the
    // cursor in the slot.
    @Test
    public void aSkillOfTheListIsChosenForTheSlot() throws Exception {
        Phone.start();
        Process server = Phone.enterWorld();
        try {
            MenuCanvas2 panel = openPanel();
            assertEquals(3, MenuCanvas2.offsetY.size());
            assertEquals(0, panel.accel);
            Phone.press(GameState.canvas.getKeyCode(Canvas.RIGHT));
            // Right moves from page 0 to page 1. The skills arrive as ids 1 to 3 in order, so the
            // skill chosen below must have id 2.
            assertEquals(1, panel.selectedPage);
            Phone.press(-6);
            assertTrue(Phone.waitFor(() -> GameState.menu.active));
            Phone.choose(a -> a instanceof QueueStepper);
            assertTrue(Phone.waitFor(() -> MenuCanvas2.boardLabel != null && MenuCanvas2.boardLabel.skillId == 2));
        } finally {
            Phone.stopServer(server);
        }
    }
}

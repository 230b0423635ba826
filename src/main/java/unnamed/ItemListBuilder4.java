/*
 * Shows the five option-group columns, each row made from a class's static label and a new
 * instance for the same group, then installs them as list 3 and clears GameState's pending task.
 */
package unnamed;

import java.util.Vector;

/**
 * Fills the menu with its five entries.
 */
public class ItemListBuilder4
implements Task
{
	/**
	 * Returns the decoded title text.
	 */
    public static String title()
        { return StringDecoder.decryptString(""); }

    /**
     * Populates the menu with five entries, each pairing a label with its task,
     * then clears the pending task.
     */
    public final void perform()
	{
        Vector vector = new Vector();
        // Every XOR pair here gives 4 (0xa8 ^ 0xac = 4, and likewise for the others), so all five
        // columns work on group 4; 0x4b ^ 0x48 below gives list number 3.
        vector.addElement(new MenuItem(MenuBuilder13.label(), new MenuBuilder13(0xa8 ^ 0xac)));
        vector.addElement(new MenuItem(Caption.label(), new Caption(0x8c ^ 0x88)));
        vector.addElement(new MenuItem(ItemListFactory.getKey(), new ItemListFactory(0x23 ^ 0x27)));
        vector.addElement(new MenuItem(MenuButton.emptyText(), new MenuButton(0x4d ^ 0x49)));
        vector.addElement(new MenuItem(MenuHeader.title(), new MenuHeader(0x68 ^ 0x6c)));
        GameState.menu.setItems(vector, 0x4b ^ 0x48);
        GameState.activeTask = null;
    }


}

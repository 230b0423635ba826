/*
 * Builds a submenu of actions for one of eight modes and installs it into the shared game menu.
 * Modes 1 to 3 offer four entries and modes 4 to 8 offer two. Every entry in a mode gets the same
 * numeric argument, which starts at 2 in each group and rises by 5 per mode. After the list is
 * installed, the active task is cleared.
 */
package unnamed;

import java.util.Vector;

public class Caption implements Action {

	/**
	 * Set once in the constructor; it selects which entry set execute builds.
	 */
	private int mode;
	
	public static String label()
	{
		return StringDecoder.decryptString("");
	}
	
	public Caption(int mode)
	{
		this.mode = mode;
	}
	
	@Override
	public final void execute()
	{
		// A new list is built on each call, and any mode outside 1 to 8 leaves it empty, so the
		// menu is given no items.
		Vector itemVector = new Vector();
   
		switch (mode) {
			// For example, mode 2 passes 7 to all four actions and mode 3 passes 12.
			case 1:
                itemVector.addElement(new MenuItem(TableLoader.decodedKey(), new TableLoader(2)));
                itemVector.addElement(new MenuItem(ProfileTable.lookupLabel(), new ProfileTable(2)));
                itemVector.addElement(new MenuItem(FontItem.label(), new FontItem(2)));
                itemVector.addElement(new MenuItem(LevelTable.getLabel(), new LevelTable(2)));
			break;
			case 2:
                itemVector.addElement(new MenuItem(TableLoader.decodedKey(), new TableLoader(7)));
                itemVector.addElement(new MenuItem(ProfileTable.lookupLabel(), new ProfileTable(7)));
                itemVector.addElement(new MenuItem(FontItem.label(), new FontItem(7)));
                itemVector.addElement(new MenuItem(LevelTable.getLabel(), new LevelTable(7)));
			break;
			case 3:
                itemVector.addElement(new MenuItem(TableLoader.decodedKey(), new TableLoader(12)));
                itemVector.addElement(new MenuItem(ProfileTable.lookupLabel(), new ProfileTable(12)));
                itemVector.addElement(new MenuItem(FontItem.label(), new FontItem(12)));
                itemVector.addElement(new MenuItem(LevelTable.getLabel(), new LevelTable(12)));
			break;
			// The argument sequence starts again at 2 for this group, so mode 8 reaches 22.
			case 4:
                itemVector.addElement(new MenuItem(CancelId.cancelLabel(), new CancelId(2)));
                itemVector.addElement(new MenuItem(LookupTableBuilder.decodeBlank(), new LookupTableBuilder(2)));
			break;
			case 5:
                itemVector.addElement(new MenuItem(CancelId.cancelLabel(), new CancelId(7)));
                itemVector.addElement(new MenuItem(LookupTableBuilder.decodeBlank(), new LookupTableBuilder(7)));
			break;
			case 6:
                itemVector.addElement(new MenuItem(CancelId.cancelLabel(), new CancelId(12)));
                itemVector.addElement(new MenuItem(LookupTableBuilder.decodeBlank(), new LookupTableBuilder(12)));
			break;
			case 7:
                itemVector.addElement(new MenuItem(CancelId.cancelLabel(), new CancelId(17)));
                itemVector.addElement(new MenuItem(LookupTableBuilder.decodeBlank(), new LookupTableBuilder(17)));
			break;
			case 8:
                itemVector.addElement(new MenuItem(CancelId.cancelLabel(), new CancelId(22)));
                itemVector.addElement(new MenuItem(LookupTableBuilder.decodeBlank(), new LookupTableBuilder(22)));
			break;
			default:
			break;
		}
        GameContext.menu.setItems(itemVector, 3);
		// Runs after the menu is replaced on every path, unknown modes included.
		GameState.activeTask = null;
	}
}

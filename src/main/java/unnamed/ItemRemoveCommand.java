/*
 * Sends the selected item's text from the owner's list, removes that item, then refreshes the
 * context and the owner's layout.
 */
package unnamed;

final class ItemRemoveCommand implements Action {
	ItemRemoveCommand(MessageTask m) {
		messageTask = m;
	}

	public final void execute() {
		PacketWriter.getInstance().sendText(
				((CharacterSprite) messageTask.owner.items.elementAt(MenuScreen4.selectedIndex)).text);
		messageTask.owner.items.removeElementAt(MenuScreen4.selectedIndex);
		// Moves the selection back one entry; removing index 0 leaves it at -1.
		MenuScreen4.selectedIndex--;
		GameContext.refresh();
		MenuScreen4.refreshLayout(messageTask.owner);
	}

	private MessageTask messageTask;
} // ~ ItemRemoveCommand

/*
 * Starts play with the character under the menu cursor. It records the cursor in AutoRunner, shows
 * a message, starts the loading scene and sends the chosen entry's id. It copies head, body and
 * leg onto the shared channel, drops the menu, enables AutoRunner and registers a decoded name.
 */
package unnamed;

final class MenuSelector implements Action {
	private Menu menu;

	MenuSelector(Menu menu) {
		this.menu = menu;
	}

	@Override
	public final void perform() {
		AutoRunner.selectedIndex = menu.cursor;
		GameState.setMessage(StringDecoder.decryptString(""), 1 == 1);
		// The loading scene comes before the request: the server's map, which shows the world, may answer at once.
		OrbitEffect.getInstance().start2();
		PacketWriter.getInstance().sendByteInt(menu.cells[menu.cursor].entryId, 1);
		// copy the chosen entry's settings onto the shared channel
		GameState.sharedState.channel.head = menu.cells[menu.cursor].head;
		GameState.sharedState.channel.body = menu.cells[menu.cursor].body;
		GameState.sharedState.channel.leg = menu.cells[menu.cursor].leg;
		// The cell is read for every field above before the array is dropped; after this,
		// menu.cursor has nothing to index.
		menu.cells = null;
		Menu.instance = null;
		AutoRunner.enabled = 1 == 1;
		GameScreen3.register(StringDecoder.decryptString(""));
	}
}

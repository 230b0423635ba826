package unnamed;

final class MenuSelector implements Action {
	private Menu menu;

	MenuSelector(Menu menu) {
		this.menu = menu;
	}

	@Override
	public final void perform() {
		AutoRunner.selectedIndex = menu.selected;
		GameState.setMessage(StringDecoder.decryptString(""), 1 == 1);
		PacketWriter.getInstance().sendByteInt(menu.items[menu.selected].scrollOffset, 1);
		// copy the chosen entry's settings onto the shared channel
		GameState.sharedState.channel.offsetY = menu.count[menu.selected].offsetY;
		GameState.sharedState.channel.allies = menu.count[menu.selected].allies;
		GameState.sharedState.channel.baseEntry = menu.count[menu.selected].baseEntry;
		OrbitEffect.getInstance().start2();
		menu.count = null;
		Menu.instance = null;
		AutoRunner.enabled = 1 == 1;
		GameScreen3.register(StringDecoder.decryptString(""));
	}
}

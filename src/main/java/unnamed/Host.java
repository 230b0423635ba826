package unnamed;

final class Host implements Action {

	final Menu menu;

	Host(Menu menu) {
		this.menu = menu;
	}

	@Override
	public final void perform() {
		if (menu.command.text
				.equals(StringDecoder.decryptString(""))) {
			GameContext.execute(StringDecoder.decryptString(""), 
					new MapSelectTask(this), new ResetAction(this));
			
		} else {
			if (menu.command.text.equals(StringDecoder.decryptString(""))) {
				GameContext.execute(StringDecoder.decryptString(""), 
						new ScreenRefresher(this),
						new Reset(this));
			}
		}
	}
}

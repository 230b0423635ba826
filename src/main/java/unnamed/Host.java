/*
 * Compares the menu's select button label with two strings and shows a matching confirmation
 * dialog, each with its own confirm and cancel actions bound to this host.
 */
package unnamed;

final class Host implements Action {

	final Menu menu;

	Host(Menu menu) {
		this.menu = menu;
	}

	@Override
	public final void perform() {
		if (menu.selectButton.label
				.equals(StringDecoder.decryptString(""))) {
			GameState.showConfirm(StringDecoder.decryptString(""), 
					new MapSelectTask(this), new ClearTaskAction(this));
			
		} else {
			// Checked only when the first label does not match; if neither matches, the call does
			// nothing.
			if (menu.selectButton.label.equals(StringDecoder.decryptString(""))) {
				GameState.showConfirm(StringDecoder.decryptString(""), 
						new ScreenRefresher(this),
						new Reset(this));
			}
		}
	}
}

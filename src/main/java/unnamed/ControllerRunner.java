/*
 * Action that moves the held panel's selection up when performed.
 */
package unnamed;

final class ControllerRunner implements Action {

	private ItemListPanel panel;

	ControllerRunner(ItemListPanel _panel) {
		this.panel = _panel;
	}

	public final void perform() {
		this.panel.moveSelectionUp();
	}
}

/*
 * Action that, when executed, activates the item list screen it holds.
 */
package unnamed;

final class ActivateItemList implements Action
{
	private ItemListScreen screen;

	ActivateItemList(ItemListScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		screen.activate();
	}
}

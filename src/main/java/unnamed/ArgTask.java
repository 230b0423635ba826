/*
 * Action that applies the shared menu's selected index to the stored menu canvas.
 */
package unnamed;

final class ArgTask implements Action
{
	private MenuCanvas source;

	ArgTask(MenuCanvas source) {
		this.source = source;
	}

	@Override
    public final void execute() {
		MenuCanvas.applySelection(source, GameState.menu.selectedIndex);
	}
}

/*
 * An action that clears the global active task; its constructor argument is ignored.
 */
package unnamed;

final class ReferenceClearer implements Action {
	ReferenceClearer(TitleAction action) {
	}

	public final void perform() {
		GameContext.activeTask = null;
	}
}

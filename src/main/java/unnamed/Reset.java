/*
 * Task that clears GameState's active task when performed; its constructor ignores the host.
 */
package unnamed;

final class Reset implements Task {
	Reset(final Host hctxHost) {
	}

	@Override
	public final void perform() {
		GameState.activeTask = null;
	}
}

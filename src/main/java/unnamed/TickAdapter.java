/*
 * An action that forwards each perform call to its host screen's tick method.
 */
package unnamed;

final class TickAdapter implements Action {
	private GameScreen2 host;

	TickAdapter(GameScreen2 host) {
		this.host = host;
	}

	public final void perform() {
		host.tick();
	}
}

/*
 * Re-applies the owner canvas's current mode with the flag set to true, which refreshes it.
 */
package unnamed;

final class RepaintAction implements Action {

	private MenuCanvas2 owner;

	RepaintAction(MenuCanvas2 c) {
		owner = c;
	}

	public final void perform() {
		owner.setMode(owner.mode, (0x6d ^ 0x6c) != 0);
	}

}

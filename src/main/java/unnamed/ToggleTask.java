/*
 * Flips the shared toggled flag on each call.
 */
package unnamed;

final class ToggleTask implements Action {

	ToggleTask(MainCanvas canvas) {
	}

	@Override
	public final void perform() {
		if (BotFlags.toggled) {
			// 0x43 & 0x2A is 2, not 0x29, so this sets false; below, 0x66 & 0x49 is 0x40, so that
			// sets true.
			BotFlags.toggled = (0x43 & 0x2A) == 0x29;
		} else {
			BotFlags.toggled = (0x66 & 0x49) == 0x40;
		}
	}
}

package unnamed;

final class ToggleTask implements Action {

	ToggleTask(MainCanvas canvas) {
	}

	@Override
	public final void perform() {
		if (MainCanvas.toggled) {
			MainCanvas.toggled = (0x43 & 0x2A) == 0x29;
		} else {
			MainCanvas.toggled = (0x66 & 0x49) == 0x40;
		}
	}
}

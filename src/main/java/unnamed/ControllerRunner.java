package unnamed;

final class ControllerRunner implements Action {

	private Stage2 panel;

	ControllerRunner(Stage2 _panel) {
		this.panel = _panel;
	}

	public final void perform() {
		this.panel.moveSelectionUp();
	}
}

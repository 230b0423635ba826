package unnamed;

final class RefreshTask implements Action {

	private GameScreen2 screen;

	RefreshTask(GameScreen2 screen) {
		this.screen = screen;
	}

	@Override
	public final void perform() {
		screen.notifyPending();
	}
}

package unnamed;

final class RefreshTask6 implements Action {

	private ScreenHost owner;

	RefreshTask6(ScreenHost s) {
		owner = s;
	}

	public final void run() {
		owner.refresh();
		GameState.sharedState.start2();
	}
}

package unnamed;

final class ResetAction implements Action {

	ResetAction(Host host) {
	}

	@Override
	public final void perform() {
		GameContext.activeTask = null;
	}
}

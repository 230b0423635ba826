package unnamed;

final class Binder implements Action {

	@Override
	public final void perform() {
		GameScreen2.currentTask = GameScreen2.secondarySlot;
		GameScreen2.secondarySlot
			.createTask(
				GameContext.state.channel,
				GameContext.state.sessionRef,
				GameScreen2.secondarySlot.bannerImage
			);
	}

}

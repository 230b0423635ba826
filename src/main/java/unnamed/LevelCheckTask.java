package unnamed;

/**
 * Compares the player's balance with getCost(1) and shows a message if it is short; otherwise it
 * asks for confirmation with the cost in the text, passing itself to both handlers.
 */
final class LevelCheckTask implements Action {

	final GameSession owner;

	LevelCheckTask(final GameSession owner) {
		this.owner = owner;
	}

	public final void perform() {
		if (owner.context.player.balance < owner.context.player
				.getCost(1)) {
			GameState.showMessage(StringCodec.decode(""));
			return;
		}
		GameState.showConfirm(
				new StringBuffer(
						StringCodec.decode("")).append(
						owner.context.player
								.getCost(1))
						.append(
								StringCodec.decode(""))
						.append(
								ImageBank.textSuffix)
						.toString(),
				new ActionHandler(
						this),
				new ClearWidgetCommand(
						this));
	}
}

/*
 * Shows a message when the channel seed is negative. Otherwise it sends the value 1, using
 * sendByteFlush when the current flag is 21 and sendFlag otherwise, then refreshes game state.
 */
package unnamed;

final class ShopRefreshTask implements Task {
	private ErrorReporter session;

	ShopRefreshTask(ErrorReporter reporter) {
		session = reporter;
	}

	@Override
	public final void perform() {
		if (GameState.sharedState.channel.seed < 0) {
			GameContext.showMessage(StringCipher.decode(""));
		} else {
			GameState.sharedState.channel.seed = GameState.sharedState.channel.seed;
			if (Constants.flags[Constants.flagIndex] == 21) {
				PacketWriter.getInstance().sendByteFlush(1);
			} else {
				PacketWriter.getInstance().sendFlag(1);
			}
			GameState.refresh();
		}
	}
}

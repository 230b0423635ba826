package unnamed;

final class ShopRefreshTask implements Task {
	private ErrorReporter session;

	ShopRefreshTask(ErrorReporter reporter) {
		session = reporter;
	}

	@Override
	public final void perform() {
		if (GameContext.state.channel.seed < 0) {
			GameContext.showMessage(StringCipher.decode(""));
		} else {
			GameContext.state.channel.seed = GameContext.state.channel.seed;
			if (CacheScheduler.buffer[CacheScheduler.flagIndex] == 21) {
				PacketWriter.getInstance().sendByteFlush(1);
			} else {
				PacketWriter.getInstance().sendFlag(1);
			}
			GameContext.refresh();
		}
	}
}

package unnamed;

final class BuildRequirementCheck implements Action {

	BuildRequirementCheck(Session context) {
		this.context = context;
	}

	public final void execute() {
		if (GameContext.state.channel.muted == 0) {
			GameContext.report(StringDecoder.decryptString(""));
			return;
		}
		if (GameContext.state.channel.currentId >= GridChecker.check(context.itemId, CharacterSprite.keyBuffer[context.itemId])) {
			PacketWriter.getInstance().sendByte3(context.itemId);
			GameContext.showScreen(StringDecoder.decryptString(""), true);
			return;
		}else{
			GameContext.report(StringDecoder.decryptString(""));
			return;
		}
	}

	private Session context;
}

package unnamed;

final class BuildRequirementCheck implements Action {

	BuildRequirementCheck(Session context) {
		this.context = context;
	}

	public final void execute() {
		if (GameState.sharedState.channel.muted == 0) {
			GameState.showMessage(StringDecoder.decryptString(""));
			return;
		}
		if (GameState.sharedState.channel.currentId >= GridChecker.check(context.itemId, CharacterSprite.keyBuffer[context.itemId])) {
			PacketWriter.getInstance().sendByte3(context.itemId);
			GameState.setMessage(StringDecoder.decryptString(""), true);
			return;
		}else{
			GameState.showMessage(StringDecoder.decryptString(""));
			return;
		}
	}

	private Session context;
}

/*
 * Either shows a message when channel.muted is zero, sends cursor2 through the packet writer when
 * the id check passes, or otherwise shows a message.
 */
package unnamed;

final class BuildRequirementCheck implements Action {

	BuildRequirementCheck(Constants context) {
		this.context = context;
	}

	public final void execute() {
		if (GameState.sharedState.channel.muted == 0) {
			GameState.showMessage(StringDecoder.decryptString(""));
			return;
		}
		// Equality passes: currentId must reach the value check returns for cursor2 and its
		// keyBuffer entry.
		if (GameState.sharedState.channel.currentId >= GridChecker.check(context.cursor2, CharacterSprite.keyBuffer[context.cursor2])) {
			PacketWriter.getInstance().sendByte3(context.cursor2);
			GameState.setMessage(StringDecoder.decryptString(""), true);
			return;
		}else{
			GameState.showMessage(StringDecoder.decryptString(""));
			return;
		}
	}

	private Constants context;
}

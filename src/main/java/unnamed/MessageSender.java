/*
 * Sends the skill's id with the stored value and mode through the shared PacketWriter, then asks
 * GameState to refresh.
 */
package unnamed;

final class MessageSender implements Action {
	private final SkillInfo skill;
	private final int value;
	private final byte mode;

	MessageSender(TimedAction timedAction, SkillInfo skill, int value,
			byte mode) {
		this.skill = skill;
		this.value = value;
		this.mode = mode;
	}

	public final void perform() {
		PacketWriter.getInstance().sendWithShort(skill.skillId, value, mode);
		GameState.refresh();
	}
}

/*
 * Action that sends the held skill's id through the packet writer's framed send, with byte 1.
 */
package unnamed;

final class SkillCastAction implements Action
{
	private final SkillInfo skill;

	SkillCastAction(Constants session, SkillInfo skill) {
		this.skill = skill;
	}

	public final void execute() {
		PacketWriter.getInstance().sendFramed((int) skill.skillId, (byte) 1);
	}
}

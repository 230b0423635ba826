/*
 * Applies one move of a player's skill to a Constants state, then calls Constants.finish. In
 * non-local mode it refuses the move when a requirement band already holds too much cooldown.
 * Otherwise it adds one to the matching cell, or appends a copy of the player with cooldown 1,
 * then takes one from the player and drops it from skills at zero or below. Local mode hands the
 * work to Constants.tick instead.
 */
package unnamed;

final class TickTask implements Action
{
	@Override
	public final void perform()
	{
		if (!this.local)
		{
			// The sum is not reset between bundles.
			int total = 0;
			final Constants state = this.state;
			final SkillInfo mover = this.player;
			for (int i = 0, bundleCount = state.requirements.size(); i < bundleCount; i++)
			{
				final RowSpec bundle = (RowSpec) state.requirements.elementAt(i);
				// A band covers ids from bundle.level up to five above it, so for level 10, ids 10
				// to 15 match.
				if (mover.skillId - bundle.level >= 0
						&& mover.skillId - bundle.level <= 5)
				{
					for (int j = 0, count = state.cells.size(); j < count; j++)
					{
						final SkillInfo controlled = (SkillInfo) state.cells.elementAt(j);
						if (controlled.skillId - bundle.level >= 0
								&& controlled.skillId - bundle.level <= 5)
						{
							total += controlled.cooldown;
						}
					}
					if (total >= bundle.code)
					{
						GameContext.showMessage(StringDecoder.decryptString("") + mover.skillId);
						// This return skips Constants.finish, and the state is left unchanged.
						return;
					}
				}
			}
			boolean flag2 = true;
			for (int j = 0, count = state.cells.size(); j < count; j++)
			{
				final SkillInfo controlled = (SkillInfo) state.cells.elementAt(j);
				if (controlled.skillId == mover.skillId)
				{
					controlled.cooldown += 1;
					flag2 = false;
					break;
				}
			}
			if (flag2)
			{
				final SkillInfo added = new SkillInfo(mover.skillId);
				SkillInfo.copyInto(mover, added);
				added.cooldown = 1;
				state.cells.addElement(added);
			}
			mover.cooldown -= 1;
			
			if (mover.cooldown <= 0)
			{
				state.skills.removeElement(mover);
			}
		}
		else
		{
			Constants.tick(this.state, this.player);
		}
		Constants.finish(this.state);
	}
	
	private Constants state;
	private final boolean local;
	private final SkillInfo player;
	
	TickTask(final Constants state, final boolean filter,
			final SkillInfo player)
	{
		this.state = state;
		this.local = filter;
		this.player = player;
	}
}

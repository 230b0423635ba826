/*
 * Deferred task that clears the pending actions of both the channel and the target, then either
 * begins an interaction for the target's type or shows that type's text.
 */
package unnamed;

import java.util.Vector;

final class PlayerControlTask implements Task
{
	private GameScreen3 game;
	
	PlayerControlTask(GameScreen3 game)
	{
		this.game = game;
	}
	
	public final void perform() 
	{
		this.game.channel.pendingAction = null;
		this.game.target.pendingAction = null;
		// An idle target of type 7, 10, 21, 22, 25 or 31 begins an interaction, a busy target of
		// any type does nothing, and any other idle type shows its text with 500 as the last
		// argument.
		if(this.game.target.isBusy() || this.game.target.getType() == 7 || this.game.target.getType() == 10 || this.game.target.getType() == 22 || this.game.target.getType() == 31 || this.game.target.getType() == 21 || this.game.target.getType() == 25)
		{
			if(!this.game.target.isBusy())
			{
				GameScreen3.beginInteraction(this.game, this.game.target.getType(), new Vector());
			}
		} else {
			GameScreen3.showMessage(this.game.target, Lookup.textFor(this.game.target.getType()), 500);
		}
	}
}

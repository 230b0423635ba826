/*
 * An action whose execute() runs Constants.advance on the Constants instance it captured.
 */
package unnamed;

final class ForwardCommand implements Action
{
	private Constants session;

	ForwardCommand(Constants module)
	{
		this.session = module;
	}

	public final void execute()
	{
		Constants.advance(session);
	}
}

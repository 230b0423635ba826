package unnamed;

final class ForwardCommand implements Action
{
	private Session session;

	ForwardCommand(Session module)
	{
		this.session = module;
	}

	public final void execute()
	{
		Session.advance(session);
	}
}

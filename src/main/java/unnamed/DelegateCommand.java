package unnamed;

final class DelegateCommand implements Action
{
	private Context context;

	DelegateCommand(Context _context)
	{
		this.context = _context;
	}

	public final void execute()
	{
		context.pendingAction.execute();
	}
}

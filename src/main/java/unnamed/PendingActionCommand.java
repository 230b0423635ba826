/*
 * Delegates execute to the context's pendingAction as it stands at call time, not as it was at
 * construction.
 */
package unnamed;

final class PendingActionCommand implements Action
{
	private Context context;

	PendingActionCommand(Context _context)
	{
		this.context = _context;
	}

	public final void execute()
	{
		context.pendingAction.execute();
	}
}

package unnamed;

/**
 * Releases the given {@link Constants} state when executed.
 */
final class ReleaseTask2 implements Action
{
	public final void perform()
	{
		Constants.release(state);
	}
	
	private Constants state;
	
	ReleaseTask2(final Constants state)
	{
		this.state = state;
	}
}

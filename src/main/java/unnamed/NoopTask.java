package unnamed;

/**
 * A no-op {@link Action}.
 * <p>
 * Does nothing when executed.
 * </p>
 */
final class NoopTask implements Action
{
	/*
	 * ===========================================================
	 * Implementation of the Action interface.
	 * ===========================================================
	 */
	public final void perform()
	{
		// Intentionally empty.
	}
	
	/**
	 * Constructs a no-op {@link Action}.
	 * 
	 * @param unused
	 *            this argument is ignored and not stored in any instance
	 *            variable.
	 */
	NoopTask(final MenuModel unused)
	{
		
	}
}

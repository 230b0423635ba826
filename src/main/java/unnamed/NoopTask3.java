/*
 * Action whose execute does nothing and which does not keep the menu it is given.
 */
package unnamed;

final class NoopTask3 implements Action
{
	NoopTask3(MenuCanvas menu) {
	}

	@Override
    public final void execute()
	{
	}
}

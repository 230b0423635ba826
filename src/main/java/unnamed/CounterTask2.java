/*
 * Action that adds one to the shared counter slot for the held model's kind.
 */
package unnamed;

final class CounterTask2 implements Action
{
	private GameModel holder;

	CounterTask2(GameModel model) {
		holder = model;
	}

	@Override
    public final void execute()
	{
		MenuCanvas.counts[MenuCanvas.indexOf(holder.kind)]++;
	}
}

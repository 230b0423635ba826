/*
 * Deferred task that asks its item list panel to move its selection down.
 */
package unnamed;

final class RefreshTask3 implements Task
{
	private ItemListPanel target;
	
	RefreshTask3(ItemListPanel target)
	{
		this.target = target;
	}
	
	public final void perform() 
	{
		this.target.moveSelectionDown();
	}
}

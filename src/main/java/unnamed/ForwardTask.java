/*
 * Deferred task that starts the model fetched for its stored item.
 */
package unnamed;

final class ForwardTask implements Task
{
	private ListItem2 target;
	
	ForwardTask(ListItem2 target)
	{
		this.target = target;
	}
	
	public final void perform() 
	{
		ListItem2.getModel(this.target).start2();
	}
}

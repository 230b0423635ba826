package unnamed;

final class SaveSettingsAction
	implements Action
{
	private ListHolder target;

	SaveSettingsAction(ListHolder holder)
	{
		target = holder;
	}
	
	public final void execute()
	{
		ListHolder holder = target;
		ItemListScreen.getMenu(holder.screen).start2();
	}
}

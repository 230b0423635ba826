/*
 * Action that, when executed, fetches the menu of the held MenuBuilder3's screen through
 * ItemListScreen.getMenu and calls start2.
 */
package unnamed;

final class SaveSettingsAction
	implements Action
{
	private MenuBuilder3 target;

	SaveSettingsAction(MenuBuilder3 holder)
	{
		target = holder;
	}
	
	public final void execute()
	{
		MenuBuilder3 holder = target;
		ItemListScreen.getMenu(holder.screen).start2();
	}
}

/*
 * Action that fills GameState.menu with eight MenuItem entries, each pairing a label from a static
 * getter with a new action instance, then clears GameState.activeTask.
 */
package unnamed;

import java.util.Vector;

public class MenuBuilder implements Action
{		
	public static String getLabel() {
		return StringDecoder.decryptString("");
	}
	
	@Override
	public final void execute() {
		// Items are appended in order, so each item's index in the Vector follows the sequence of
		// the addElement calls below.
		Vector vector = new Vector<>();
		
		vector.addElement( 
			new MenuItem(
				EntryListBuilder.decodeName(),
				
				new EntryListBuilder() ) );
			
		vector.addElement( 
			new MenuItem(
				MainMenuAction.title(),
				new MainMenuAction() ) );

		vector.addElement( 
			new MenuItem(
				MenuScreen5.getLabel(),
				new MenuScreen5() ) );
	
		vector.addElement( 
			new MenuItem(
				ItemListBuilder4.title(),
				new ItemListBuilder4() ) );
							
		vector.addElement(
			new MenuItem(		
				MenuBuilder7.getLabel(),
				new MenuBuilder7() ) );

		vector.addElement(
			new MenuItem(		
				OptionMenu.getLabel(),
				new OptionMenu() ) );
	
    	vector.addElement(
			new MenuItem(
				MenuBuilder12.title(),
				new MenuBuilder12() ) );
	
		vector.addElement( 
			new MenuItem(
				SkillListBuilder.getLabel(),
				new SkillListBuilder() ) );			
					
		// The second argument evaluates to 3 (0xb9 ^ 0xba).
		GameState.menu.setItems( 
			vector, 0xb9 ^ 0xba );

        // This runs only after setItems has returned, so the new items are already installed when
        // the active task is dropped.
        GameState.activeTask = null;
	}		
}

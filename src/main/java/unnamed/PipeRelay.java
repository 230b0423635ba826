/*
 * Hands the input field's current text to the screen controller's deactivate, then calls start2 on
 * the shared game state.
 */
package unnamed;

final class PipeRelay implements Action {

	private GameScreen2 target;
	private final TextInputField source;
	

	PipeRelay(GameScreen2 gameScreen2, TextInputField textField)
	{
		target = gameScreen2;
		source = textField;
	}
	

	public final void execute()
	{
		target.controller.deactivate(source.getText());
        GameState.sharedState.start2();
	}
}

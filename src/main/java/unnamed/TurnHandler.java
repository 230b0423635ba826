/*
 * Builds the board's nodes once Board.allVisited holds; the italic flag then makes later calls
 * skip the build, and before that only a message is shown.
 */
package unnamed;

final class TurnHandler implements Action {

	TurnHandler(Board clanWarScreen1) {
		this.game = clanWarScreen1;
	}

	public final void execute() {
		if (!Board.allVisited(game))
			GameState.showMessage(StringDecoder.decryptString(""));
		else
		if(Board.allVisited(game) && !game.italic){
			Board.buildNodes(game);
			game.active = true;
			game.italic = true;
		}
	}

	private Board game;
}

/*
 * Holds a game screen and a text, so that running this action later shows that text through
 * GameScreen3.showLabel with first argument 1.
 */
package unnamed;

final class DelayedCommand implements Action {
    DelayedCommand(GameScreen3 game, String s) {
        theGame = game;
        text = s;
    }

    public final void execute() {
        GameScreen3.showLabel(theGame, 1, text, StringDecoder.text(""));
    }

    private GameScreen3 theGame;
    private final String text;
}

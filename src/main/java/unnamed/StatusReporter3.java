/*
 * Action that checks the player's balance against cost 0. If the balance is short it shows a
 * message; otherwise it asks for confirmation with the cost and unit text, passing BagClearer and
 * ClearAction as the two callbacks.
 */
package unnamed;

final class StatusReporter3
implements Action {
    StatusReporter3(GameSession gameCityRenderer) {
        this.view = gameCityRenderer;
    }

    public final void execute() {
        GameSession gameSession;
        GameSession gameSession2;
        GameSession gameSession3;
        // A balance equal to the cost is enough.
        if ((gameSession = this.view).context.player.balance < (gameSession2 = this.view).context.player.getCost(0)) {
            GameState.showMessage(StringDecoder.decryptString(""));
        } else {
            gameSession3 = this.view;
            GameState.showConfirm(new StringBuffer(StringDecoder.decryptString("")).append(gameSession3.context.player.getCost(0)).append(StringDecoder.decryptString("")).append(ImageBank.unitText).toString(), new BagClearer(this), new ClearAction(this));
        }
    }

    final GameSession view;
}

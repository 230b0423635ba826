package unnamed;

final class ActionRunner implements Action {
    private GameScreen3 session;

    ActionRunner(GameScreen3 gameScreen3) {
        session = gameScreen3;
    }

    public final void execute() {
        if (((CharacterSprite) session.target).waitTicks > 0 || ((CharacterSprite) session.target).blocked) {
            GameContext.showMessage(StringDecoder.decryptString(""));
            return;
        }
        if (session.player.groupId == -1) {
            session.controller.selectById((int) session.player.objectId);
            GameScreen3.pendingIndex = session.target.objectId;
            return;
        }
        session.controller.interactWith(session.target.objectId, 0);
    }
}
